/*
 * Evaluates a bracket node by passing the method invocation stored on its JQBracket value to
 * EngineHelper.handleMethodInvocation, with the node given for both trailing arguments; a value
 * that is not a JQBracket makes the cast fail.
 */
package com.rensaza.expression.spi.jq.interpreter.worker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.ast.JQBracket;

public class JQBracketWorker implements IInterpretWorker {

	public Object run(IEngineContext context, INode node) {
		return EngineHelper.handleMethodInvocation(context,
				((JQBracket) node.getValue()).getMethodInvocation(), node, node);
	}
}
