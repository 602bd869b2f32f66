/*
 * Returns whether the first two arguments, taken as Numbers and compared as doubles, are equal, so
 * Integer 1 equals Double 1.0.
 */
package com.rensaza.expression.component.fastfunction.logic;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Eq extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).doubleValue() == ((Number)args[1]).doubleValue();
	}

}
