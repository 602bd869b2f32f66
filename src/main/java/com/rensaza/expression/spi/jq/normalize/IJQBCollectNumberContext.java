/*
 * Context the collect-number workers write into: table names, the Zb type, the wildcard type, and
 * sets of row and column numbers found while walking an expression.
 */
package com.rensaza.expression.spi.jq.normalize;

import java.util.Set;

public interface IJQBCollectNumberContext {

	public void addTableName(String tableName);

	public void setZbType(JQBZbType zbType);

	public JQBZbType getZbType();

	public void setWildcardType(JQBWildcardType wildcardType);

	public JQBWildcardType getWildcardType();

	public void addExprColumnSet(Set<Integer> exprColumnSet);

	public void addExprRowSet(Set<Integer> exprRowSet);
}
