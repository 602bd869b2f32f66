/*
 * Decides, one row at a time, whether a data set row passes a filter expression. The constructor
 * wraps the data set in a DsRowFilterContext and builds an engine context from the given one
 * through ExpressionFactory.shalldowCloneEngineContext. setNode must supply the expression before
 * filter is called. Each call first places the row in that shared context, then runs the node and
 * reads its result through DsHandler.parseFilterResult.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;

/**
 * 按指定列表达式过滤行数据集.
 * 过滤规则由表达式结点指定
 */
public class DsRowFilter {

	IEngine engine;
	IEngineContext engineContext;
	
	INode node;
	
	DsRowFilterContext context;
	
	public DsRowFilter(IEngineContext engineContext, DsData dsData){
		this.context = new DsRowFilterContext(dsData);
		this.engineContext = ExpressionFactory.shalldowCloneEngineContext(engineContext, context);
		this.engine = this.engineContext.getEngine();
	}

	public boolean filter(DsRow dsRow){
		context.setDsRow(dsRow);
		Object result = engine.run(engineContext, node);
		return DsHandler.parseFilterResult(engineContext, node, result);
	}
	
	public INode getNode() {
		return node;
	}

	public void setNode(INode node) {
		this.node = node;
	}

	/**
	 * 获得过滤行所对应的过滤的原始数据集 
	 */
	public DsData getRowDsData()
	{
		if( context == null )
			return null;
		
		return context.getRowDsData()	;
		
	}
	
}
