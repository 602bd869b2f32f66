/*
 * Keeps a growable array of interpret workers indexed by an integer, filled by
 * setDefaultInterpretWorkers from the constructor. run does no lookup itself; it hands this
 * interpreter to the node's own run method.
 */
package com.rensaza.expression.core.interpreter;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;

public abstract class AbstractInterpreter implements IInterpreter {
    protected IInterpretWorker[] workers;
    protected int initCapacity = 10;
    
    /**
     * Creates the array at initCapacity on first use and grows it to capacity + 3 when it is too
     * short, copying the old slots. For example, length 10 with capacity 11 gives length 14.
     */
    protected void ensureCapacity(int capacity) {
        if (workers == null) {
            workers = new IInterpretWorker[initCapacity];
        }
        if (workers.length <= capacity) {
            IInterpretWorker[] newWorkers = new IInterpretWorker[capacity + 3];
            System.arraycopy(workers, 0, newWorkers, 0, workers.length);
            workers = newWorkers;
        }
        
    }
    
    public AbstractInterpreter() {
        // Called before any subclass constructor body or field initializer runs, so subclass
        // fields are not yet set here.
        setDefaultInterpretWorkers();
    }
    
    public IInterpretWorker getInterpretWorker(int nodeIndex) {
        // There is no bounds check: an index at or past the array length throws, and an
        // unregistered slot gives null.
        return workers[nodeIndex];
    }
    
    public void addInterpretWorker(int nodeIndex, IInterpretWorker worker) {
        ensureCapacity(nodeIndex + 1);
        workers[nodeIndex] = worker;
    }
    
    public Object run(IEngineContext engineContext, INode node) {
        return node.run(engineContext, this);
    }
    
    public abstract void setDefaultInterpretWorkers();
}
