/*
 * Kinds a Variable may hold; Variable.equals compares them, so two nodes must be of the same kind
 * to match.
 */
package com.rensaza.expression.component.ast;

/**
 * 变量节点的类型
 */
public enum VariableType {
	CONSTANT, INTEGER, DOUBLE, STRING, NAMING_OBJECT, BIGDECIMAL
}
