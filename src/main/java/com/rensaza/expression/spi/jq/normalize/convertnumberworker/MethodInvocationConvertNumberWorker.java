/*
 * Converts a method call node for the number-conversion pass. Calls whose function entry resolves
 * to a function taking string expression arguments do their own conversion; all other calls are
 * written back as their trace literal.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

/**
 * JQB的方法的数值转化器
 */
public class MethodInvocationConvertNumberWorker implements IInterpretWorker {
	

	@Override
	public Object run(IEngineContext engineContext, INode methodInvocationNode) {
		
		MethodInvocation methodInvocation=(MethodInvocation)methodInvocationNode.getValue();
		IJQBHasStringExprArgFunction fun=
			JQBHelper.getJQBStringExprArgFunction(methodInvocation.getFunctionEntry());
			
		// Such a function rewrites its own arguments, so the node is handed over whole rather than
		// echoed.
		if(fun!=null){
			fun.convertNumber(engineContext, methodInvocationNode);
		}else{
			// The fallback uses the trace-literal context's buffer, which is looked up separately
			// from the convert-number context's buffer.
			StringBuilder stringBuf=TraceLiteralContextHelper.findContext(engineContext.getContextEntry()).getStringBuf();
			TraceLiteralHelper.traceMethodInvocation(engineContext, methodInvocationNode, stringBuf);
		}
		
		return null;
	}

}
