/*
 * Rejects method call nodes during direct zb-number evaluation, so row and column expressions
 * cannot contain function calls.
 */
package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * JQB的方法直接求值的数值转化器
 */
public class MethodInvocationEvalZbNumberWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode methodInvocationNode) {

		// Any call fails immediately, whatever its function or arguments.
		throw new InterpretException(engineContext,methodInvocationNode,"未支持的表达式"); 
	}

}
