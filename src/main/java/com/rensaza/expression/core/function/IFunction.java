/*
 * Marker type with no methods; FunctionHandler casts each configured function class to it.
 */
package com.rensaza.expression.core.function;

public interface IFunction {
    
}
