/*
 * Resolves a name through the chain of ISimpleContext entries reachable from a context entry,
 * asking each one in order until one has it.
 */
package com.rensaza.expression.component.context;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.UndefinedObjectException;

/**
 * SimpleContextHelper
 */
public class SimpleContextHelper {

	// 找不到上下文时的异常信息
	public final static String MSG_NOCTX = "没有上下文：ISimpleContext";

	public static Object get(ContextEntry ctxEnt, String name) {
		ContextEntry ctx = ctxEnt.findEntry(ISimpleContext.class);
		if (ctx == null) {
			throw new ExpressionException(MSG_NOCTX);
		}

		// Each context that throws UndefinedObjectException passes the lookup on to the next, and
		// the exception from the last one propagates. At most 11 contexts are tried before
		// ExpressionException is thrown.
		int check = 0;
		while (check++ <= 10) {
			ISimpleContext sc = (ISimpleContext) ctx.getContext();
			ctx = ctx.findNextEntry(ISimpleContext.class);
			if (ctx == null) {
				return sc.get(name);
			} else {
				try {
					return sc.get(name);
				} catch (UndefinedObjectException e) {
					// 还有后续上下文则继续找
					if (ctx != null) {
						continue;
					} else {
						break;
					}
				}
			}
		}
		throw new ExpressionException(MSG_NOCTX);
	}

}
