/*
 * Registers the plain evaluation workers with AbstractInterpreter, one for each node kind: root,
 * variable, operator and method invocation, each keyed by its ASTConstants index. TraceInterpreter
 * and TraceLiteralInterpreter fill the same four slots with their own workers, so evaluation
 * differs only by which interpreter an engine holds.
 */
package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.ast.ASTConstants;
import com.rensaza.expression.component.interpreter.worker.MethodInvocationWorker;
import com.rensaza.expression.component.interpreter.worker.OperatorWorker;
import com.rensaza.expression.component.interpreter.worker.RootWorker;
import com.rensaza.expression.component.interpreter.worker.VariableWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;

public class Interpreter extends AbstractInterpreter {

	@Override
	public void setDefaultInterpretWorkers() {
		this.addInterpretWorker(ASTConstants.NODE_INDEX_ROOT, new RootWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_VARIABLE, new VariableWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_OPERATOR, new OperatorWorker());
		this.addInterpretWorker(ASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationWorker());
	}

}
