package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.interpreter.worker.MethodInvocationWorker;
import com.rensaza.expression.component.interpreter.worker.OperatorWorker;
import com.rensaza.expression.component.interpreter.worker.RootWorker;
import com.rensaza.expression.component.interpreter.worker.VariableWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;

public class Interpreter extends AbstractInterpreter {

	@Override
	public void setDefaultInterpretWorkers() {
		// The slot order is root, variable, operator, method invocation. The trace and
		// trace-literal interpreters use the same slots.
		this.addInterpretWorker(0, new RootWorker());
		this.addInterpretWorker(1, new VariableWorker());
		this.addInterpretWorker(2, new OperatorWorker());
		this.addInterpretWorker(3, new MethodInvocationWorker());
	}

}
