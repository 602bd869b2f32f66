/*
 * Finds the first ITraceContext in the chain starting at a context entry. It throws
 * ExpressionException with MSG_NOCTX when the entry is null or no such context exists.
 */
package com.rensaza.expression.component.context;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;

/**
 * TraceContextHelper
 */
public class TraceContextHelper {

	// 找不到上下文时的异常信息
	public final static String MSG_NOCTX = "没有上下文：ITraceContext";

	public static ITraceContext findContext(ContextEntry ctxEnt) {
		if (ctxEnt == null) {
			throw new ExpressionException(MSG_NOCTX);
		}
		ContextEntry ctx = ctxEnt.findEntry(ITraceContext.class);
		if (ctx == null) {
			throw new ExpressionException(MSG_NOCTX);
		}
		return (ITraceContext) ctx.getContext();
	}

}
