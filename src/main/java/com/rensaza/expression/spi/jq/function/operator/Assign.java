/*
 * Validates an assignment whose target is a bracket node, reads the key from that bracket's child,
 * evaluates the value node with the engine's interpreter, and returns node, key and value packed
 * in an AssignmentResult without writing anything itself.
 */
package com.rensaza.expression.spi.jq.function.operator;

import com.rensaza.expression.component.model.AssignmentResult;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.ast.JQBracket;

public class Assign extends AbstractASTFunction {

	public Object run(IEngineContext context, INode... paras) {
		if(paras == null || paras.length != 2){
			throw new UnsupportedArgumentException("assign", paras);
		}
		INode bracketNode = paras[0];
		INode valueNode = paras[1];
		Object nodeValue = bracketNode.getValue();
		// The target must be a node whose value is a JQBracket with exactly one child, the key
		// expression; every other shape gets the same exception.
		if(!(nodeValue instanceof JQBracket)){
			throw new UnsupportedArgumentException("assign", paras);
		}
		if(bracketNode.getNumberOfChildren()!=1){
			throw new UnsupportedArgumentException("assign", paras);
		}
		String key = FunctionHelper.getNamingObjectNodeLiteral(context, bracketNode.getChild(0));
		Object value = valueNode.run(context, context.getEngine().getInterpreter());
		AssignmentResult result = new AssignmentResult();
		result.setNode(bracketNode);
		result.setKey(key);
		result.setValue(value);
		return result;
	}
	
}
