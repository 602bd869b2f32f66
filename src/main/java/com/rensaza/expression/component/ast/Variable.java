/*
 * Holds the value of a variable node: its type, its source text and, once set, its parsed value.
 * Equality needs type, text and value all equal, so an INTEGER node for 2 equals another only
 * after both hold the same value 2. The hash uses the text alone.
 */
package com.rensaza.expression.component.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;

/**
 * 变量节点的值：常量、数字、字符串或命名对象。跟踪字面量就是源文本，命名对象按它取值。
 */
public class Variable extends AbstractNodeValue {

	protected VariableType type;

	protected Object value;

	protected String literal;

	public Variable(VariableType type, String literal) {
		this.type = type;
		this.literal = literal;
		// The inherited trace literal starts out as the source text.
		this.traceLiteral = literal;
	}

	public VariableType getType() {
		return type;
	}

	public void setType(VariableType type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Variable)) {
			return false;
		}
		Variable v = (Variable) obj;
		return type == v.type && equals(literal, v.literal) && equals(value, v.value);
	}

	@Override
	public int hashCode() {
		return literal == null ? 0 : literal.hashCode();
	}

	@Override
	public String toString() {
		return "<" + type + "> " + literal;
	}
}
