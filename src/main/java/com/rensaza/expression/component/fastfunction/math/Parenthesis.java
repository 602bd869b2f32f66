package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

/**
 * The function behind the enclosing operator (): it returns its one argument as it is.
 */
public class Parenthesis extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		return args[0];
	}

}
