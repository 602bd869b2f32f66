/*
 * Holds the state of one expression while its coordinates are collected and then converted. The
 * collect workers call addTableName, setZbType, setWildcardType, addExprRowSet and
 * addExprColumnSet as they walk the tree. getPackedRowSet and getPackedColumnSet then intersect
 * those sets with the sets that the normalize context gives for each referenced table. The
 * converted text builds up in stringBuf and is taken out by getConvertedExpr. clear resets all
 * this state except the normalize context and the evaluator, so one instance can be reused for the
 * next expression.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.spi.jq.engine.JQBHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * 决定指标数字转换规则
 */
public class JQBZbNumberContext implements IJQBConvertNumberContext, IJQBCollectNumberContext {
	/**
	 * Gives the per-table row and column sets and the zb names; it must be set before getZbName is
	 * called, and before packing once any table name has been added.
	 */
	IJQBNormalizeContext context;
	
	/*!
	 * 规范化环境时顺便规范化指标
	 */
	JQBZbType zbType = JQBZbType.DM;
	
	/*!
	 * 使用通配符情况，可能是多个值，可能是同一种通配符类型
	 */
	JQBWildcardType wildcardType = JQBWildcardType.NONE;
	
	/*!
	 * 如果表达式引用了固定指标表，说明A1的含义就变了。
	 * 全空说明没有引用指标表。
	 */
	Set<String> tableNameSet = new HashSet<String>();
	
	/*!
	 * 在规范化文件情况下，认为默认的tableName=null指的就是整张报表。
	 */
	String defaultTableName = null;

	/*!
	 * 表达式所引用到的坐标值集合，可能是多段的
	 */
	Set<Integer> rowSet = null;
	/**
	 * A null set means no set has been added or packed yet, while an empty set means the sets were
	 * intersected and nothing is left.
	 */
	Set<Integer> columnSet = null;

	/*!
	 * 正在转换的行列，需要计算的
	 */
	Integer currentConvertRow = null;
	/**
	 * Set and read by the conversion side only; nothing else in this class uses these two fields.
	 */
	Integer currentConvertColumn = null;
	
	/**
	 * Collects the converted expression text; getConvertedExpr and clear both empty it.
	 */
	StringBuilder stringBuf = new StringBuilder();

	/*!
	 * 便于直接使用这个context来计算指标表坐标对应的实际坐标
	 */
	JQBZbNumberEvaluator zbNumberEvaluator;
	
	public JQBZbNumberContext() {
	}

	/**
	 * @return the context
	 */
	public IJQBNormalizeContext getContext() {
		return context;
	}

	/**
	 * @param context the context to set
	 */
	public void setContext(IJQBNormalizeContext context) {
		this.context = context;
	}

	public StringBuilder getStringBuf() {
		return stringBuf;
	}

	/**
	 * @return the rowSet
	 */
	public Set<Integer> getRowSet() {
		return rowSet;
	}

	/*!
	 * 取得被引用到的指标表集合的rowSet交集。如果为空就说明指标表没有对应。
	 */
	public void addExprRowSet(Set<Integer> rowSet) {
		// Null or empty input is skipped, so an empty argument never empties the set; only
		// disjoint inputs can. Example: adding {1,2,3} and then {2,3,4} leaves {2,3}.
		if (rowSet == null || rowSet.isEmpty()) {
			return;
		}
		if (this.rowSet == null) {
			this.rowSet = new HashSet<Integer>();
			this.rowSet.addAll(rowSet);
		}
		else {
			this.rowSet.retainAll(rowSet);
		}
	}

	/**
	 * @return the columnSet
	 */
	public Set<Integer> getColumnSet() {
		return columnSet;
	}
	
	/*!
	 * 取得被引用到的指标表集合的columnSet交集。如果为空就说明指标表没有对应。
	 */
	public Set<Integer> getPackedColumnSet() {
		boolean isFirst = false;

		/*
		 * 对于非通配符表达式，引用指标表的列坐标如同行坐标。
		 */
		if (columnSet == null) {
			isFirst = true;
			columnSet = new HashSet<Integer>();
			// Tables with no column set are skipped. If every table gives null, or none were
			// added, the result is an empty set, not null.
			for (String tableName : tableNameSet) {
				Set<Integer> another = context.getColumnSet(tableName);
				if (another == null) {
					continue;
				}
				if (isFirst) {
					isFirst = false;
					columnSet.addAll(another);
				}
				else {
					columnSet.retainAll(another);
				}
			}
		}
		else if (!columnSet.isEmpty()) {
			for (String tableName : tableNameSet) {
				Set<Integer> another = context.getColumnSet(tableName);
				if (another == null) {
					continue;
				}
				columnSet.retainAll(another);
			}
		}
		return columnSet;
	}
	
	public Set<Integer> getPackedRowSet() {
		boolean isFirst = false;

		/*
		 * 对于非通配符表达式，引用指标表的列坐标如同行坐标。
		 */
		if (rowSet == null) {
			isFirst = true;
			rowSet = new HashSet<Integer>();
			// This mirrors getPackedColumnSet. The packed set is stored back into rowSet, so any
			// later addExprRowSet call intersects with it.
			for (String tableName : tableNameSet) {
				Set<Integer> another = context.getRowSet(tableName);
				if (another == null) {
					continue;
				}
				if (isFirst) {
					isFirst = false;
					rowSet.addAll(another);
				}
				else {
					rowSet.retainAll(another);
				}
			}
		}
		else if (!rowSet.isEmpty()) {
			for (String tableName : tableNameSet) {
				Set<Integer> another = context.getRowSet(tableName);
				if (another == null) {
					continue;
				}
				rowSet.retainAll(another);
			}
		}
		return rowSet;
	}

	/*!
	 * 取得被引用到的指标表集合的columnSet交集。如果为空就说明指标表没有对应。
	 */
	public void addExprColumnSet(Set<Integer> columnSet) {
		if (columnSet == null || columnSet.isEmpty()) {
			return;
		}
		if (this.columnSet == null) {
			this.columnSet = new HashSet<Integer>();
			this.columnSet.addAll(columnSet);
		}
		else {
			this.columnSet.retainAll(columnSet);
		}
	}

	/**
	 * @return the zbType
	 */
	public JQBZbType getZbType() {
		return zbType;
	}

	/**
	 * @param zbType the zbType to set
	 */
	public void setZbType(JQBZbType zbType) {
		// JQBHelper.pickZbType decides between the new value and the current one; this is not a
		// plain overwrite.
		this.zbType = JQBHelper.pickZbType(zbType, this.zbType);
	}

	/**
	 * @return the wildcardType
	 */
	public JQBWildcardType getWildcardType() {
		return wildcardType;
	}

	/**
	 * @param wildcardType the wildcardType to set
	 */
	public void setWildcardType(JQBWildcardType wildcardType) {
		// The stored type changes only when the new type's number is larger, so it never goes down
		// until clear runs.
		if (this.wildcardType.getNumber() < wildcardType.getNumber()) {
			this.wildcardType = wildcardType;
		}
	}

	/**
	 * @return the currentConvertRow
	 */
	public Integer getCurrentConvertRow() {
		return currentConvertRow;
	}

	/**
	 * @param currentConvertRow the currentConvertRow to set
	 */
	public void setCurrentConvertRow(Integer currentConvertRow) {
		this.currentConvertRow = currentConvertRow;
	}

	/**
	 * @return the currentConvertColumn
	 */
	public Integer getCurrentConvertColumn() {
		return currentConvertColumn;
	}

	/**
	 * @param currentConvertColumn the currentConvertColumn to set
	 */
	public void setCurrentConvertColumn(Integer currentConvertColumn) {
		this.currentConvertColumn = currentConvertColumn;
	}

	/**
	 * @return the tableNameSet
	 */
	public Set<String> getTableNameSet() {
		return tableNameSet;
	}

	/**
	 * 添加使用到的tableName
	 */
	public void addTableName(String tableName) {
		if (tableName != null) {
			tableNameSet.add(tableName);
		}
	}

	/**
	 * @return the defaultTableName
	 */
	public String getDefaultTableName() {
		return defaultTableName;
	}

	/**
	 * @param defaultTableName the defaultTableName to set
	 */
	public void setDefaultTableName(String defaultTableName) {
		this.defaultTableName = defaultTableName;
	}

	/*!
	 * 由规范化环境取得指标名
	 */
	public String getZbName(String tableName, int row, int column) {
		return context.getZbName(tableName, row, column);
	}

	/**
	 * context and zbNumberEvaluator are kept so that the same environment serves the next
	 * expression.
	 */
	public void clear() {
		this.zbType = JQBZbType.DM;
		this.wildcardType = JQBWildcardType.NONE;
		this.tableNameSet.clear();
		this.defaultTableName = null;
		this.rowSet = null;
		this.columnSet = null;
		this.currentConvertRow = null;
		this.currentConvertColumn = null;
		this.stringBuf.setLength(0);
	}

	public String getConvertedExpr() {
		String expr = stringBuf.toString();
		// The buffer is emptied after it is read, so the next conversion starts from nothing and a
		// second call returns an empty string.
		stringBuf.setLength(0);
		return expr;
	}

	public JQBZbNumberEvaluator getZbNumberEvaluator() {
		return zbNumberEvaluator;
	}

	public void setZbNumberEvaluator(JQBZbNumberEvaluator zbNumberEvaluator) {
		this.zbNumberEvaluator = zbNumberEvaluator;
	}

}
