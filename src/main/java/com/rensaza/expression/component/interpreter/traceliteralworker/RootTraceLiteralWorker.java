/*
 * Builds the trace text of a root node by running its children in order and taking whatever they
 * appended to the shared trace-literal buffer. The result is cached on the root's value.
 */
package com.rensaza.expression.component.interpreter.traceliteralworker;

import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.interpreter.IInterpreter;

/**
 * 解释根节点
 */
public class RootTraceLiteralWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        StringBuilder buf = TraceLiteralContextHelper.findContext(context.getContextEntry()).getStringBuf();

        INodeValue value = node.getValue();
        String literal = value.getTraceLiteral();
        if (literal != null) {
            buf.append(literal);
            return literal;
        }

        // The mark is taken before any child runs, so the root's text is the concatenation of all
        // children's text.
        int beginposition = buf.length();

        IInterpreter interpreter = context.getEngine().getInterpreter();
        int numberOfChildren = node.getNumberOfChildren();
        // Each child is dispatched through the engine's interpreter, and the workers it selects
        // append to the same buffer; the children's return values are ignored. With no children
        // the root's text is empty.
        for (int i = 0; i < numberOfChildren; i++) {
            INode child = node.getChild(i);
            child.run(context, interpreter);
        }

        // Caching means a second run only appends this string and skips the children.
        literal = buf.substring(beginposition);
        value.setTraceLiteral(literal);

        return literal;
    }
}
