/*
 * Pairs an engine with the context entry that evaluation reads from.
 */
package com.rensaza.expression.component.engine;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * EngineContext
 */
public class EngineContext implements IEngineContext, Cloneable {
	protected IEngine engine;

	protected ContextEntry contextEntry;

	public IEngine getEngine() {
		return engine;
	}

	public void setEngine(IEngine engine) {
		this.engine = engine;
	}

	public void setContextEntry(ContextEntry contextEntry) {
		this.contextEntry = contextEntry;
	}

	public ContextEntry getContextEntry() {
		return contextEntry;
	}

	/**
	 * Copies fields with Object.clone, then gives the copy its own shallow engine clone. The
	 * context entry stays shared until setContextEntry is called on the copy, and the engine clone
	 * still shares its cache, parser and interpreter.
	 */
	public IEngineContext shalldowClone() {
		EngineContext clonedContext = null;
		try {
			clonedContext = (EngineContext) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		clonedContext.engine = engine.shaddowClone();
		return clonedContext;
	}
}
