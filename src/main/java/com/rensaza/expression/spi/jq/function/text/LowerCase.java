/*
 * Lowercases a single String argument.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 转小写
 * 
 */
public class LowerCase extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {		
		// 变量必须一个
		if (args == null || args.length != 1) {
			throw new UnsupportedArgumentException("LowerCase", args);
		}

		// 数据类型只能是字符串
		Object arg = args[0];
		if (!(arg instanceof String)) {
			throw new UnsupportedArgumentException("LowerCase", args);
		}
		// toLowerCase() with no argument uses the JVM default locale.
		return ((String)arg).toLowerCase();
	}

}
