/*
 * Expression exception for argument errors. Besides the plain message and cause forms, it can name
 * a function with its offending arguments, or a node with a result value, formatted through
 * StringUtil and TraceLiteralHelper.
 */
package com.rensaza.expression.core.lang;

import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.util.StringUtil;

/**
 * 不支持的参数异常类
 */
public class UnsupportedArgumentException extends ExpressionException {

    public UnsupportedArgumentException() {
        super("不支持参数");
    }

    public UnsupportedArgumentException(String message) {
        super(message);
    }

    public UnsupportedArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedArgumentException(Throwable cause) {
        super(cause);
    }

    public UnsupportedArgumentException(String function, Object... datas) {
        super("函数:" + function + " 参数错误：" + StringUtil.getArgumentsClassNameString(datas));
    }

    /**
     * A call passing an INode[], such as the nodes in DsDot, Group and Select, resolves to this
     * overload because it is more specific, even when the array is null.
     */
    public UnsupportedArgumentException(String function, INode... datas) {
        super("函数:" + function + " 参数错误：" + StringUtil.getArgumentsClassNameString(datas));
    }

    public UnsupportedArgumentException(IEngineContext ctx, INode node, Object value, String error) {
        super("错误：" + error + " 表达式：" + TraceLiteralHelper.getTraceLiteral(ctx, node) + " 结果："
                + StringUtil.getArgumentsClassNameString(value));
    }
}
