/*
 * Manages the trace context within an engine context's chain of ContextEntry objects. One method
 * builds a fresh chain of two entries, one inserts a TraceContext when findEntry finds none, and
 * one reads back the recorded trace entries. TraceEngine calls ensureContainsTraceContext before
 * each run.
 */
package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.context.ITraceContext;
import com.rensaza.expression.component.context.TraceContext;
import com.rensaza.expression.component.context.TraceContextHelper;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngineContext;

import java.util.List;

/**
 * 跟踪上下文辅助类。
 *
 */
public class TraceHelper {
	
	/**
	 * Returns a chain whose head wraps the given object and whose second entry holds a new
	 * TraceContext.
	 */
	public static ContextEntry appendTraceContext(Object context) {
		ContextEntry result = new ContextEntry(context);
		result.setNext(new ContextEntry(new TraceContext()));
		return result;
	}
	
	/**
	 * 判断<code>context</code>中是否包含了跟踪上下文，如果没有，则向<code>context</code>追加一个新的跟踪上下文。
	 * 
	 * @param context 上下文
	 */
	public static void ensureContainsTraceContext(IEngineContext context) {
		ContextEntry c = context.getContextEntry();
		// A context with no entries gets a chain holding only a TraceContext.
		if( c==null ) {
			c = new ContextEntry(new TraceContext());
			context.setContextEntry(c);
			return;
		}
		ContextEntry ce = c.findEntry(ITraceContext.class);
		if( ce==null ) {
			// The new trace context is linked directly after the head entry; the rest of the chain follows it.
			ContextEntry trace = new ContextEntry(new TraceContext());
			trace.setNext(c.getNext());
			c.setNext(trace);
			return;
		}
		// An entry was found, and if its object is an ITraceContext the chain is left unchanged.
		if( ITraceContext.class.isInstance(ce.getContext()) ) return;
		c.setNext(new ContextEntry(new TraceContext()));
	}
	
	public static List<TraceEntry> getTraceEntryList(IEngineContext context) {
		// Relies on a trace context already being in the chain, as ensureContainsTraceContext
		// arranges before a run.
		ITraceContext trace = TraceContextHelper.findContext(context.getContextEntry());
		return trace.getTraceEntryList();
	}
	
}
