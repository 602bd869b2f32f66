/*
 * Evaluates a plain variable during direct zb-number evaluation: integer literals yield their
 * value, and any other type, such as a name or string, is rejected with the variable in the
 * message.
 */
package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * JQB的Variable的直接求值的数值转化器
 */
public class VariableEvalZbNumberWorker implements IInterpretWorker {
	
	@Override
	public Object run(IEngineContext engineContext, INode variableNode) {
		Variable variable=(Variable)variableNode.getValue();
		
		switch(variable.getType()){
		case INTEGER:
			// The stored value is returned as is, so 3 in "[3,...]" evaluates to 3.
			return variable.getValue();
		default:
			throw new InterpretException(engineContext,variableNode,"未支持的变量："+variable.toString()); 
		}
	}

}
