/*
 * AST node for the variable inside a bracket, holding a type plus raw literal text: an optional
 * sign with a number, or a string. getNumberValue parses the number once and caches it, applying
 * the sign. getTraceLiteral joins whichever literal parts are set and caches the result in the
 * inherited traceLiteral field. Equality compares only the three literals, never the type.
 */
package com.rensaza.expression.spi.jq.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;

/**
 * JQBracket中的变量部分
 */
public class JQBracketVariable extends AbstractNodeValue {
    /** 变量类型 */
    JQBracketVariableType type;
    /** 整数符号(+/-) */
    String numberSymbol;
    /** 整数字面值 */
    String numberLiteral;
    /** 字符串字面值 */
    String stringLiteral;

    /** 序号值（numberLiteral转化成Integer） */
    Integer numberValue;

    public JQBracketVariable(JQBracketVariableType type) {
        this.type = type;
    }

    public String getStringLiteral(){ return stringLiteral; }
    public void setStringLiteral(String stringLiteral){ this.stringLiteral = stringLiteral; }

    public String getNumberLiteral(){ return numberLiteral; }
    public void setNumberLiteral(String literal) {
        this.numberLiteral = literal;
    }

    public String getNumberSymbol(){ return numberSymbol; }
    public void setNumberSymbol(String symbol) {
        this.numberSymbol = symbol;
    }

    public JQBracketVariableType getType(){ return type; }
    public void setType(JQBracketVariableType type) {
        this.type = type;
    }

    /** 取得真正使用的序号值 */
    public Integer getNumberValue(){
        // The value is cached after the first call, so setting the literal or sign later has no
        // effect on it. Example: sign "-" and literal "3" give 3, negated to -3, while sign "+" or
        // null leaves 3. A null or non-numeric literal makes Integer.valueOf throw
        // NumberFormatException.
        if(numberValue == null){
            numberValue = Integer.valueOf(this.numberLiteral);
            if("-".equals(this.numberSymbol)){
                numberValue = -numberValue;
            }
        }
        return numberValue;
    }

    @Override
    public String toString(){
        // Example: sign "-" and literal "2" print as "<" plus the type's getName, then "> -2".
        String s = "<" + type.getName() + "> ";
        return s + getTraceLiteral();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj)) return false;

        JQBracketVariable variable = (JQBracketVariable) obj;
        return
                equals(numberSymbol, variable.getNumberSymbol())
                && equals(numberLiteral, variable.getNumberLiteral())
                && equals(stringLiteral, variable.getStringLiteral());
    }

    @Override
    public String getTraceLiteral() {
        // Null parts are skipped, and the string is built only once. A number "+5" traces as "+5"
        // and a string "abc" as "abc", ignoring any later setter calls.
        if(traceLiteral == null){
            String s = "";
            if(numberSymbol != null) s += numberSymbol;
            if(numberLiteral != null) s += numberLiteral;
            if(stringLiteral != null) s += stringLiteral;
            traceLiteral = s;
        }
        return traceLiteral;
    }
}
