/*
 * Renders a bracket node as trace text into the shared string buffer held by the trace-literal
 * context: the bracket name if present, then "[", each child rendered by the engine's current
 * interpreter with commas between, then "]". The finished text is cached on the node value, so
 * later calls append the cached string without walking the children again.
 */
package com.rensaza.expression.spi.jq.interpreter.traceliteralworker;

import com.rensaza.expression.component.context.TraceLiteralContextHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.spi.jq.ast.JQBracket;

/**
 * 生成表达式的跟踪信息
 *
 */
public class JQBracketTraceLiteralWorker implements IInterpretWorker {
	public Object run(IEngineContext context, INode node) {
		StringBuilder sb = TraceLiteralContextHelper.findContext(
				context.getContextEntry()).getStringBuf();
		INodeValue nodeValue = node.getValue();

		// 已有缓存的跟踪字面量时直接使用
		String traceLiteral = nodeValue.getTraceLiteral();
		// On a cache hit the text is still appended, because an enclosing node builds its own
		// literal by cutting its span out of this same buffer.
		if (traceLiteral != null) {
			sb.append(traceLiteral);
			return traceLiteral;
		}

		// 记录起始位置
		int startLength = sb.length();

		// 类型解析器
		IInterpreter interpreter = context.getEngine().getInterpreter();
		// 原子节点值
		JQBracket nodeValueJQbracket = (JQBracket) node.getValue();
		if (nodeValueJQbracket.getBracketName() != null) {
			sb.append(nodeValueJQbracket.getBracketName());
		}
		// 左中括号
		sb.append("[");
		int argCount = node.getNumberOfChildren();
		for (int i = 0; i < argCount; ++i) {
			if (i != 0) {
				// 逗号
				sb.append(",");
			}
			// 表达式转换为字符串, 并放到字符串对象池中
			node.getChild(i).run(context, interpreter);
		}
		// 右中括号
		sb.append("]");

		// 从字符串对象池生成字符串对象
		traceLiteral = sb.substring(startLength);
		// The cached text is only what was appended after startLength: with "x+" already in the
		// buffer and this node writing "A[1,2]", substring(2) gives "A[1,2]".
		nodeValue.setTraceLiteral(traceLiteral);
		return traceLiteral;
	}
}
