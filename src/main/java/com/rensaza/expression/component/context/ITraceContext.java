/*
 * Collects trace entries appended during evaluation, in a retrievable list.
 */
package com.rensaza.expression.component.context;

import java.util.List;

/**
 * 记录执行轨迹的上下文
 */
public interface ITraceContext {
	public void addTraceEntry(TraceEntry ent);

	public List<TraceEntry> getTraceEntryList();
}
