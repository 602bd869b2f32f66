/*
 * Base for node values that stores the trace literal and offers a null-safe comparison helper.
 */
package com.rensaza.expression.core.ast;

public abstract class AbstractNodeValue implements INodeValue {
    protected String traceLiteral;
    
    public void setTraceLiteral(String traceLiteral) {
        this.traceLiteral = traceLiteral;
    }
    
    public String getTraceLiteral() {
        return traceLiteral;
    }
    
    
    /**
     * This is a two-argument helper, not an override of Object.equals. Two nulls are equal, null
     * against non-null is not, and otherwise ob1.equals(ob2) decides.
     */
    public boolean equals(Object ob1, Object ob2) {
        if (ob1 == null) {
            return ob2 == null;
        }
        return ob1.equals(ob2);
        
    }
}
