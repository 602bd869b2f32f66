/*
 * Wires the trace-literal workers for root, variable, operator and method-invocation nodes into
 * AbstractInterpreter under the usual ASTConstants indices. TraceLiteralHelper.getTraceLiteral
 * gets its interpreter from ExpressionFactory.createTraceLiteralInterpreter, which creates
 * whatever class the configuration names under ENGINE_TRACELITERALINTERPRETER, and runs it over a
 * context headed by a TraceLiteralContext.
 */
package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.ast.ASTConstants;
import com.rensaza.expression.component.interpreter.traceliteralworker.MethodInvocationTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.OperatorTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.RootTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.VariableTraceLiteralWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;

/**
 * <h2>跟踪字符串解析器类</h2>
 * <ul>
 * <li>实现对主要节点元素的跟踪字符串解释工作者的装配。</li>
 * </ul>
 *
 */
public class TraceLiteralInterpreter extends AbstractInterpreter {

	@Override
	public void setDefaultInterpretWorkers() {
		this.addInterpretWorker(ASTConstants.NODE_INDEX_ROOT, new RootTraceLiteralWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_VARIABLE, new VariableTraceLiteralWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_OPERATOR, new OperatorTraceLiteralWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationTraceLiteralWorker());
	}

}
