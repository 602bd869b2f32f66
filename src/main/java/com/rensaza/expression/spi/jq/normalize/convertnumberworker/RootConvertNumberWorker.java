/*
 * Starts the number-conversion pass at the root node by visiting its children in turn; the root
 * writes no text itself.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * JQB的Root的数值转化器
 */
public class RootConvertNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode rootNode) {
		// The children's workers append their text, so the order of traversal decides the order of
		// the output.
		EngineHelper.traverseNodeChildren(engineContext, rootNode);
		return null;
	}

}
