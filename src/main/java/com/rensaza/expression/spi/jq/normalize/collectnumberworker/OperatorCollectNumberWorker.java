/*
 * Handles an operator by looking up the method invocation behind it. It hands the node to a
 * function with string-expression arguments when one is found, and otherwise traverses the node's
 * children.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

/**
 * 它不是binaryOperator就是preUnaryOperator,postUnaryOperator.
 * 遍历它的子节点
 */
public class OperatorCollectNumberWorker implements IInterpretWorker {

	public OperatorCollectNumberWorker() {
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		/*
		 * 过程名映像出来了，检查它是不是本library内的函数就是啦
		 */
		Operator callOperator = (Operator)node.getValue();
		// The operator is resolved through its MethodInvocation, so the lookup is the same as in
		// MethodInvocationCollectNumberWorker.
		MethodInvocation methodCall = callOperator.getMethodInvocation();
		IJQBHasStringExprArgFunction f = JQBHelper.getJQBStringExprArgFunction(methodCall.getFunctionEntry());
		if (f != null) {
			/*
			 * 具体的计算
			 */
			f.collectNumber(engineContext, node);
		} else {
			EngineHelper.traverseNodeChildren(engineContext, node);
		}
		return null;
	}

}
