/*
 * Uses the same dispatch as method calls, applied to operators. The operator's underlying method
 * invocation decides whether its function collects indicators or the operand children are
 * traversed.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

public class OperatorCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		Operator operator = (Operator)node.getValue();
		MethodInvocation methodInvocation = operator.getMethodInvocation();
		// The function is looked up from the invocation's function entry. collectZb, however,
		// receives the operator node itself and not a method-invocation node.
		IJQBHasStringExprArgFunction jqbf = JQBHelper.getJQBStringExprArgFunction(methodInvocation.getFunctionEntry());			
		if(jqbf != null){
			jqbf.collectZb(engineContext, node);
		}else{
			EngineHelper.traverseNodeChildren(engineContext, node);
		}
		return null;
	}

}
