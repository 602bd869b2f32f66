/*
 * Returns the remainder after truncating both arguments to int, so 7.9 % 3 is computed as 7 % 3 =
 * 1.
 */
package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Modulus extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).intValue() % ((Number)args[1]).intValue();
	}

}
