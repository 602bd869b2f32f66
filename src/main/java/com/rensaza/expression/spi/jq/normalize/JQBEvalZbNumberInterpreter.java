package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.JQBracketEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.JQBracketVariableEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.JQBracketWildcardValueEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.MethodInvocationEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.OperatorEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.RootEvalZbNumberWorker;
import com.rensaza.expression.spi.jq.normalize.evalzbnumberworker.VariableEvalZbNumberWorker;

public class JQBEvalZbNumberInterpreter extends AbstractInterpreter {
	public JQBEvalZbNumberInterpreter() {
		super();
	}

	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(0, new RootEvalZbNumberWorker());

		addInterpretWorker(1, new VariableEvalZbNumberWorker());

		addInterpretWorker(2, new OperatorEvalZbNumberWorker());

		addInterpretWorker(3, new MethodInvocationEvalZbNumberWorker());

		addInterpretWorker(4, new JQBracketEvalZbNumberWorker());

		addInterpretWorker(5, new JQBracketVariableEvalZbNumberWorker());

		addInterpretWorker(6, new JQBracketWildcardValueEvalZbNumberWorker());
	}
}
