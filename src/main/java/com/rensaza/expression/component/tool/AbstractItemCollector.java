/*
 * Collects item labels from expressions by running their parsed nodes through an engine context
 * that carries this collector's CollectItemContext, then reads the accumulated labels back from
 * that context. Labels build up across collect calls until clear runs.
 */
package com.rensaza.expression.component.tool;

import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;

import java.util.Set;

/**
 * 分析时取得表达式中指标集合的工具类.
 * @描述 	返回<code>String[]</code>,
 * 		内容是标签字符串数组.
 * 
 */
public abstract class AbstractItemCollector {

	IInterpreter interpreter = null;
	CollectItemContext context = new CollectItemContext();
	IEngineContext engineContext;

	public AbstractItemCollector(String configName) {
		this.engineContext = ExpressionFactory.createAssembledEngineContext(configName);
		ContextEntry ce = new ContextEntry(context);
		engineContext.setContextEntry(ce);
		// init runs last, after engineContext exists, so a subclass can call setInterpreter there;
		// subclass field initializers have not run yet at that point.
		init();
	}

	public AbstractItemCollector(IEngineContext engineContext) {
		this.engineContext = ExpressionFactory.shalldowCloneEngineContext(engineContext, context);
		init();
	}

	public abstract void init();

	protected void setInterpreter(IInterpreter interpreter) {
		this.interpreter = interpreter;
		this.engineContext.getEngine().setInterpreter(interpreter);
	}

	public void clear() {
		context.clear();
	}

	public Set<String> getItemSet() {
		return context.getItemSet();
	}

	public String[] getItemSetArray() {
		return context.getItemSetArray();
	}

	public void collect(INode node) {
		// The node runs with whatever interpreter is set, which stays null until setInterpreter is
		// called.
		node.run(engineContext, interpreter);
	}

	public void collect(String expression) {
		// Null or blank text is skipped without parsing.
		if (expression == null || "".equals(expression.trim())) return;
		INode node = engineContext.getEngine().parse(expression);
		node.run(engineContext, interpreter);
	}
}
