/*
 * Walks a JQ expression tree to gather indicator names instead of computing a value, with one
 * worker bound to each node kind. Root, operator and method-invocation workers pass the walk down
 * to child nodes, or hand the node to a function that collects for itself. The bracket worker
 * records the literal text of its first child. Variable, bracket-variable and wildcard-value
 * workers stop the walk there. Every worker returns null, so the result exists only in the collect
 * context that the bracket worker writes to.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketVariableCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketWildcardValueCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.MethodInvocationCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.OperatorCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.RootCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.VariableCollectZbWorker;

public class JQBCollectZbInterpreter extends AbstractInterpreter {

	/**
	 * Seven node indexes are bound here, and each gets its own new worker instance.
	 */
	@Override
	public void setDefaultInterpretWorkers() {
		addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableCollectZbWorker());
		addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueCollectZbWorker());
	}

}
