/*
 * Finds the IJQBConvertNumberContext registered in a context entry chain and returns it, throwing
 * an ExpressionException with MSG_NOCTX when none is registered, so callers never receive null.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;

public class JQBConvertNumberContextHelper {

	public static final String MSG_NOCTX = "没有上下文：IJQBConvertNumberContext";

	public static IJQBConvertNumberContext findContext(
			ContextEntry contextEntry) {
		ContextEntry entry = contextEntry
				.findEntry(IJQBConvertNumberContext.class);
		if (entry != null) {
			return (IJQBConvertNumberContext) entry.getContext();
		} else {
			throw new ExpressionException(MSG_NOCTX);
		}
	}
}
