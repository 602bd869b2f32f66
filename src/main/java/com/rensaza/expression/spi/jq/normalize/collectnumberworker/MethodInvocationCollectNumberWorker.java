/*
 * Handles a method call during coordinate collection. Functions with string-expression arguments
 * collect their own coordinates; any other call has its children traversed.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;

/**
 * 这个方法调用可能是两类：
 * 简单方法调用
 * 点引用方法调用
 */
public class MethodInvocationCollectNumberWorker implements IInterpretWorker {

	public MethodInvocationCollectNumberWorker() {
	}

	/*!
	 * 带字符串表达式参数的函数自己收集坐标，其余的遍历子节点
	 */
	@Override
	public Object run(IEngineContext engineContext, INode node) {
		/*
		 * 过程名映像出来了，检查它是不是本library内的函数就是啦
		 */
		MethodInvocation methodCall = (MethodInvocation)node.getValue();
		// If a function is found, its collectNumber replaces the child traversal, so this worker
		// does not visit that call's arguments.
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
