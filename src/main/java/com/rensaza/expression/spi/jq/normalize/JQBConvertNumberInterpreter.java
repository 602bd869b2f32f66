package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.JQBracketConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.JQBracketVariableConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.JQBracketWildcardValueConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.MethodInvocationConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.OperatorConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.RootConvertNumberWorker;
import com.rensaza.expression.spi.jq.normalize.convertnumberworker.VariableConvertNumberWorker;

public class JQBConvertNumberInterpreter extends AbstractInterpreter {
	public JQBConvertNumberInterpreter() {
		super();
	}

	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(0, new RootConvertNumberWorker());

		addInterpretWorker(1, new VariableConvertNumberWorker());

		addInterpretWorker(2, new OperatorConvertNumberWorker());

		addInterpretWorker(3, new MethodInvocationConvertNumberWorker());

		addInterpretWorker(4, new JQBracketConvertNumberWorker());

		addInterpretWorker(5, new JQBracketVariableConvertNumberWorker());

		addInterpretWorker(6, new JQBracketWildcardValueConvertNumberWorker());
	}
}
