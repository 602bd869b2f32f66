/*
 * Kinds of operator, kept in each Operator and compared by its equals.
 */
package com.rensaza.expression.component.ast;

/**
 * 运算符类型：中缀、前缀、包围
 */
public enum OperatorType {
	INFIX, PREFIX, ENCLOSE
}
