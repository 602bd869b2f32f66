/*
 * Returns a String's length as an Integer, counting spaces.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 字符个数 [包含空格]
 *
 */
public class Len extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if(args == null || args.length != 1){
			throw new UnsupportedArgumentException("Len", args);
		}
		
		Object source = args[0];
		if(!(source instanceof String)){
			throw new UnsupportedArgumentException("Len", args);
		}
		
		String str = (String)source;
		// length() counts UTF-16 code units, so a character outside the Basic Multilingual Plane
		// counts as 2.
		return str.length();
	}

}
