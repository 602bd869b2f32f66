/*
 * Traverses the children of the root node and records nothing itself, so all collection happens in
 * the workers for the child nodes.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 收集外面的，通用
 *
 */
public class RootCollectNumberWorker implements IInterpretWorker {

	public RootCollectNumberWorker() {
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		EngineHelper.traverseNodeChildren(engineContext, node);
		return null;
	}

}
