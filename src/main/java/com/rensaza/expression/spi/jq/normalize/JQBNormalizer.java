/*
 * Turns one JQ expression into a list of expanded expression strings. The constructor builds an
 * assembled engine context for the named configuration, attaches a Zb number context to it, and
 * takes two shallow clones whose engines get the collect and convert interpreters. normalize
 * parses the text, runs the collect pass to learn the Zb type and any wildcard rows and columns,
 * then runs the convert pass once per output expression, taking each result from the Zb number
 * context. Per-call state lives in fields, so one instance can serve only one normalize call at a
 * time.
 */
package com.rensaza.expression.spi.jq.normalize;

import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.lang.InterpretException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JQBNormalizer {
	static final Logger logger = LoggerFactory.getLogger(JQBNormalizer.class);
	// 配置名称，用于构造引擎
	String configName;
	// 指标号上下文
	JQBZbNumberContext zbNumberContext;
	// 上下文入口
	ContextEntry zbNumberContextEntry;
	// 表达式引擎上下文
	IEngineContext engineContext;
	// 结果集合
	List<String> exprList = new ArrayList<String>();
	// 收集指标号的类型解释器
	JQBCollectNumberInterpreter collectNumberInterpreter;
	// 收集指标号的上下文
	IEngineContext collectNumberEngineContext;
	// 转换指标号的类型解释器
	JQBConvertNumberInterpreter convertNumberInterpreter;
	// 转换指标号的上下文	
	IEngineContext convertNumberEngineContext;
	// 获取指标号信息的工具
	JQBZbNumberEvaluator zbNumberEvaluator;

	// 构造方法
	public JQBNormalizer(String configName) {
		// 输入名称
		this.configName = configName;
		collectNumberInterpreter = new JQBCollectNumberInterpreter();
		convertNumberInterpreter = new JQBConvertNumberInterpreter();

		// 构造引擎上下文
		engineContext = ExpressionFactory.createAssembledEngineContext(configName);

		// 构造指标号上下文
		zbNumberContext = new JQBZbNumberContext();
		zbNumberContextEntry = new ContextEntry(zbNumberContext);
		// The entry is attached before the two clones are taken from engineContext, and normalize
		// reads collect results and converted text only through zbNumberContext.
		engineContext.setContextEntry(zbNumberContextEntry);		
		
		// 构造收集指标解释器上下文
		collectNumberEngineContext = engineContext.shalldowClone();
		collectNumberEngineContext.getEngine().setInterpreter(
				collectNumberInterpreter);
		
		// 构造转换指标解释器上下文
		convertNumberEngineContext = engineContext.shalldowClone();
		convertNumberEngineContext.getEngine().setInterpreter(
				convertNumberInterpreter);

		// The evaluator is built on the base engineContext, not on either clone, and is handed to
		// zbNumberContext.
		zbNumberEvaluator = new JQBZbNumberEvaluator(engineContext);
		// 设置指标号求值器
		zbNumberContext.setZbNumberEvaluator(zbNumberEvaluator);
	}

	// 获取normalize过程中的tableName
	public Set<String> getTableNameSet() {
		// Read from zbNumberContext, which each normalize call clears and then seeds with that
		// call's tableName before collection adds more.
		return zbNumberContext.getTableNameSet();
	}

	// 每次normalize都初始化
	public List<String> normalize(String tableName, String expr,
			IJQBNormalizeContext normalizeContext) throws Exception {

		// 初始化
		exprList.clear();		
		// exprList is the same list object returned to callers, so clearing it here also empties
		// any list returned by an earlier call.
		zbNumberContext.clear();
		// These setup steps come before parsing and both passes, so the passes see this call's
		// normalize context and table name rather than a previous call's.
		zbNumberContext.setContext(normalizeContext);
		zbNumberContext.addTableName(tableName);
		zbNumberContext.setDefaultTableName(tableName);
		
		// 解析表达式
		INode node = engineContext.getEngine().parse(expr);

		// 收集指标号
		collectNumberInterpreter.run(collectNumberEngineContext, node);

		// The collect pass must run first, since it sets the Zb type and, for wildcards, the
		// wildcard type and row and column sets that choose the branch below; a null Zb type makes
		// this switch throw a NullPointerException.
		JQBZbType zbType = zbNumberContext.getZbType();
		switch (zbType) {
		case NUMBER:
		case DM:
			// NUMBER and DM need no expansion: one convert run yields exactly one expression.
			convertNumberInterpreter.run(convertNumberEngineContext, node);
			exprList.add(zbNumberContext.getConvertedExpr());
			break;
		case WILDCARD:
			Set<Integer> rowSet;
			Set<Integer> columnSet;

			JQBWildcardType wildcardType = zbNumberContext.getWildcardType();
			switch (wildcardType) {
			case ROW:
				// One expression per packed row, each row locked in the context before its convert
				// run: rows {3, 5} give two expressions, for row 3 then row 5 in the set's
				// iteration order.
				rowSet = zbNumberContext.getPackedRowSet();
				Iterator<Integer> rowIt = rowSet.iterator();
				while (rowIt.hasNext()) {
					Integer row = rowIt.next();
					// 锁定当前行
					zbNumberContext.setCurrentConvertRow(row);

					convertNumberInterpreter.run(
							convertNumberEngineContext, node);				
					exprList.add(zbNumberContext.getConvertedExpr());
				}
				break;
			case COL:

				// Same as the ROW case but per packed column, locking the current column before
				// each convert run.
				columnSet = zbNumberContext.getPackedColumnSet();
				Iterator<Integer> columnIt = columnSet.iterator();
				while (columnIt.hasNext()) {
					Integer column = columnIt.next();
					// 锁定当前列
					zbNumberContext.setCurrentConvertColumn(column);

					convertNumberInterpreter.run(
							convertNumberEngineContext, node);
					// 归集转换后的表达式
					exprList.add(zbNumberContext.getConvertedExpr());
				}

				break;
			case ROWCOL:
				// Rows form the outer loop and columns the inner, so rows {1, 2} and columns {3,
				// 4} give four expressions in set order: (1,3), (1,4), (2,3), (2,4). The column
				// iterator is recreated for each row because an iterator can be walked only once.
				rowSet = zbNumberContext.getPackedRowSet();
				columnSet = zbNumberContext.getPackedColumnSet();
				rowIt = rowSet.iterator();

				while (rowIt.hasNext()) {
					Integer row = rowIt.next();

					columnIt = columnSet.iterator();
					while (columnIt.hasNext()) {
						Integer column = columnIt.next();
						// 锁定当前行和列
						zbNumberContext.setCurrentConvertRow(row);
						zbNumberContext.setCurrentConvertColumn(column);

						convertNumberInterpreter.run(
								convertNumberEngineContext, node);
						// 归集转换后的表达式
						exprList.add(zbNumberContext.getConvertedExpr());
					}
				}
				break;
			// Reaching NONE means the Zb type was WILDCARD while the wildcard type stayed NONE;
			// this and any unlisted wildcard type abort with an InterpretException before anything
			// is added, so exprList stays empty.
			case NONE:
				throw new InterpretException("系统错误，通配符解析错误");
			default:
				throw new InterpretException("系统错误，通配符等级错误");
			}
			break;
		// Any Zb type other than NUMBER, DM or WILDCARD aborts with an InterpretException, again
		// leaving exprList empty after the clear above.
		default:
			throw new InterpretException("系统错误，指标解析错误");
		}
		// The returned list is this instance's field, so callers that keep results across calls
		// should copy it first.
		return exprList;
	}
}
