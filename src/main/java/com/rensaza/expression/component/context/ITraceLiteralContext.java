/*
 * Exposes a shared StringBuilder into which callers append literal trace text.
 */
package com.rensaza.expression.component.context;

/**
 * 提供字面量轨迹缓冲区的上下文
 */
public interface ITraceLiteralContext {
	public StringBuilder getStringBuf();
}
