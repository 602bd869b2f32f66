/*
 * Returns whether the first argument is less than the second, with both taken as Numbers and
 * compared as doubles.
 */
package com.rensaza.expression.component.fastfunction.logic;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Lt extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).doubleValue() < ((Number)args[1]).doubleValue();
	}

}
