/*
 * Looks up the CollectItemContext attached to a ContextEntry by class, failing with an
 * ExpressionException carrying MSG_NOCTX when findEntry returns null.
 */
package com.rensaza.expression.component.tool;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;

/**
 * 查找{@link CollectItemContext}的帮助类
 * 
 */
public class CollectItemContextHelper {
	public static final String MSG_NOCTX = "没有上下文：" + CollectItemContext.class.getSimpleName();

	public static CollectItemContext findContext(ContextEntry ce) {
		ContextEntry entry = ce.findEntry(CollectItemContext.class);
		if (entry == null) {
			throw new ExpressionException(MSG_NOCTX);
		} else {
			return (CollectItemContext) entry.getContext();
		}
	}
}
