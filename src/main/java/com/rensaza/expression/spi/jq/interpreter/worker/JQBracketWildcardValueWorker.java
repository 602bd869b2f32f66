/*
 * Rejects evaluation of bracket wildcard value nodes: every call throws an InterpretException
 * carrying the context and the node.
 */
package com.rensaza.expression.spi.jq.interpreter.worker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

public class JQBracketWildcardValueWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext context, INode node) {
        throw new InterpretException(context, node, "未支持的表达式");
	}
}
