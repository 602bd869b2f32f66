/*
 * Contract for a node in the parsed expression tree: an integer index, positional children, an
 * attached value, and a run method that evaluates the node with an engine context and an
 * interpreter.
 */
package com.rensaza.expression.core.ast;

import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;

public interface INode {
    int getNodeIndex();
    
    void setNodeIndex(int nodeIndex);
    
    int getNumberOfChildren();
    
    INode getChild(int i);
    
    void addChild(int i, INode node);
    
    INodeValue getValue();
    
    void setValue(INodeValue value);
    
    Object run(IEngineContext engineContext, IInterpreter interpreter);
}
