/*
 * Returns the logical negation of the first argument, which must be a Boolean.
 */
package com.rensaza.expression.component.fastfunction.logic;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Not extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return !((Boolean)args[0]);
	}

}
