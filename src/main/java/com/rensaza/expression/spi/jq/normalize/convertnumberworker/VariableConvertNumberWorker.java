/*
 * Writes a plain variable node into the convert-number context's shared buffer as its trace
 * literal, so literals and names outside bracket row and column positions keep their source form.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;

/**
 * JQB的Variable的数值转化器
 */
public class VariableConvertNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode variableNode) {
		IJQBConvertNumberContext context = JQBConvertNumberContextHelper.findContext(engineContext.getContextEntry());
		
		Variable variable=(Variable)variableNode.getValue();
		
		StringBuilder stringBuf=context.getStringBuf();		
		// Nothing is evaluated here, even for integer literals; numeric mapping happens only in
		// the bracket worker.
		stringBuf.append(variable.getTraceLiteral());

		return null;
	}

}
