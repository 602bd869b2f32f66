/*
 * Evaluates a variable node: literal kinds return the value stored on the Variable, while named
 * objects are looked up in the context under their trace literal.
 */
package com.rensaza.expression.component.interpreter.worker;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.context.SimpleContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * 解释Variable
 */
public class VariableWorker implements IInterpretWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        Variable var = (Variable) node.getValue();

        // The five literal types all return the value stored on the Variable.
        switch (var.getType()) {
            case CONSTANT:
                return var.getValue();
            case INTEGER:
                return var.getValue();
            case DOUBLE:
                return var.getValue();
            case STRING:
                return var.getValue();
            case BIGDECIMAL:
                return var.getValue();
            case NAMING_OBJECT: {
                // The variable's trace literal serves as the lookup key in the context.
                return SimpleContextHelper.get(context.getContextEntry(), var.getTraceLiteral());
            }
        }

        // Reached for any type the switch does not return for, so a new Variable type must be
        // added above or it fails here.
        throw new InterpretException(context, node, "未支持的变量：" + var.toString());
    }
}
