/*
 * Context read while converting an expression: the Zb number evaluator, the default table name,
 * the row and column currently locked, and a Zb name lookup by table, row and column.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.component.context.ITraceLiteralContext;

public interface IJQBConvertNumberContext extends ITraceLiteralContext {

	public JQBZbNumberEvaluator getZbNumberEvaluator();

	
	public String getDefaultTableName();

	
	public Integer getCurrentConvertRow();
	
	
	public Integer getCurrentConvertColumn();
	
	
	public String getZbName(String tableName, int row, int column);
}
