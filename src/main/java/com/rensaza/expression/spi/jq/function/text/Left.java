/*
 * Returns the first N characters of a string, given exactly a String and a non-negative Integer.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 截取左侧字符串.
 */
public class Left extends AbstractValueFunction{
	
    /**
     * This name is reported in every UnsupportedArgumentException, and subclasses overwrite it
     * with their own name.
     */
    protected String name = "Left";

	@Override
	public Object run(Object... args) {
		if(args == null || args.length != 2){
			throw new UnsupportedArgumentException(name, args);
		}
		
		Object source = args[0];
		Object index = args[1];
		
		if(!(source instanceof String)){
			throw new UnsupportedArgumentException(name, args);
		}
		
		if(!(index instanceof Integer)){
			throw new UnsupportedArgumentException(name, args);
		}
		
		String str = (String)source;
		Integer num = (Integer)index;
		
		if(num < 0){
			throw new UnsupportedArgumentException(name, args);
		}
		
		int len = str.length();
		int n = num;
		// N is capped at the length. For example, Left("abc", 5) gives "abc", and N of 0 gives "".
		if(n >= len){
			n = len;
		}
		
		return str.substring(0, n);
	}

}
