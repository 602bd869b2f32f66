/*
 * Needs the string plus at least one prefix; a null string is rejected, and since an empty prefix
 * matches every string, passing "" as a prefix makes the check succeed.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 检验一个字符串是否以给出的某个前缀开头，空串视为通过
 * 
 */
public class INLIST extends AbstractValueFunction {

	public Object run(Object... o) {
		if (null == o || o.length < 2 ) {
			throw new UnsupportedArgumentException("INLIST", o);
		}
		// The first argument is cast, not converted, so it must be a String or null.
		String str = (String)o[0];
		
		if (null == str) {
			throw new UnsupportedArgumentException("INLIST", o);
		}
		
		if("".equals(str)) {
			return true;
		}
				
		for (int i = 1; i < o.length; i++) {
			if (str.startsWith((String)o[i])) {
				return true;
			}
		}
		return false;
	}
}
