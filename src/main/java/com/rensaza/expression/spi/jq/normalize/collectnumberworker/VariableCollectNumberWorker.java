/*
 * Returns null for plain variables, so they add nothing to the collected coordinates and their
 * children are not traversed.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/*!
 * 收集坐标时变量不做处理
 */
public class VariableCollectNumberWorker implements IInterpretWorker {

	public VariableCollectNumberWorker() {
		
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		return null;
	}
}
