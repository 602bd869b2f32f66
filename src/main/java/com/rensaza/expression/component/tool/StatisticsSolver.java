/*
 * Folds a stream of values into an average, count, maximum, minimum or sum chosen by type, using
 * the functions the configuration binds to the +, / and > infix operators. Callers feed values
 * with add and read getResult; clear resets the running state.
 */
package com.rensaza.expression.component.tool;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.FunctionEntry;

/**
 * 统计归纳解析器
 * 
 */
public class StatisticsSolver {

	/**
	 * 求平均
	 */
	public static final int AVG = 1;
	/**
	 * 求数量
	 */
	public static final int COUNT = 2;
	/**
	 * 求最大值
	 */
	public static final int MAX = 3;
	/**
	 * 求最小值
	 */
	public static final int MIN = 4;
	/**
	 * 求和
	 */
	public static final int SUM = 5;

	protected int type;
	protected FunctionEntry plusEntry;
	protected FunctionEntry divEntry;
	protected FunctionEntry gtEntry;
	protected Object sum;
	protected int count;
	protected Object result;

	public StatisticsSolver(Configuration configuration, int type) {
		this.type = type;
		plusEntry = configuration.getFunctionEntry(configuration.getInfixOperatorFunctionNameMap().get("+"));
		divEntry = configuration.getFunctionEntry(configuration.getInfixOperatorFunctionNameMap().get("/"));
		gtEntry = configuration.getFunctionEntry(configuration.getInfixOperatorFunctionNameMap().get(">"));
	}

	public void clear() {
		// After clear, SUM and AVG begin from integer 0 fed through the + function; a fresh solver
		// instead starts sum at null and takes the first value as is.
		sum = 0;
		count = 0;
		// MAX/MIN start from the first added value
		result = null;
	}

	public void add(Object value) {
		// Null values are ignored and do not count.
		if (value == null) return;
		switch (type) {
		case AVG:
			if (sum == null) {
				sum = value;
			} else {
				sum = FunctionHelper.evalValueArgs(this.plusEntry, sum, value);
			}
			count++;
			break;
		case COUNT:
			count++;
			break;
		case MAX:
			if (result == null) {
				result = value;
			} else {
				// MAX replaces result when value > result, and MIN below replaces it when result >
				// value, so ties keep the earlier value.
				boolean b = (Boolean) FunctionHelper.evalValueArgs(this.gtEntry, value, result);
				if (b) {
					result = value;
				}
			}
			break;
		case MIN:
			if (result == null) {
				result = value;
			} else {
				boolean b = (Boolean) FunctionHelper.evalValueArgs(this.gtEntry, result, value);
				if (b) {
					result = value;
				}
			}
			break;
		case SUM:
			if (sum == null) {
				sum = value;
			} else {
				sum = FunctionHelper.evalValueArgs(this.plusEntry, sum, value);
			}
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * MAX and MIN are not recomputed here; they return result as kept by add, or null if nothing
	 * was added.
	 */
	public Object getResult() {
		switch (type) {
		case AVG:
			if (count == 0) {
				result = 0;
			} else {
				// Example: adding 2 and 4 to a fresh solver gives sum 6 via +, count 2, and the /
				// function then receives (6, 2). With no values the average is 0.
				result = FunctionHelper.evalValueArgs(this.divEntry, sum, count);
			}
			break;
		case COUNT:
			result = count;
			break;
		case SUM:
			result = sum;
			break;
		}
		return result;
	}
}
