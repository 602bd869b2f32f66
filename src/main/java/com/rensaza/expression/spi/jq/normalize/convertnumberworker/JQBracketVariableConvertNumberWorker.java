/*
 * Writes a bracket variable node into the convert-number context's shared buffer as its trace
 * literal, so the node's source form passes through conversion unchanged and nothing is evaluated.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.spi.jq.ast.JQBracketVariable;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;

/**
 * JQB的Variable的数值转化器
 */
public class JQBracketVariableConvertNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode jQBracketVariableNode) {
		IJQBConvertNumberContext context = JQBConvertNumberContextHelper.findContext(engineContext.getContextEntry());
		
		StringBuilder stringBuf=context.getStringBuf();
		
		JQBracketVariable variable=(JQBracketVariable)jQBracketVariableNode.getValue();
		
		// Nothing is returned; the appended literal in the shared buffer is the only output.
		stringBuf.append(variable.getTraceLiteral());

		return null;
	}

}
