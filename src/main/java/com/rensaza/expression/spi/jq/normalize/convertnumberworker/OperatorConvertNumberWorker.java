/*
 * Converts an operator node for the number-conversion pass. The function behind the operator's
 * method invocation is checked first: one taking string expression arguments does its own
 * conversion, otherwise the operator is written back as its trace literal.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

/**
 * JQB的Operator的数值转化器
 */
public class OperatorConvertNumberWorker implements IInterpretWorker {
	

	@Override
	public Object run(IEngineContext engineContext, INode operatorNode) {
		
		Operator operator=(Operator)operatorNode.getValue();
		IJQBHasStringExprArgFunction fun=
			JQBHelper.getJQBStringExprArgFunction(operator.getMethodInvocation().getFunctionEntry());
		
		// The operator is treated like a method call here, so operators backed by such functions
		// get the same custom conversion.
		if(fun!=null){
			fun.convertNumber(engineContext, operatorNode);
		}else{
			// The fallback writes into the trace-literal context's buffer rather than the
			// convert-number context's.
			StringBuilder stringBuf=TraceLiteralContextHelper.findContext(engineContext.getContextEntry()).getStringBuf();
			TraceLiteralHelper.traceOperator(engineContext, operatorNode, stringBuf);
		}
		
		return null;
	}

}
