/*
 * Collects information from a bracket reference. It records the bracket's table name, then
 * classifies the first and second child. A code-style (DM) first child ends collection there. A
 * NUMBER or WILDCARD child sets the zb type, and each wildcard child adds the ROW or COL number to
 * a running total. That total becomes the context's wildcard type. For example, a wildcard first
 * child and a number second child give NONE plus ROW.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.spi.jq.ast.JQBracket;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.normalize.IJQBCollectNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBCollectNumberContextHelper;
import com.rensaza.expression.spi.jq.normalize.JQBWildcardType;
import com.rensaza.expression.spi.jq.normalize.JQBZbType;

public class JQBracketCollectNumberWorker implements IInterpretWorker {

	public JQBracketCollectNumberWorker() {
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		IJQBCollectNumberContext context = JQBCollectNumberContextHelper.findContext(engineContext.getContextEntry());
		/*
		 * 一进入Bracket方法就已经确定了tableName
		 */
		context.addTableName(((JQBracket)node.getValue()).getBracketName());
		// The table name is already recorded when a node with fewer than two children returns
		// here.
		if (node.getNumberOfChildren() < 2) {
			// 一般都是语法错误了
			return null;
		}
		/*
		 * 初始化，根据node取得行列上的通配符类型
		 */
		int type = JQBWildcardType.NONE.getNumber();
		
		/*
		 * 上方的通配符需要进到context里去解释
		 */
		INode child0 = node.getChild(0);
		JQBZbType zbType = JQBHelper.getZbType(engineContext, child0);
		switch (zbType) {
		case DM:
			/*
			 * 代码方式的引用不需要再收集坐标
			 */
			return null;
		case NUMBER:
			context.setZbType(zbType);
			break;
		case WILDCARD:
			context.setZbType(zbType);
			type += JQBWildcardType.ROW.getNumber();
			break;
		default:
			// Only DM, NUMBER and WILDCARD are accepted for the first child.
			throw new InterpretException(engineContext, child0, "[]表达式错误");
		}

		/*
		 * 右方的通配符类型必须设置
		 */
		INode child1 = node.getChild(1);
		zbType = JQBHelper.getZbType(engineContext, child1);
		switch (zbType) {
		case NUMBER:
			context.setZbType(zbType);
			break;
		case WILDCARD:
			context.setZbType(zbType);
			type += JQBWildcardType.COL.getNumber();
			break;
		// DM is accepted only on the first child; on the second child it is an error.
		default:
			throw new InterpretException(engineContext, child1, "[]表达式错误");
		}
		/*
		 * 将这个类型传给context
		 */
		JQBWildcardType wildcardType = JQBWildcardType.getType(type);
		context.setWildcardType(wildcardType);
		return null;
	}
}
