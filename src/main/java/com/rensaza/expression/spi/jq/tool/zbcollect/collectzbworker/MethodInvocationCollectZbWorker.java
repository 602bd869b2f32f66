/*
 * Handles a method call node in one of two ways. If the called function takes string expression
 * arguments, that function collects indicators from the node itself. Otherwise each child argument
 * is traversed in turn.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

public class MethodInvocationCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {		
		MethodInvocation mi = (MethodInvocation)node.getValue();
		IJQBHasStringExprArgFunction jqbf = JQBHelper.getJQBStringExprArgFunction(mi.getFunctionEntry());			
		// The function's own collection replaces the child traversal, so that function must visit
		// any arguments whose indicators it wants recorded.
		if(jqbf != null){
			jqbf.collectZb(engineContext, node);
		}else{
			EngineHelper.traverseNodeChildren(engineContext, node);
		}
		return null;
	}

}
