/*
 * Wraps an assembled engine context, built from a configuration file, together with its engine,
 * and runs expressions against a context entry supplied on each call. Every run method first
 * installs its context entry on the shared engine context, so calls on one instance overwrite each
 * other's context. Errors thrown during evaluation are rethrown as ExpressionException, while
 * runtime exceptions pass through unchanged.
 */
package com.rensaza.expression;

import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.lang.ExpressionException;

/**
 * 包装类。通过getInstance创建实例，封装引擎与引擎上下文。
 */
public class Expression {
	IEngine engine;

	IEngineContext engineContext;

	/**
	 * Created lazily by run(String, Object) and reused on later calls; only its context object is
	 * replaced each time.
	 */
	ContextEntry entry;

	private Expression(){
	}

	public IEngine getEngine() {
		return engine;
	}

	public IEngineContext getEngineContext() {
		return engineContext;
	}

	public static Expression getInstance(String configFile) {
		Expression instance = new Expression();
		instance.engineContext = ExpressionFactory
				.createAssembledEngineContext(configFile);
		// The engine is taken from the assembled context, so both refer to the same engine.
		instance.engine = instance.engineContext.getEngine();
		return instance;
	}

	public INode parse(String expression) {
		return engine.parse(expression);
	}

	public Object run(String expression, ContextEntry contextList) {
		engineContext.setContextEntry(contextList);
		try {
			return engine.run(engineContext, expression);
		} catch (Error e) {
			throw new ExpressionException("系统运行错误", e);
		}
	}

	public Object run(INode astNode, ContextEntry contextList) {
		engineContext.setContextEntry(contextList);
		try {
			return engine.run(engineContext, astNode);
		} catch (Error e) {
			throw new ExpressionException("系统运行错误", e);
		}
	}

	public Object run(String expression, Object context) {
		if (entry == null) {
			entry = new ContextEntry(null);
		}
		entry.setContext(context);
		engineContext.setContextEntry(entry);
		try {
			return engine.run(engineContext, expression);
		} catch (Error e) {
			throw new ExpressionException("系统运行错误", e);
		}
	}

}
