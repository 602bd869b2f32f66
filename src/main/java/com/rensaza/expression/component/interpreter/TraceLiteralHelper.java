/*
 * Produces the text form of expression nodes for tracing. getTraceLiteral returns a node's stored
 * literal if it has one. Otherwise it evaluates the node again in a cloned context headed by a
 * TraceLiteralContext, using the trace-literal interpreter named in the engine's configuration.
 * traceMethodInvocation and traceOperator append a method name or operator symbols to a
 * StringBuilder, and run each child in order between those separators, using the interpreter the
 * context's engine currently holds.
 */
package com.rensaza.expression.component.interpreter;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.context.TraceLiteralContext;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.InterpretException;

/**
 * 跟踪字符串转换助手类。
 * <ul>
 * <li>以助手类的形式提供处理逻辑，方便各个跟踪字符串转换器调用实现代码。</li>
 * </ul>
 *
 */
public class TraceLiteralHelper {

	/**
	 * <h2>生成跟踪值得字符串。</h2>
	 * 
	 * @param context 跟踪对象转换时的上下问。
	 * @param node 转处对象得语法树节点。
	 * @return 结果字符串。
	 */
	public static String getTraceLiteral(IEngineContext context, INode node) {
		String l = node.getValue().getTraceLiteral();
		// A stored literal is returned directly. Only a null literal leads to the
		// clone-and-evaluate path, and the node's result there must be a String.
		if( l!=null ) return l;

		// 生成一个浅复制的上下文
		IEngineContext clone = ExpressionFactory.shalldowCloneEngineContext(context, new TraceLiteralContext());
		// 获取此上下文的字符串生成解释器
		IInterpreter intp = ExpressionFactory.createTraceLiteralInterpreter(clone.getEngine().getConfiguration().getConfigName());
		// 设置此上下文的解释器
		clone.getEngine().setInterpreter(intp);
		// 执行结果
		return (String)node.run(clone, intp);
	}

	/**
	 * <h2>生成方法调用的跟踪数据。</h2>
	 * 
	 * @param context 跟踪对象转换时的上下问。
	 * @param node 转处对象得语法树节点。
	 * @param sb 等待存储的转换数据。
	 */
	public static void traceMethodInvocation(IEngineContext context, INode node, StringBuilder sb) {
		// Children run with the interpreter held by the context's engine, not one passed in by the
		// caller.
		IInterpreter intp = context.getEngine().getInterpreter();
		
		sb.append(((MethodInvocation)node.getValue()).getMethodName());
		sb.append("(");
		
		int n = node.getNumberOfChildren();
		for( int i=0 ; i<n ; i++ ) {
			// n children produce n-1 commas between the parentheses, and zero children give
			// name().
			if( i!=0 ) sb.append(",");
			node.getChild(i).run(context, intp);
		}
		sb.append(")");
	}

	/**
	 * <h2>生成运算符的跟踪数据。</h2>
	 * 
	 * @param context 跟踪对象转换时的上下问。
	 * @param node 转处对象得语法树节点。
	 * @param sb 等待存储的转换数据。
	 */
	public static void traceOperator(IEngineContext context, INode node, StringBuilder sb) {
		IInterpreter intp = context.getEngine().getInterpreter();
		
		Operator op = (Operator)node.getValue();
		int n = node.getNumberOfChildren();
		// PREFIX needs exactly one child and writes the symbol before it. INFIX needs exactly two
		// children and writes the symbol between them. A wrong child count raises
		// InterpretException.
		switch( op.getType() ) {
		case PREFIX:
			if( n!=1 ) throw new InterpretException(context, node, "语法错误");
			sb.append(op.getLiteral());
			node.getChild(0).run(context, intp);
			break;
		case INFIX:
			if( n!=2 ) throw new InterpretException(context, node, "语法错误");
			node.getChild(0).run(context, intp);
			sb.append(op.getLiteral());
			node.getChild(1).run(context, intp);
			break;
		case ENCLOSE:
			// ENCLOSE uses the literal's first character as opener and its second as closer, so a
			// literal "[]" with two children writes [ , ] around them. The literal must be at
			// least two characters long, and any number of children is accepted.
			sb.append(op.getLiteral().substring(0,1));
			for( int i=0 ; i<n ; i++ ) {
				if( i!=0 ) sb.append(",");
				node.getChild(i).run(context, intp);
			}
			sb.append(op.getLiteral().substring(1, 2));
			break;
		default:
			throw new InterpretException(context, node, "运算符错误");
		}
	}

}
