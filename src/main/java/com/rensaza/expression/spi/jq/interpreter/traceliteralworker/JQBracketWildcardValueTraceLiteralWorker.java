/*
 * Appends the trace literal already stored on the bracket wildcard value node's value to the
 * shared trace buffer and returns it; nothing is built here, so the literal has to be set on the
 * node value beforehand.
 */
package com.rensaza.expression.spi.jq.interpreter.traceliteralworker;

import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

public class JQBracketWildcardValueTraceLiteralWorker implements IInterpretWorker {

	public Object run(IEngineContext context, INode node) {
        StringBuilder sb = TraceLiteralContextHelper.findContext(context.getContextEntry()).getStringBuf();

        String traceLiteral = node.getValue().getTraceLiteral();
        sb.append(traceLiteral);
        return traceLiteral;
	}
}
