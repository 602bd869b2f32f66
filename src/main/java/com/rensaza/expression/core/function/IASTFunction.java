/*
 * A function that gets the engine context and its argument nodes themselves, not values computed
 * from them.
 */
package com.rensaza.expression.core.function;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

public interface IASTFunction extends IFunction {
    Object run(IEngineContext engineContext, INode... nodes);
}
