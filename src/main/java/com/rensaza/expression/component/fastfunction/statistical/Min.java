/*
 * Returns the smallest argument itself, not a converted copy, with values compared as doubles. For
 * example, (3, 1.5, 2) yields the Double 1.5.
 */
package com.rensaza.expression.component.fastfunction.statistical;

import com.rensaza.expression.core.function.AbstractValueFunction;

/**
 * 最小值函数。
 *
 */
public class Min extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		// When getOnlyOneArrayArg returns an array, its elements are searched instead.
		Object[] helperArgs = this.getOnlyOneArrayArg(args);
		if( helperArgs!=null ) args = helperArgs;
		
		int len = args.length;

		Object min = args[0];
		double minVal = ((Number)args[0]).doubleValue();
		for( int i=1 ; i<len ; i++ ) {
			double newVal = ((Number)args[i]).doubleValue();
			// A strict comparison keeps the earlier argument when values tie.
			if( newVal < minVal ) {
				minVal = newVal;
				min = args[i];
			}
		}
		return min;
	}

}
