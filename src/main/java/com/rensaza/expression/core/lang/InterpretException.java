/*
 * Unchecked expression exception raised during interpretation. The context-and-node constructors
 * build the message from the error text and the node's trace literal obtained through
 * TraceLiteralHelper, and one of them also describes a result value.
 */
package com.rensaza.expression.core.lang;

import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.util.StringUtil;

/**
 * 表达式执行异常类
 */
public class InterpretException extends ExpressionException {

    public InterpretException() {
        super("表达式解释执行错误");
    }

    public InterpretException(String message) {
        super(message);
    }

    public InterpretException(String message, Throwable cause) {
        super(message, cause);
    }

    public InterpretException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps the throwable as the cause, so its stack trace stays attached while the message shows
     * the failing expression.
     */
    public InterpretException(IEngineContext ctx, INode node, String error, Throwable t) {
        super("错误：" + error + " 表达式：" + TraceLiteralHelper.getTraceLiteral(ctx, node), t);
    }

    public InterpretException(IEngineContext ctx, INode node, String error) {
        super("错误：" + error + " 表达式：" + TraceLiteralHelper.getTraceLiteral(ctx, node));
    }

    /**
     * Same as the three-argument form without a cause, but after the trace literal it appends the
     * value as rendered by StringUtil.getArgumentsClassNameString.
     */
    public InterpretException(IEngineContext ctx, INode node, Object value, String error) {
        super("错误：" + error + " 表达式：" + TraceLiteralHelper.getTraceLiteral(ctx, node) + " 结果："
                + StringUtil.getArgumentsClassNameString(value));
    }
}
