/*
 * Unchecked exception for an undefined object. It extends RuntimeException directly rather than
 * ExpressionException, so catching ExpressionException does not intercept it. DsContextHelper
 * catches it to move on to the next data context.
 */
package com.rensaza.expression.core.lang;

/**
 * 未定义的对象异常类
 */
public class UndefinedObjectException extends RuntimeException {

    public UndefinedObjectException() {
        super("未定义的对象");
    }

    public UndefinedObjectException(String message) {
        super(message);
    }

    public UndefinedObjectException(String message, Throwable cause) {
        super(message, cause);
    }

    public UndefinedObjectException(Throwable cause) {
        super(cause);
    }
}
