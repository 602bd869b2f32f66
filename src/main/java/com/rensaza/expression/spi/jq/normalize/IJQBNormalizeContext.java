/*
 * Supplied by the caller of normalize: maps a table cell to its Zb name and lists a table's row
 * and column numbers.
 */
package com.rensaza.expression.spi.jq.normalize;

import java.util.Set;

public interface IJQBNormalizeContext {

	public String getZbName(String tableName, int row, int column);

	
	public Set<Integer> getRowSet(String tableName);

	
	public Set<Integer> getColumnSet(String tableName);
}
