/*
 * Evaluates a single node with the given engine context and returns its result.
 */
package com.rensaza.expression.core.interpreter;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

public interface IInterpretWorker {
    Object run(IEngineContext engineContext, INode node);
}
