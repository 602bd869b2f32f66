package com.rensaza.expression.spi.jq.tool.zbcollect;

import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketVariableCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.JQBracketWildcardValueCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.MethodInvocationCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.OperatorCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.RootCollectZbWorker;
import com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker.VariableCollectZbWorker;

/**
 * Walks an expression tree only to collect the item names used in bracket expressions; every
 * worker registered here returns null, so no value is ever computed.
 */
public class JQBCollectZbInterpreter extends AbstractInterpreter {

	@Override
	public void setDefaultInterpretWorkers() {
		// Each slot gets one collecting worker; child nodes are reached only where a worker walks
		// them.
		addInterpretWorker(0, new RootCollectZbWorker());
		addInterpretWorker(1, new VariableCollectZbWorker());
		addInterpretWorker(2, new OperatorCollectZbWorker());
		addInterpretWorker(3, new MethodInvocationCollectZbWorker());
		addInterpretWorker(4, new JQBracketCollectZbWorker());
		addInterpretWorker(5, new JQBracketVariableCollectZbWorker());
		addInterpretWorker(6, new JQBracketWildcardValueCollectZbWorker());
	}

}
