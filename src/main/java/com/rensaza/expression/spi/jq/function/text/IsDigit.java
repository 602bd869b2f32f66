/*
 * Checks that a String argument contains only ASCII digits 0-9.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.regex.Pattern;

/**
 * 判断字符串是否全部由数字组成。
 *
 */
public class IsDigit extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if (args == null || args.length != 1) {
			throw new UnsupportedArgumentException("IsDigit", args);
		}

		Object arg = args[0];
		if (!(arg instanceof String)) {
			throw new UnsupportedArgumentException("IsDigit", args);
		}
		String str = (String) arg;
		// matches() must cover the whole string, and '+' needs at least one digit, so "" and "12a"
		// give false.
		return Pattern.compile("[0-9]+").matcher(str).matches();
	}
}
