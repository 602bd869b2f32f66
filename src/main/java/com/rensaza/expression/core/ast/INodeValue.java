/*
 * Contract for a node value that carries a trace literal string.
 */
package com.rensaza.expression.core.ast;

public interface INodeValue {
    public String getTraceLiteral();
    public void setTraceLiteral(String traceLiteral);
}
