/*
 * Keeps trace entries in insertion order in a LinkedList; getTraceEntryList returns the live list,
 * not a copy.
 */
package com.rensaza.expression.component.context;

import java.util.LinkedList;
import java.util.List;

/**
 * 简单数据容器
 */
public class TraceContext implements ITraceContext {
	protected List<TraceEntry> traceEntryList = new LinkedList<TraceEntry>();

	public void addTraceEntry(TraceEntry ent) {
		traceEntryList.add(ent);
	}

	public List<TraceEntry> getTraceEntryList() {
		return traceEntryList;
	}
}
