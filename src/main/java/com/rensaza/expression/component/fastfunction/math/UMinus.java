/*
 * Negates one Number argument: an Integer stays an Integer (5 gives -5), and any other type
 * becomes a double computed as 0 minus the value.
 */
package com.rensaza.expression.component.fastfunction.math;

import com.rensaza.expression.core.function.AbstractValueFunction;

public class UMinus extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if( args[0] instanceof Integer )
			return -((Number)args[0]).intValue();
		else
			return (double)0 - ((Number)args[0]).doubleValue();
	}

}
