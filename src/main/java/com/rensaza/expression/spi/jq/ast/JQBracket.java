/*
 * AST node for a bracket lookup, holding an optional name and an optional method invocation.
 * toString prints the name, or "[]" when no name is set. Equality compares both fields through the
 * two-argument equals inherited from AbstractNodeValue, so brackets with the same name and
 * invocation are equal.
 */
package com.rensaza.expression.spi.jq.ast;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.core.ast.AbstractNodeValue;

/**
 * JQBracket指标取值定义：
 * ZB[]
 */
public class JQBracket extends AbstractNodeValue {
    /** 栏目/参数名 */
    String bracketName = null;
    /** 方法调用 */
    MethodInvocation methodInvocation = null;

    public String getBracketName() { return bracketName; }
    public void setBracketName(String bracketName) { this.bracketName = bracketName; }

    @Override
    public String toString(){
        return bracketName==null ? "[]" : bracketName;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        // The cast below is reached only when obj is an instance of this object's class.
        if(!getClass().isInstance(obj)) return false;

        JQBracket bracket = (JQBracket) obj;
        return equals(methodInvocation, bracket.getMethodInvocation())
                && equals(bracketName, bracket.getBracketName())
                ;
    }

    public MethodInvocation getMethodInvocation() {
        return methodInvocation;
    }

    public void setMethodInvocation(MethodInvocation methodInvocation) {
        this.methodInvocation = methodInvocation;
    }
}
