/*
 * Integer indices from 0 through 6, no two equal, that tag each kind of JQ syntax-tree node. They
 * cover root, variable, operator, method invocation and bracket, then the variable and
 * wildcard-value parts nested inside a bracket.
 */
package com.rensaza.expression.spi.jq.ast;

/**
 * JQ表达式的变量/运算/调用等节点层的序列数
 */
public class JQASTConstants {
    public static final int NODE_INDEX_ROOT = 0;
    public static final int NODE_INDEX_VARIABLE = 1;
    public static final int NODE_INDEX_OPERATOR = 2;
    public static final int NODE_INDEX_METHOD_INVOCATION = 3;
    public static final int NODE_INDEX_JQBRACKET = 4;

    /** JQBracketVariable节点下的序号 */
    public static final int NODE_INDEX_JQBRACKET_VARIABLE=5;
    /** JQBracketWildcardValue节点下的序号 */
    public static final int NODE_INDEX_JQBRACKET_WILDCARD_VALUE= 6;


}
