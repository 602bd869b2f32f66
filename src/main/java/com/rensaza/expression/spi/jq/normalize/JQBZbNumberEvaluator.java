/*
 * Evaluates coordinate expressions to integers for normalization. The constructor shallow-clones
 * the given engine context around its own SimpleContext and installs a number interpreter. eval
 * binds "*" to the given row and runs the node.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.component.context.SimpleContext;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * 计算指标表下标的实数值。
 * 在规范环境的时候使用。
 */
public class JQBZbNumberEvaluator {
	JQBEvalZbNumberInterpreter interpreter;
	IEngineContext engineContext;
	SimpleContext context;

	/*!
	 * 浅克隆引擎环境，并换用指标数字解释器
	 */
	public JQBZbNumberEvaluator(IEngineContext engineContext) {
		this.interpreter = new JQBEvalZbNumberInterpreter();
		this.context = new SimpleContext();
		this.engineContext = ExpressionFactory.shalldowCloneEngineContext(engineContext, this.context);
		this.engineContext.getEngine().setInterpreter(this.interpreter);
	}
	
	/*!
	 * 计算一个数值
	 */
	public Integer eval(INode exprNode, Integer row) {
		// Each call overwrites the "*" entry in the one shared SimpleContext, so only the latest
		// row is visible.
		context.put("*", row);
		try {
			Object result = this.interpreter.run(engineContext, exprNode);
			return (Integer)result;
		}
		catch (Exception e) {
			// Runtime exceptions, including a ClassCastException from the Integer cast, pass
			// through unchanged; checked exceptions are wrapped in InterpretException.
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
			throw new InterpretException(e);
		}
	}
}
