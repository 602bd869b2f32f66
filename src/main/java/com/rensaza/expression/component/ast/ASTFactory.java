/*
 * Builds syntax tree nodes for the parser. It draws function entries, operator-to-function-name
 * maps and the BigDecimal switch from a Configuration, which must be set before any create call.
 * Operators become Operator nodes that carry a MethodInvocation, so evaluating an operator goes
 * through the same function lookup as a named call. Literal variables get their parsed value here.
 */
package com.rensaza.expression.component.ast;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.util.StringUtil;

import java.math.BigDecimal;

/**
 * 语法树节点工厂类
 */
public class ASTFactory {

	protected Configuration configuration;


	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * 根据函数名从配置中获取函数入口
	 * 
	 * @return
	 */
	protected FunctionEntry getFunctionEntry(String name) {
		return configuration.getFunctionEntry(name);
	}

	/**
	 * 设置语法树节点代表的类型 如根节点，运算符节点，变量节点等
	 * 
	 * @param node
	 * @param index
	 */
	public void setNodeIndex(Object node, int index) {
		((INode) node).setNodeIndex(index);
	}

	/**
	 * 创建语法树根节点
	 * 
	 * @return
	 * @throws RuntimeException
	 */
	public Root createRoot() throws RuntimeException {
		return new Root();
	}

	/**
	 * 根据运算符type(中缀、前缀或包围)，获取相应的Function名，把运算符转换为MethodInvocation
	 * 
	 * @param operatorType
	 * @param text
	 * @return
	 * @throws RuntimeException
	 */
	public MethodInvocation createOperatorMethodInvocation(
			OperatorType operatorType, String text) throws RuntimeException {
		String functionName = null;
		// The operator kind picks which of the three maps is searched, so the same text can map to
		// different function names for each kind. Text missing from the map for its kind ends in
		// UndefinedObjectException.
		switch (operatorType) {
		case INFIX:
			functionName = configuration
					.getInfixOperatorFunctionNameMap().get(text);
			break;
		case PREFIX:
			functionName = configuration
					.getPrefixOperatorFunctionNameMap().get(text);
			break;
		case ENCLOSE:
			functionName = configuration
					.getEncloseOperatorFunctionNameMap().get(text);
			break;
		}
		if (functionName == null) {
			throw new UndefinedObjectException("未定义的运算符：" + text);
		}
		return createMethodInvocation(functionName);
	}

	public MethodInvocation createMethodInvocation(String name)
			throws RuntimeException {
		MethodInvocation methodInvocation = new MethodInvocation(name);
		methodInvocation.setFunctionEntry(getFunctionEntry(name));
		return methodInvocation;
	}

	public Operator createOperator(OperatorType type, String text)
			throws RuntimeException {
		Operator operator = new Operator(type, text);
		operator.setMethodInvocation(createOperatorMethodInvocation(type, text));
		return operator;
	}
	
	public Variable createVariable(VariableType type, String t) {
		boolean useBigDecimal = configuration.isUseBigDecimal();
		Variable variable = new Variable(type, t);

		// Numeric literals are converted by type. With useBigDecimal on, "3" and "2.5" both become
		// BigDecimal values and the type is rewritten to BIGDECIMAL; otherwise "3" becomes Integer
		// 3 and "2.5" becomes Double 2.5. Integer.valueOf throws NumberFormatException for text
		// beyond int range, such as "3000000000".
		switch (type) {
		case INTEGER:
			if (useBigDecimal) {
				variable.setValue(new BigDecimal(t));
				variable.setType(VariableType.BIGDECIMAL);
			} else
				variable.setValue(Integer.valueOf(t));
			break;
		case DOUBLE:
			if (useBigDecimal) {
				variable.setValue(new BigDecimal(t));
				variable.setType(VariableType.BIGDECIMAL);
			} else
				variable.setValue(Double.valueOf(t));
			break;
		case STRING:
			// Drops the first and last characters of the literal text before replaceEscape, so t
			// needs at least two characters or substring throws.
			variable.setValue(StringUtil.replaceEscape(t.substring(1, t.length() - 1)));
			break;
		// Only the names true, false and null become CONSTANT values; any other name keeps its
		// NAMING_OBJECT type with no value set.
		case NAMING_OBJECT:
			if ("true".equals(t)) {
				variable.setType(VariableType.CONSTANT);
				variable.setValue(Boolean.TRUE);
			} else if ("false".equals(t)) {
				variable.setType(VariableType.CONSTANT);
				variable.setValue(Boolean.FALSE);
			} else if ("null".equals(t)) {
				variable.setType(VariableType.CONSTANT);
				variable.setValue(null);
			}
			break;
		default:
			throw new RuntimeException("变量解析错误，类型：" + type + "，字面值：" + t);
		}
		return variable;
	}
}
