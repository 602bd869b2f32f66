/*
 * Node-kind constants for the parser tree; each JJT value indexes its display name in jjtNodeName,
 * so the two must stay aligned.
 */
package com.rensaza.expression.component.parser.javacc;

/**
 * 
 * @描述 节点类型常量接口。
 * 
 */
public interface JParserTreeConstants {
	public int JJTROOT = 0;
	public int JJTVOID = 1;
	public int JJTOPERATOREXP = 2;
	public int JJTMETHODINVOCATIONEXP = 3;
	public int JJTVARIABLEEXP = 4;

	public String[] jjtNodeName = { "Root", "void", "OperatorExp", "MethodInvocationExp", "VariableExp",

	};
}
