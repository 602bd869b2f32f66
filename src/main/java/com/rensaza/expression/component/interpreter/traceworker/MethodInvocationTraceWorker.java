/*
 * Evaluates a method invocation through the plain MethodInvocationWorker and, when the
 * TRACE_METHOD_INVOCATION setting is on, records a trace entry of node, source text and result in
 * the trace context.
 */
package com.rensaza.expression.component.interpreter.traceworker;

import com.rensaza.expression.component.context.TraceContextHelper;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.component.interpreter.worker.MethodInvocationWorker;
import com.rensaza.expression.config.ConfigurationKey;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * 解释方法调用
 */
public class MethodInvocationTraceWorker extends MethodInvocationWorker {

    @Override
    public Object run(IEngineContext context, INode node) {

        // The call is evaluated first so the entry can carry its result; the value is returned
        // unchanged whether or not tracing is on.
        Object value = super.run(context, node);

        Boolean trace = (Boolean) context.getEngine().getConfiguration().get(ConfigurationKey.TRACE_METHOD_INVOCATION);
        // The setting is cast to Boolean and unboxed.
        if (trace) {
            TraceEntry traceEntry = new TraceEntry();
            traceEntry.setNode(node);
            // The key is the node's source text, built or taken from the cache by
            // TraceLiteralHelper.
            traceEntry.setKey(TraceLiteralHelper.getTraceLiteral(context, node));
            traceEntry.setValue(value);
            TraceContextHelper.findContext(context.getContextEntry()).addTraceEntry(traceEntry);
        }

        return value;
    }
}
