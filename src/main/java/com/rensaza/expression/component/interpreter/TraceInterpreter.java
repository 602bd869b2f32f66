/*
 * Wires the trace versions of the four node workers (root, variable, operator and method
 * invocation) into AbstractInterpreter, under the same ASTConstants indices the plain Interpreter
 * uses. TraceEngine installs this interpreter in init, so expressions run through TraceEngine are
 * evaluated by these workers.
 */
package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.ast.ASTConstants;
import com.rensaza.expression.component.interpreter.traceworker.MethodInvocationTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.OperatorTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.RootTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.VariableTraceWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;

/**
 * <h2>跟踪解释工作者集合类。</h2>
 * 
 * <ul>
 * <li>实现对语法树节点对应的解释工作者的装配。</li>
 * </ul>
 *
 */
public class TraceInterpreter extends AbstractInterpreter {

	@Override
	public void setDefaultInterpretWorkers() {
		this.addInterpretWorker(ASTConstants.NODE_INDEX_ROOT, new RootTraceWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_VARIABLE, new VariableTraceWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_OPERATOR, new OperatorTraceWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationTraceWorker());
	}

}
