/*
 * Rejects bracket nodes when an expression is evaluated directly to a zb number, so a nested
 * bracket cannot serve as a row or column.
 */
package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * JQB的[]直接求值的数值转化器
 */
public class JQBracketEvalZbNumberWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode jQBracketNode) {
		// Any bracket node reaching this worker fails immediately, whatever its children.
		throw new InterpretException(engineContext,jQBracketNode,"未支持的表达式");
	}

}
