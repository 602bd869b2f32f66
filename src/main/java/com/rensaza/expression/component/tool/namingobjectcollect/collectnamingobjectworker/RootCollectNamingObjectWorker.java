/*
 * Handles the root node of naming-object collection. The root records nothing itself and only
 * passes its children to EngineHelper.traverseNodeChildren. It returns null, since collection
 * yields no value.
 */
package com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 描述：根节点的IInterpretWorker，将子节点遍历收集引用对象<br>
 * 
 */


public class RootCollectNamingObjectWorker implements IInterpretWorker{

	/**
     * 将子节点中的引用对象收集起来
     * 
     * @param engineContext 计算机上下文对象
     * @param rootNode 根节点
     */
 
	

	@Override
	public Object run(IEngineContext engineContext, INode rootNode) {
		EngineHelper.traverseNodeChildren(engineContext,  rootNode);
		return null;
	}

}
