/*
 * Evaluates a method-invocation node by handing its MethodInvocation value to
 * EngineHelper.handleMethodInvocation and returning the result.
 */
package com.rensaza.expression.component.interpreter.worker;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 解释方法调用
 */
public class MethodInvocationWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {
        // The cast requires the node's value to be a MethodInvocation; any other value type throws
        // ClassCastException.
        MethodInvocation methodInvocation = (MethodInvocation) node.getValue();

        Object value = EngineHelper.handleMethodInvocation(context, methodInvocation, node, null);

        return value;
    }
}
