/*
 * Evaluates a root node, which may hold at most one expression.
 */
package com.rensaza.expression.component.interpreter.worker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * 解释根节点
 */
public class RootWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {
        int numberOfChildren = node.getNumberOfChildren();
        // An empty root evaluates to null.
        if (numberOfChildren == 0) {
            return null;
        } else if (numberOfChildren == 1) {
            INode child = node.getChild(0);
            // A single child's result is the whole expression's result.
            return child.run(context, context.getEngine().getInterpreter());
        } else {
            // Two or more top-level children are rejected with an InterpretException.
            throw new InterpretException(context, node, "未支持的表达式");
        }
    }
}
