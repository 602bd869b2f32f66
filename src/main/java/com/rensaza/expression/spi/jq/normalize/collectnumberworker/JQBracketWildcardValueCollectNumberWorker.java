/*
 * Adds a wildcard's value sets to the context's row and column sets. Which set each value goes to
 * depends on the wildcard type already in the context, as recorded by
 * JQBracketCollectNumberWorker. The element count must match that type.
 */
package com.rensaza.expression.spi.jq.normalize.collectnumberworker;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.spi.jq.ast.JQBracketWildcardValue;
import com.rensaza.expression.spi.jq.ast.JQBracketWildcardValueElement;
import com.rensaza.expression.spi.jq.normalize.IJQBCollectNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBCollectNumberContextHelper;
import com.rensaza.expression.spi.jq.normalize.JQBWildcardType;

import java.util.List;

public class JQBracketWildcardValueCollectNumberWorker implements IInterpretWorker {

	public JQBracketWildcardValueCollectNumberWorker() {
	}

	@Override
	public Object run(IEngineContext engineContext, INode node) {
		IJQBCollectNumberContext context = JQBCollectNumberContextHelper.findContext(engineContext.getContextEntry());
		JQBracketWildcardValue value = (JQBracketWildcardValue)node.getValue();
		List list = value.getList();
		// A missing list contributes nothing and raises no error.
		if (list == null) {
			return null;
		}
		int valueSize = list.size();
		JQBWildcardType wildcardType = context.getWildcardType();
		switch (wildcardType) {
		case NONE:
			/*
			 * 说明node来自于上层的二元操作符，
			 * 有可能是n or m =这种的，
			 * 也可能是n : m=这种的。
			 * 也可能是n : m between n1 : m1这种的等等。
			 * 都太复杂了，先暂时通通放过去。跳过就是了。
			 */
			break;
		// ROW and COL each need exactly one element; ROWCOL needs exactly two.
		case ROW:
			if (valueSize != 1) {
				/*
				 * 这是一个语法错误，但是词法没有问题。
				 */
				throw new InterpretException(engineContext, node, "没有指定通配符范围值");
			}
			/*
			 * 是一个只有行指标的表达式
			 */
			JQBracketWildcardValueElement rowElement = (JQBracketWildcardValueElement)list.get(0);
			// An empty value set is ignored by addExprRowSet, so it does not narrow the rows.
			context.addExprRowSet(rowElement.getValueSet());
			break;
		case COL:
			if (valueSize != 1) {
				/*
				 * 这是一个语法错误，但是词法没有问题。
				 */
				throw new InterpretException(engineContext, node, "没有指定通配符范围值");
			}
			/*
			 * 是一个只有列指标的表达式
			 */
			JQBracketWildcardValueElement columnElement = (JQBracketWildcardValueElement)list.get(0);
			context.addExprColumnSet(columnElement.getValueSet());
			break;
		case ROWCOL:
			if (valueSize != 2) {
				/*
				 * 这是一个语法错误，但是词法没有问题。
				 */
				throw new InterpretException(engineContext, node, "没有指定通配符范围值");
			}
			/*
			 * 是一个同时有行列指标的表达式
			 */
			JQBracketWildcardValueElement v0 = (JQBracketWildcardValueElement)list.get(0);
			JQBracketWildcardValueElement v1 = (JQBracketWildcardValueElement)list.get(1);
			// For ROWCOL, the first element gives the rows and the second gives the columns.
			context.addExprRowSet(v0.getValueSet());
			context.addExprColumnSet(v1.getValueSet());
			break;
		default:
			/*
			 * 简直不可能
			 */
			throw new InterpretException(engineContext, node, "系统错误");
		}
		return null;
	}
}
