/*
 * Handles a bracket access node. The first child names the indicator, and its literal text is
 * added to the collect context found from the context entry. Each remaining child is then run
 * through the engine's interpreter, so any indicators nested inside it are collected as well.
 */
package com.rensaza.expression.spi.jq.tool.zbcollect.collectzbworker;

import com.rensaza.expression.component.tool.CollectItemContextHelper;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.InterpretException;

public class JQBracketCollectZbWorker implements IInterpretWorker {

	@Override
	public Object run(IEngineContext engineContext, INode node) {		

		//JQBracket或其子类必须有1个以上表达式，才是正确的指标访问表达式
		int i,n = node.getNumberOfChildren();
		// A bracket with no children cannot name an indicator, so the walk fails here instead of
		// quietly collecting nothing.
		if(n < 1){
			throw new InterpretException(engineContext, node, "没有指标表达式");
		}

		IInterpreter interpreter = engineContext.getEngine().getInterpreter();	
		
		//中括号内的第一个表达式是指标表达式
		INode nameNode = node.getChild(0);
		String namingObjectName = FunctionHelper.getNamingObjectNodeLiteral(engineContext, nameNode);
		// The name node is read as a literal, not evaluated, so only its text is recorded.
		CollectItemContextHelper.findContext(engineContext.getContextEntry()).addItem(namingObjectName);
		
		//中括号内剩余表达式不是指标表达式
		for(i=1;i<n;i++)
			node.getChild(i).run(engineContext, interpreter);

		// Collection has no value of its own to return.
		return null;
	}

}
