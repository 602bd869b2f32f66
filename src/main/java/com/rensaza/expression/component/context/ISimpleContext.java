/*
 * Looks up a value by name for expression evaluation contexts.
 */
package com.rensaza.expression.component.context;

/**
 * 按名称取值的上下文
 */
public interface ISimpleContext {
	public Object get(String key);
}
