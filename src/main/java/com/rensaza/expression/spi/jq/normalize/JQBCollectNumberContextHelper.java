package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;

public class JQBCollectNumberContextHelper {

	public static final String MSG_NOCTX = "没有上下文：IJQBConvertNumberContext";

	/**
	 * This never returns null. If no IJQBCollectNumberContext is found from this entry, it throws
	 * ExpressionException.
	 */
	public static IJQBCollectNumberContext findContext(
			ContextEntry contextEntry) {
		ContextEntry contextEntry2 = contextEntry
				.findEntry(IJQBCollectNumberContext.class);
		if (contextEntry2 != null) {
			return (IJQBCollectNumberContext) contextEntry2.getContext();
		} else {
			throw new ExpressionException(MSG_NOCTX);
		}
	}
}
