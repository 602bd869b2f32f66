/*
 * Interpreter for the collect pass: it binds each JQ node kind (root, variable, operator, method
 * invocation, bracket, bracket variable, bracket wildcard value) to a collect-number worker.
 * JQBNormalizer installs it on its own clone of the engine context and runs it over the parsed
 * tree before any conversion, so the Zb type, wildcard type and row and column sets it gathers are
 * ready when the normalizer chooses how many expressions to produce.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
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

	/**
	 * Each key is a JQASTConstants node index; the same seven indexes are registered by the
	 * convert and eval-Zb-number interpreters, each with its own pass-specific worker.
	 */
	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableCollectNumberWorker());

		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueCollectNumberWorker());
	}
}
