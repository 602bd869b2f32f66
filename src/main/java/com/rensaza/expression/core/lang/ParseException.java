/*
 * Signals a failure to parse an expression, carrying either a message or an underlying cause.
 */
package com.rensaza.expression.core.lang;

/**
 * 表达式解析异常类
 */
public class ParseException extends ExpressionException {

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
