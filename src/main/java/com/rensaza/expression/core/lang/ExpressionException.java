/*
 * Unchecked base exception for expression errors: the no-argument form supplies a fixed default
 * message, and the other forms pass the message and cause through.
 */
package com.rensaza.expression.core.lang;

/**
 * 表达式异常类
 */
public class ExpressionException extends RuntimeException {

    public ExpressionException() {
        super("表达式错误");
    }

    public ExpressionException(String message) {
        super(message);
    }

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ExpressionException(Throwable cause) {
        super(cause);
    }
}
