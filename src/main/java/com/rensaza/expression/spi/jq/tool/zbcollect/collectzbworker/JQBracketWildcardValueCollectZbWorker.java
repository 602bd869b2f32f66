/*
 * Ends the walk at a wildcard value node: nothing is added and none of its children are visited.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

public class JQBracketWildcardValueCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {		

		//通配值不含指标，无需收集
		return null;
	}

}
