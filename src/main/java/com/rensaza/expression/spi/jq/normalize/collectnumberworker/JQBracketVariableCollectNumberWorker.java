/*
 * Ignores variables that refer to a bracket table, so they add nothing to the collected
 * coordinates.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 引用指标表的变量，收集坐标时不做处理。
 */
public class JQBracketVariableCollectNumberWorker implements IInterpretWorker {

	public JQBracketVariableCollectNumberWorker() {
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		return null;
	}
}
