/*
 * Accumulates distinct labels in a HashSet and serves them as an array built on demand; addItem
 * and clear drop the cached array so the next request rebuilds it.
 */
package com.rensaza.expression.component.tool;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 递归收集指标时使用的上下文对象
 * 
 */
public class CollectItemContext {

	protected Set<String> dataSet = new HashSet<String>();
	protected String[] arr;

	public void clear() {
		this.arr = null;
		dataSet.clear();
	}

	public void addItem(String label) {
		this.arr = null;
		dataSet.add(label);
	}

	public Set<String> getItemSet() {
		return dataSet;
	}

	public String[] getItemSetArray() {
		// Callers share one cached array until addItem or clear runs.
		if (this.arr != null) return this.arr;
		this.arr = new String[dataSet.size()];
		int i = 0;
		// Array order follows the HashSet iteration order, which is unspecified.
		for (Iterator<String> iter = dataSet.iterator(); iter.hasNext();) {
			arr[i++] = iter.next();
		}
		return this.arr;
	}
}
