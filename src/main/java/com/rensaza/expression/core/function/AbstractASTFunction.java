/*
 * Empty base for functions that receive argument nodes; subclasses supply run.
 */
package com.rensaza.expression.core.function;

public abstract class AbstractASTFunction implements IASTFunction {
    
}
