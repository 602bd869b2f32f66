/*
 * Reports whether the first argument, a String, equals any later argument after each is turned
 * into text with String.valueOf, so IN$("5", 5) is true; at least one candidate is required.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

public class IN$ extends AbstractValueFunction {

	public Object run(Object... o) {
		if (null == o || o.length < 2 || !(o[0] instanceof String)) {
			throw new UnsupportedArgumentException("IN$", o);
		}

		String source = String.valueOf(o[0]);
		String[] inputers = new String[o.length - 1];

		for (int i = 1, len = o.length; i < len; i++) {
			inputers[i - 1] = String.valueOf(o[i]);
		}

		for (String element : inputers) {
			if (source.equals(element))
				return true;
		}
		return  false;
	}
}
