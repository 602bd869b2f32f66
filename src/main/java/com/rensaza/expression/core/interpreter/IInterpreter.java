/*
 * Contract for an interpreter that runs a node tree and keeps a registry of workers keyed by
 * integer node index.
 */
package com.rensaza.expression.core.interpreter;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

public interface IInterpreter {
    Object run(IEngineContext engineContext, INode node);
    
    IInterpretWorker getInterpretWorker(int nodeIndex);
    
    void addInterpretWorker(int nodeIndex, IInterpretWorker worker);
}
