/*
 * Builds the trace text of an operator node through TraceLiteralHelper.traceOperator into the
 * shared trace-literal buffer. The result is cached on the node's value, and a cached copy is
 * appended directly on later runs.
 */
package com.rensaza.expression.component.interpreter.traceliteralworker;

import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;

/**
 * 解释Literal
 */
public class OperatorTraceLiteralWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        StringBuilder buf = TraceLiteralContextHelper.findContext(context.getContextEntry()).getStringBuf();

        INodeValue value = node.getValue();
        String literal = value.getTraceLiteral();
        // Appending the cached copy keeps the shared buffer complete for any enclosing node that
        // slices it.
        if (literal != null) {
            buf.append(literal);
            return literal;
        }

        // The buffer length before the helper writes is where this node's text begins; substring
        // from it afterwards isolates that text.
        int beginposition = buf.length();

        TraceLiteralHelper.traceOperator(context, node, buf);

        literal = buf.substring(beginposition);
        value.setTraceLiteral(literal);

        return literal;
    }
}
