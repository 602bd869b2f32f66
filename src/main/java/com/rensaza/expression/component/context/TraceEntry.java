/*
 * Plain holder pairing a tree node with a text key and a computed value; every field starts null
 * and changes only through its setter.
 */
package com.rensaza.expression.component.context;

import com.rensaza.expression.core.ast.INode;

/**
 * 一条执行轨迹：节点、跟踪字面量和值
 */
public class TraceEntry {
	protected INode node;

	/**
	 * In the trace runs the key is the node's source text with the spaces dropped, such as
	 * a+max(b,2).
	 */
	protected String key;

	protected Object value;

	public INode getNode() {
		return node;
	}

	public void setNode(INode node) {
		this.node = node;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
