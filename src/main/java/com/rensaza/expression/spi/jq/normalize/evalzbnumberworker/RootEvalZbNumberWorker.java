/*
 * Starts direct zb-number evaluation at the root node by visiting its children in turn, and
 * returns null itself.
 */
package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * JQB的Root的直接求值的数值转化器
 */
public class RootEvalZbNumberWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode rootNode) {
		
		// The root's own return value is null, so any numeric result must reach the caller through
		// the child workers.
		EngineHelper.traverseNodeChildren(engineContext, rootNode);
		
		return null;
	}

}
