/*
 * Treats only null and the empty string as empty; whitespace such as " " and any non-String value,
 * whatever its contents, count as not empty.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 检验一个字符串是否为空
 * 
 */

public class IsNull extends AbstractValueFunction {

	public Object run(Object... o) {
		if(null == o || o.length!=1){
			throw new UnsupportedArgumentException("IsNull", o);
		}
		if(o[0]==null){
			return true;
		}else if(o[0] instanceof String){
			return "".equals(o[0]) ;
		}else{
			return false;
		}		
	}
}
