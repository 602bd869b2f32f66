/*
 * Kinds of bracket variable, each carrying a lowercase name that getName returns.
 */
package com.rensaza.expression.spi.jq.ast;

/**
 * JQBracket中变量的类型：通配符*，或相对期间如-1Y
 */
public enum JQBracketVariableType {
    WILDCARD("wildcard"), PERIOD("period");

    private final String name;

    JQBracketVariableType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
