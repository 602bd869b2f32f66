/*
 * Evaluates a three-argument conditional from unevaluated tree nodes. The engine's interpreter
 * computes the condition, and then runs only the branch that the condition picks.
 */
package com.rensaza.expression.spi.jq.function.basic;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 条件取值
 *
 * if(condition,trueValue,falseValue)，JQBHelper.convertIfExpToIfFunc转换后的形式
 *
 */
public class If extends AbstractASTFunction {

    /**
     * The condition must give a Boolean; only the chosen branch is evaluated.
     */
    @Override
    public Object run(IEngineContext engineContext, INode... args) {
        // A null argument array, or any count other than three, is rejected before anything is
        // evaluated.
        if (args == null || args.length != 3) {
            throw new UnsupportedArgumentException("If", args);
        }
        IInterpreter interpreter = engineContext.getEngine().getInterpreter();
        // The condition node is evaluated first, through FunctionHelper. For example, if(a>0, x,
        // y) with a = 2 picks args[1], so y's node never runs and none of its errors can arise.
        INode branch = FunctionHelper.getBooleanResult(engineContext, interpreter, args[0]) ? args[1] : args[2];
        return branch.run(engineContext, interpreter);
    }
}
