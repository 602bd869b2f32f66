/*
 * Returns whether the first two arguments differ, taken as Numbers and compared as doubles, so
 * Integer 2 and Double 2.0 are not unequal.
 */
package com.rensaza.expression.component.fastfunction.logic;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Ne extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return ((Number)args[0]).doubleValue() != ((Number)args[1]).doubleValue();
	}

}
