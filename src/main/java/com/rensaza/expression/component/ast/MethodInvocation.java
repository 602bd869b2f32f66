/*
 * Holds the value of a method-call node: the called name, plus a function entry that stays null
 * until setFunctionEntry runs. Equality and the hash use only the name, so two calls to the same
 * name compare equal whatever entry each holds.
 */
package com.rensaza.expression.component.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;
import com.rensaza.expression.core.ast.FunctionEntry;

/**
 * 方法调用节点的值，函数入口在建树时解析
 */
public class MethodInvocation extends AbstractNodeValue {

	protected String methodName;

	/**
	 * Not set by the constructor and not part of equals or hashCode.
	 */
	protected FunctionEntry functionEntry;

	public MethodInvocation(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodName() {
		return methodName;
	}

	public FunctionEntry getFunctionEntry() {
		return functionEntry;
	}

	public void setFunctionEntry(FunctionEntry functionEntry) {
		this.functionEntry = functionEntry;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MethodInvocation)) {
			return false;
		}
		return equals(methodName, ((MethodInvocation) obj).methodName);
	}

	@Override
	public int hashCode() {
		return methodName == null ? 0 : methodName.hashCode();
	}

	@Override
	public String toString() {
		return methodName;
	}
}
