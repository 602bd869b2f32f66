/*
 * Value of the tree's root node: every Root equals every other Root, all share one hash, and each
 * prints as empty text.
 */
package com.rensaza.expression.component.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;

/**
 * 语法树根节点的值
 */
public class Root extends AbstractNodeValue {

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Root;
	}

	@Override
	public int hashCode() {
		return Root.class.hashCode();
	}

	@Override
	public String toString() {
		return "";
	}
}
