/*
 * Integer codes 0 to 3, stored on syntax tree nodes through setNodeIndex to mark their kind.
 */
package com.rensaza.expression.component.ast;

/**
 * 抽象语法树当前支持的节点属性常量
 */
public class ASTConstants {

	public final static int NODE_INDEX_ROOT = 0;

	public final static int NODE_INDEX_VARIABLE = 1;

	public final static int NODE_INDEX_OPERATOR = 2;

	public final static int NODE_INDEX_METHOD_INVOCATION = 3;

}
