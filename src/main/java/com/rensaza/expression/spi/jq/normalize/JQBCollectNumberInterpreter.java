package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.JQBracketCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.JQBracketVariableCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.JQBracketWildcardValueCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.MethodInvocationCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.OperatorCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.RootCollectNumberWorker;
import com.rensaza.expression.spi.jq.normalize.collectnumberworker.VariableCollectNumberWorker;

public class JQBCollectNumberInterpreter extends AbstractInterpreter {
	public JQBCollectNumberInterpreter() {
		super();
	}

	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(0, new RootCollectNumberWorker());

		addInterpretWorker(1, new VariableCollectNumberWorker());

		addInterpretWorker(2, new OperatorCollectNumberWorker());

		addInterpretWorker(3, new MethodInvocationCollectNumberWorker());

		addInterpretWorker(4, new JQBracketCollectNumberWorker());

		addInterpretWorker(5, new JQBracketVariableCollectNumberWorker());

		addInterpretWorker(6, new JQBracketWildcardValueCollectNumberWorker());
	}
}
