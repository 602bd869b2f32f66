package com.rensaza.expression.spi.jq.function;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * 指标表达式中语句参数为string的函数
 *
 */
public interface IJQBHasStringExprArgFunction {


    /**
     * 收集number
     *
     * @param engineContext
     * @param node
     */
    void collectNumber(IEngineContext engineContext, INode node);

    /**
     * 所有内部的number都修改为正式的可显示的名字
     *
     * @param engineContext
     * @param node
     */
    void convertNumber(IEngineContext engineContext, INode node);

    /**
     * 收集zb
     *
     * @param engineContext
     * @param node
     */
    void collectZb(IEngineContext engineContext, INode node);

}
