/*
 * A function that is called with plain argument values and returns a result.
 */
package com.rensaza.expression.core.function;

public interface IValueFunction extends IFunction {
    Object run(Object... args);
}
