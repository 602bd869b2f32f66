/*
 * Evaluates a bracket variable during direct zb-number evaluation. A wildcard is looked up in the
 * simple context under the variable's string literal; every other variable type is rejected.
 */
package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.component.context.SimpleContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.spi.jq.ast.JQBracketVariable;

/**
 * JQB的Variable的直接求值的数值转化器
 */
public class JQBracketVariableEvalZbNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode jQBracketVariableNode) {
		JQBracketVariable variable=(JQBracketVariable)jQBracketVariableNode.getValue();
		
		switch(variable.getType()){
		case WILDCARD:
			// The value comes from the context entry, so whoever starts the evaluation must have
			// stored it there under that literal.
			return SimpleContextHelper.get(engineContext.getContextEntry(), variable.getStringLiteral());
		default:
			throw new InterpretException(engineContext,jQBracketVariableNode,"未支持的表达式"); 
		}
	}

}
