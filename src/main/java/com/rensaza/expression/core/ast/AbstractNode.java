/*
 * Base for AST nodes that only holds the node index; children, value and run are left to
 * subclasses.
 */
package com.rensaza.expression.core.ast;

public abstract class AbstractNode implements INode {
    protected int nodeIndex;
    
    @Override
    public int getNodeIndex() {
        return nodeIndex;
    }
    
    @Override
    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }
    
}
