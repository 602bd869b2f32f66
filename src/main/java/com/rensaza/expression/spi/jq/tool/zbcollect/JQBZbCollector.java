/*
 * Item collector that differs from its superclass only in the interpreter it installs, so running
 * it walks an expression with the indicator-collecting workers.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect;

import com.rensaza.expression.component.tool.AbstractItemCollector;
import com.rensaza.expression.core.engine.IEngineContext;

public class JQBZbCollector extends AbstractItemCollector {

	public JQBZbCollector(String configName) {
		super(configName);
	}
	
	public JQBZbCollector(IEngineContext engineContext){
		super(engineContext);
	}

	/**
	 * Supplies the collecting interpreter, whichever constructor created the collector.
	 */
	@Override
	public void init() {
		setInterpreter(new JQBCollectZbInterpreter());
	}


}
