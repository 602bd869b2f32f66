/*
 * Multiplies the first two arguments as doubles, so two Integers also yield a Double.
 */
package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Multiply extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).doubleValue() * ((Number)args[1]).doubleValue();
	}

}
