/*
 * Interpreter for the convert pass, binding the same seven JQ node kinds as the collect
 * interpreter to convert-number workers. JQBNormalizer runs it once for a NUMBER or DM expression,
 * and once per locked row, column or row-column pair for wildcard expressions, reading the
 * rewritten text from its Zb number context after each run.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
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

	/**
	 * The same worker instances serve every convert run; which row or column a run targets comes
	 * from the context, not from this registration.
	 */
	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableConvertNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueConvertNumberWorker());
	}
}
