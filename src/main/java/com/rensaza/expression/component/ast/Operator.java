/*
 * Holds the value of an operator node: its kind, its source text and the method call that computes
 * it. Equality needs the same kind and the same text.
 */
package com.rensaza.expression.component.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;

/**
 * 运算符节点的值，运算由对应的方法调用完成
 */
public class Operator extends AbstractNodeValue {

	protected OperatorType type;

	protected String literal;

	/**
	 * Null until setMethodInvocation runs, and left out of equals and hashCode.
	 */
	protected MethodInvocation methodInvocation;

	public Operator(OperatorType type, String literal) {
		this.type = type;
		this.literal = literal;
	}

	public OperatorType getType() {
		return type;
	}

	public String getLiteral() {
		return literal;
	}

	public MethodInvocation getMethodInvocation() {
		return methodInvocation;
	}

	public void setMethodInvocation(MethodInvocation methodInvocation) {
		this.methodInvocation = methodInvocation;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Operator)) {
			return false;
		}
		Operator op = (Operator) obj;
		return type == op.type && equals(literal, op.literal);
	}

	@Override
	public int hashCode() {
		// The hash uses the text alone, which stays consistent with equals because equal operators
		// always share their text.
		return literal == null ? 0 : literal.hashCode();
	}

	@Override
	public String toString() {
		return "<" + type + "> " + literal;
	}
}
