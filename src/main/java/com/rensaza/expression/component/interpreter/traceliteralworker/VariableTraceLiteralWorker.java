/*
 * Writes a variable node's stored trace literal into the shared trace-literal buffer and returns
 * it.
 */
package com.rensaza.expression.component.interpreter.traceliteralworker;

import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 解释Literal
 */
public class VariableTraceLiteralWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        StringBuilder buf = TraceLiteralContextHelper.findContext(context.getContextEntry()).getStringBuf();

        INodeValue value = node.getValue();
        String literal = value.getTraceLiteral();
        // There is no build-and-cache step here: the literal already kept on the value is appended
        // as is.
        buf.append(literal);

        return literal;
    }
}
