/*
 * Returns a substring from a zero-based start index and a character count. The string, start and
 * count must be a String and two Integers.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 截取mid函数(字符串，起始坐标，需要显示的字符串)
 * 当起始位置加计数超出字符串长度时，截取到字符串末尾
 */
public class Mid extends AbstractValueFunction {
	
	/**
	 * This name is reported in every UnsupportedArgumentException, and M$ overwrites it.
	 */
	protected String name = "Mid";

	@Override
	public Object run(Object... args) {
		if(args == null || args.length != 3){
			throw new UnsupportedArgumentException(name, args);
		}
		
		Object source = args[0];
		Object startIndex = args[1];
		Object count = args[2];
		
		if(!(source instanceof String)){
			throw new UnsupportedArgumentException(name, args);
		}
		
		if(!(startIndex instanceof Integer)){
			throw new UnsupportedArgumentException(name, args);
		}
		
		if(!(count instanceof Integer)){
			throw new UnsupportedArgumentException(name, args);
		}
		
		String str = (String)source;
		int start = FunctionHelper.toInteger(startIndex);
		int cnt = FunctionHelper.toInteger(count);
		
		int len = str.length();
		
		// A start equal to the length is allowed and gives "", but a start past the end is
		// rejected.
		if(start > len || start < 0 || cnt < 0){
			throw new UnsupportedArgumentException(name, args);
		}
		
		int end = start + cnt;
		
		// The end is clipped to the string length. For example, Mid("abcdef", 2, 10) gives end 12,
		// clipped to 6, which returns "cdef".
		if(end > len){
			end = len;
		}
		
		return str.substring(start,end);
	}

}
