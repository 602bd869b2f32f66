/*
 * Resolves a variable through the plain VariableWorker and, for named objects only, records a
 * trace entry when the TRACE_NAMINGOBJECT setting is on. Constants, numbers and strings are
 * returned without any entry, since their value is already visible in the expression text.
 */
package com.rensaza.expression.component.interpreter.traceworker;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.context.TraceContextHelper;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.component.interpreter.worker.VariableWorker;
import com.rensaza.expression.config.ConfigurationKey;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * 解释Variable
 */
public class VariableTraceWorker extends VariableWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        // The value is resolved before tracing, so the entry stores the object actually found in
        // the context.
        Object value = super.run(context, node);

        Variable var = (Variable) node.getValue();
        switch (var.getType()) {
            case NAMING_OBJECT: {
                Boolean trace = (Boolean) context.getEngine().getConfiguration().get(ConfigurationKey.TRACE_NAMINGOBJECT);
                if (trace) {
                    TraceEntry traceEntry = new TraceEntry();
                    traceEntry.setNode(node);
                    // The key is the variable's own trace literal, the same name VariableWorker
                    // used to look the object up in the context.
                    traceEntry.setKey(var.getTraceLiteral());
                    traceEntry.setValue(value);
                    TraceContextHelper.findContext(context.getContextEntry()).addTraceEntry(traceEntry);
                }
            }
            break;
            default:
                // Every type other than NAMING_OBJECT lands here and is not traced.
                break;
        }

        return value;
    }
}
