/*
 * Divides the first argument by the second as doubles, so 7 / 2 gives 3.5 and dividing by zero
 * follows double rules.
 */
package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Divide extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).doubleValue() / ((Number)args[1]).doubleValue();
	}

}
