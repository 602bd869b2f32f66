/*
 * Interpreter binding the seven JQ node kinds to eval-Zb-number workers, keyed by the same
 * JQASTConstants indexes as the collect and convert interpreters. Unlike those two, JQBNormalizer
 * never creates or installs this one itself.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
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

	/**
	 * Filled through the same setDefaultInterpretWorkers hook the collect and convert interpreters
	 * override, one worker per node index.
	 */
	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableEvalZbNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueEvalZbNumberWorker());
	}
}
