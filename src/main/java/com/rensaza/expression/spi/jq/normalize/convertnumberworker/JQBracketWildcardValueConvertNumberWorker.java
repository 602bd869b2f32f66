/*
 * Handles a wildcard value node during number conversion by writing nothing and returning null, so
 * such a node contributes no text to the buffer.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * JQB的Wildcard值的数值转化器
 */
public class JQBracketWildcardValueConvertNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode jQBracketWildcardValueNode) {
		return null;
	}

}
