/*
 * Handles method-invocation nodes during naming-object collection. The call is never made; only
 * its child nodes are walked, so names inside them can reach the collect-item context.
 */
package com.rensaza.expression.component.tool.namingobjectcollect.collectnamingobjectworker;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 描述：方法调用的IInterpretWorker，将子节点进行收集<br>
 * 
 */
public class MethodInvocationCollectNamingObjectWorker implements IInterpretWorker {

    /**
     * 将子节点中的命名对象都收集起来
     * 
     * @param engineContext 计算机上下文对象
     * @param node 方法调用节点
     */
    public Object run(IEngineContext engineContext, INode node) {
        // 遍历子节点，从而收集引用对象
        EngineHelper.traverseNodeChildren(engineContext, node);
        // Null, because the invocation is not evaluated while collecting.
        return null;
    }

}
