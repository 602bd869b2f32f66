/*
 * Starts the walk: the root node records nothing itself and only passes collection down to each of
 * its children.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

public class RootCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {		
		EngineHelper.traverseNodeChildren(engineContext, node);
		return null;
	}

}
