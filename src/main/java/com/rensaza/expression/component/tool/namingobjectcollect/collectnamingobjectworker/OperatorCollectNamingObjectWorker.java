/*
 * Handles operator nodes during naming-object collection. The operator itself is never applied;
 * its child nodes are walked so that naming objects inside them can be recorded.
 */
package com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 描述：运算符的IInterpretWorker，将子节点遍历收集引用对象<br>
 * 
 */
public class OperatorCollectNamingObjectWorker implements IInterpretWorker {

    /**
     * 将子节点中的引用对象收集起来
     * 
     * @param engineContext 计算机上下文对象
     * @param operatorNode 运算符节点
     */
    public Object run(IEngineContext engineContext, INode operatorNode) {
        // 遍历子节点，收集命名对象
        EngineHelper.traverseNodeChildren(engineContext, operatorNode);
        // No value is produced here; the collector's output lives in the collect-item context.
        return null;
    }

}
