/*
 * Leaf case for variable nodes: returns null without visiting any children, because a variable
 * reference names no indicator.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

public class VariableCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		//变量不含指标，无需收集
		return null;
	}

}
