/*
 * Implements the two-operand dot function over AST nodes. If the right operand is a method
 * invocation, it is handed to EngineHelper with the left node as receiver. Otherwise the left
 * operand is evaluated, and when it yields DsData, the right node's literal name selects a column
 * read from the first row.
 */
package com.rensaza.expression.spi.dataset.function;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.util.DsHelper;

/**
 * 数据点取值函数
 */
public class DsDot extends AbstractASTFunction {

    @Override
    public Object run(IEngineContext ctx, INode... nodes) {
        // A null array, or one whose length is not exactly two, is rejected before any node is
        // evaluated.
        if (nodes == null) {
            throw new UnsupportedArgumentException("Dot", nodes);
        }

        if (nodes.length != 2) {
            throw new UnsupportedArgumentException("Dot", nodes);
        }

        INode opnode = nodes[0];
        INode node = nodes[1];

        // 自身函数调用
        INodeValue nodev = node.getValue();
        if (nodev instanceof MethodInvocation) {
            return EngineHelper.handleMethodInvocation(ctx, (MethodInvocation) nodev, node, opnode);
        }

        // The left node is evaluated only on this path; in the method-invocation case it reaches
        // EngineHelper unevaluated.
        Object op = opnode.run(ctx, ctx.getEngine().getInterpreter());

        if (op instanceof DsData) {
            DsData dd = (DsData) op;

            String columnName = FunctionHelper.getNamingObjectNodeLiteral(ctx, node);
            return DsHelper.getFirstRowData(dd, columnName);
        } else {
            throw new UnsupportedArgumentException("Dot", nodes);
        }

    }

}
