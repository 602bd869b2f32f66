/*
 * Sums its arguments left to right with Plus, and rejects an empty argument list. The running
 * total stays an Integer only while it and every element are Integers, so (1, 2, 3) gives 6.
 */
package com.rensaza.expression.component.fastfunction.statistical;

import com.rensaza.expression.component.fastfunction.math.Plus;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 求和函数。
 *
 */
public class Sum extends AbstractValueFunction {
	
	protected Plus plus = new Plus();

	@Override
	public Object run(Object... args) {
		// Emptiness is checked before and after unpacking, so a single empty array is rejected too.
		if( args==null || args.length<1 ) throw new UnsupportedArgumentException("sum", args);
		// When getOnlyOneArrayArg returns an array, its elements replace the argument list, so
		// sum([4, 5]) adds 4 and 5.
		Object[] helperArgs = this.getOnlyOneArrayArg(args);
		if( helperArgs!=null ) args = helperArgs;
		if( args.length<1 ) throw new UnsupportedArgumentException("sum", args);
		
		int len = args.length;

		Object total = args[0];
		for( int i=1 ; i<len ; i++ ) {
			// Once the total becomes a Double, as with (1, 2.5, 3), Plus keeps adding as doubles
			// and gives 6.5.
			total = plus.run(total, args[i]);
		}
		return total;
	}

}
