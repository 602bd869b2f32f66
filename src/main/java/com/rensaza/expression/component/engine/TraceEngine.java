/*
 * Engine variant that parses with Parser and evaluates with TraceInterpreter. Both run overloads
 * first make sure the context holds a trace context, then delegate to Engine, so either entry
 * point runs with trace data in place.
 */
package com.rensaza.expression.component.engine;

import com.rensaza.expression.component.interpreter.TraceHelper;
import com.rensaza.expression.component.interpreter.TraceInterpreter;
import com.rensaza.expression.component.parser.Parser;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * <ul>
 * <li>负责进行条件追踪；</li>
 * <li>负责保障执行条件追踪的必需数据；</li>
 * </ul>
 *
 */
public class TraceEngine extends Engine {

	public TraceEngine() {
		// Calling init here means parser and interpreter are set as soon as the engine is
		// constructed.
		init();
	}
	
	@Override
	public void init() {
		this.parser = new Parser();
		this.interpreter = new TraceInterpreter();
	}

	@Override
	public Object run(IEngineContext context, String expression) {
		TraceHelper.ensureContainsTraceContext(context);
		return super.run(context, expression);
	}

	@Override
	public Object run(IEngineContext context, INode root) {
		TraceHelper.ensureContainsTraceContext(context);
		return super.run(context, root);
	}

}
