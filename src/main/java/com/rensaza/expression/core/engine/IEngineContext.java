/*
 * Per-evaluation state that links back to its engine and holds the head of a ContextEntry chain.
 */
package com.rensaza.expression.core.engine;

public interface IEngineContext {
    IEngineContext shalldowClone();
    
    void setEngine(IEngine engine);
    
    IEngine getEngine();
    
    void setContextEntry(ContextEntry bindContextEntry);
    
    ContextEntry getContextEntry();
}
