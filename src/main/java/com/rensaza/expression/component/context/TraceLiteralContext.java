/*
 * Holds one StringBuilder, created with the object and returned on every call.
 */
package com.rensaza.expression.component.context;

/**
 * 简单数据容器
 */
public class TraceLiteralContext implements ITraceLiteralContext {
	protected StringBuilder buf = new StringBuilder();

	public StringBuilder getStringBuf() {
		return buf;
	}

}
