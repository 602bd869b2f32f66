/*
 * Evaluates an operator node through the method invocation held by its Operator value, so
 * operators run on the same EngineHelper path as calls.
 */
package com.rensaza.expression.component.interpreter.worker;

import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 解释操作符
 */
public class OperatorWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {
        Operator operator = (Operator) node.getValue();

        // The node itself is passed along with the operator's invocation.
        Object value = EngineHelper.handleMethodInvocation(context, operator.getMethodInvocation(), node, null);

        return value;
    }
}
