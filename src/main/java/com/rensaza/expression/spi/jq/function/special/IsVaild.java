/*
 * Returns the exact opposite of IsNull for every input: false only for null or "", true for
 * whitespace strings and for any non-String value.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 检验一个值是否非空
 * 
 */

public class IsVaild extends AbstractValueFunction {

	public Object run(Object... o) {
		if(null == o || o.length!=1){
			throw new UnsupportedArgumentException("IsVaild", o);
		}
		if(o[0]==null){
			return false;
		}else if(o[0] instanceof String){
			return !"".equals(o[0]) ;
		}else{
			return true; 
		}		
	}
}
