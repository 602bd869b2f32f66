/*
 * Averages its arguments by adding them left to right with Plus, then dividing the total by the
 * count with Divide, so the result is a double. For example, (1, 2, 4) sums to Integer 7, and 7 /
 * 3 gives about 2.33.
 */
package com.rensaza.expression.component.fastfunction.statistical;

import com.rensaza.expression.component.fastfunction.math.Divide;
import com.rensaza.expression.component.fastfunction.math.Plus;
import com.rensaza.expression.core.function.AbstractValueFunction;

/**
 * 求平均函数。
 *
 */
public class Avg extends AbstractValueFunction {
	
	protected Plus plus = new Plus();
	protected Divide div = new Divide();

	@Override
	public Object run(Object... args) {
		// When getOnlyOneArrayArg returns an array, its elements replace the argument list.
		Object[] helperArgs = this.getOnlyOneArrayArg(args);
		if( helperArgs!=null ) args = helperArgs;
		
		int len = args.length;

		Object total = args[0];
		for( int i=1 ; i<len ; i++ ) {
			total = plus.run(total, args[i]);
		}
		total = div.run(total, len);
		return total;
	}

}
