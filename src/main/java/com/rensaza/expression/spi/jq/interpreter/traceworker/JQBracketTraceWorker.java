/*
 * Evaluates a bracket node exactly as the plain bracket worker does, then, when the TRACE_BRACKET
 * setting is on, records a trace entry holding the node, its value and a key built from the node's
 * trace literal. The value is returned unchanged either way.
 */
package com.rensaza.expression.spi.jq.interpreter.traceworker;

import com.rensaza.expression.component.context.TraceContextHelper;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.config.ConfigurationKey;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketWorker;

public class JQBracketTraceWorker extends JQBracketWorker {

	public JQBracketTraceWorker() {
		super();
	}

	@Override
	public Object run(IEngineContext context, INode node) {
		Object value = super.run(context, node);
		// The setting is cast and unboxed directly, so a missing TRACE_BRACKET entry fails here
		// with a NullPointerException after evaluation has already run.
		boolean isTrace = (Boolean) context.getEngine().getConfiguration()
				.get(ConfigurationKey.TRACE_BRACKET);

		if (isTrace) {
			TraceEntry traceEntry = new TraceEntry();
			traceEntry.setNode(node);

			// 以表达式的跟踪字面量作为键
			String key = TraceLiteralHelper.getTraceLiteral(context, node);
			traceEntry.setKey(key);

			traceEntry.setValue(value);
			TraceContextHelper.findContext(context.getContextEntry())
					.addTraceEntry(traceEntry);
		}

		return value;
	}
}
