/*
 * Static helpers that function implementations use to read literal node values, run nodes and
 * check result types, convert numbers, and dispatch among overloaded functions. Type mismatches
 * are reported as InterpretException for the literal checks and as UnsupportedArgumentException
 * otherwise.
 */
package com.rensaza.expression.component.tool;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.ast.VariableType;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.IFunction;
import com.rensaza.expression.core.function.IValueFunction;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.util.StringUtil;

import java.math.BigDecimal;

/**
 * 
 * @描述 表达式建模函数中用到的方法的集合。
 * 
 */
public class FunctionHelper {
	/**
	 * 您提供了字符串内容知道表达式结构的节点。
	 * 
	 * @param node
	 *            成分串在节点结构。
	 * @return String 节点值为一个字符串。
	 */
	public static String getNamingObjectNodeLiteral(IEngineContext engineContext, INode node) {
		// Reads the node's parsed value without running it; it must be a Variable of type
		// NAMING_OBJECT, and its trace literal rather than its value is returned.
		INodeValue nodeValue = node.getValue();
		Variable variable = null;
		if (nodeValue instanceof Variable) {
			variable = (Variable) nodeValue;
		} else {
			throw new InterpretException(engineContext, node, "不是命名对象");
		}
		if (VariableType.NAMING_OBJECT == variable.getType()) {
			return variable.getTraceLiteral();
		} else {
			throw new InterpretException(engineContext, node, "不是命名对象");
		}
	}

	/**
	 * 您提供了字符串内容知道表达式结构的节点。
	 * 
	 * @param node
	 *            成分串在节点结构。
	 * @return String 节点值为一个字符串。
	 */
	public static String getStringNodeValue(IEngineContext engineContext, INode node) {
		// This also reads without running; a Variable of type STRING yields its value cast to
		// String.
		INodeValue nodeValue = node.getValue();
		Variable variable = null;
		if (nodeValue instanceof Variable) {
			variable = (Variable) nodeValue;
		} else {
			throw new InterpretException(engineContext, node, "不是字符串");
		}
		if (VariableType.STRING == variable.getType()) {
			return (String) variable.getValue();
		} else {
			throw new InterpretException(engineContext, node, "不是字符串");
		}
	}

	/**
	 * 当函数有重载时，根据参数类型调用.
	 * 
	 * @param args
	 * @return Object 结果值，按重载的函数实现确定结果的类型
	 */
	public static Object evalValueArgs(FunctionEntry funcEntry, Object... args) {
		// Walks the overload chain in order: an IValueFunction that rejects the arguments with
		// UnsupportedArgumentException passes them on to the next entry, and entries of other
		// function kinds are skipped.
		while (funcEntry != null) {
			FunctionEntry next = funcEntry.getNext();
			IFunction function = funcEntry.getFunction();
			if (function instanceof IValueFunction) {
				// The last entry runs outside the try, so its UnsupportedArgumentException reaches
				// the caller when no overload accepted the arguments.
				if (next == null) {
					return ((IValueFunction) function).run(args);
				}
				try {
					// 成功执行
					return ((IValueFunction) function).run(args);
				} catch (UnsupportedArgumentException e) {
					// 这时候不能抛出，因为还有下一个可执行的同名函数
				}
			} else if (next == null) {
				// 没有下一个可执行的同名函数，必须抛出
				throw new UnsupportedArgumentException(funcEntry.getName(), args);
			}
			funcEntry = next;
		}
		// Reached only when funcEntry was null on entry, since the last entry always returns or
		// throws.
		return null;
	}

	public static Boolean getBooleanResult(IEngineContext engineContext, IInterpreter interpreter, INode node) {
		// Unlike the literal readers, this runs the node and checks the type of the computed
		// result.
		Object ret = node.run(engineContext, interpreter);
		if (ret instanceof Boolean) {
			return (Boolean) ret;
		} else {
			throw new UnsupportedArgumentException(engineContext, node, ret, "运算结果不是布尔型");
		}
	}

	public static String getStringResult(IEngineContext engineContext, IInterpreter interpreter, INode node) {
		Object ret = node.run(engineContext, interpreter);
		if (ret instanceof String) {
			return (String) ret;
		} else {
			throw new UnsupportedArgumentException(engineContext, node, ret, "运算结果不是字符型");
		}
	}

	public static BigDecimal toBigDecimal(Object value) {
		if (value instanceof BigDecimal) return (BigDecimal) value;
		// Going through toString keeps the decimal text, so a Double 0.1 becomes exactly 0.1
		// rather than its binary expansion.
		if (value instanceof Number) return new BigDecimal(value.toString());
		throw new UnsupportedArgumentException("不能转成BigDecimal：" + StringUtil.getArgumentsClassNameString(value));
	}

	public static Double toDouble(Object value) {
		if (value instanceof Double) return (Double) value;
		// Other Number types widen or round here; a long beyond 2^53 may lose precision.
		if (value instanceof Number) return ((Number) value).doubleValue();
		throw new UnsupportedArgumentException("不能转成Double：" + StringUtil.getArgumentsClassNameString(value));
	}

	public static Integer toInteger(Object value) {
		if (value instanceof Integer) return (Integer) value;
		// intValue truncates and narrows, so 3.9 becomes 3. Null, like any non-Number, falls
		// through to the exception.
		if (value instanceof Number) return ((Number) value).intValue();
		throw new UnsupportedArgumentException("不能转成Integer：" + StringUtil.getArgumentsClassNameString(value));
	}

	public static Boolean toBoolean(Object value) {
		if (value instanceof Boolean) return (Boolean) value;
		throw new UnsupportedArgumentException("不能转成布尔型：" + StringUtil.getArgumentsClassNameString(value));
	}
}
