/*
 * Subtracts the second Number from the first, using int arithmetic only when both are Integer (5 -
 * 3 gives Integer 2) and double arithmetic otherwise (5 - 0.5 gives 4.5).
 */
package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class Subtract extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if( args[0] instanceof Integer && args[1] instanceof Integer )
			return ((Number)args[0]).intValue() - ((Number)args[1]).intValue();
		else
			return ((Number)args[0]).doubleValue() - ((Number)args[1]).doubleValue();
	}

}
