/*
 * Base for value functions, with a helper for calls whose single argument is an array.
 */
package com.rensaza.expression.core.function;

public abstract class AbstractValueFunction implements IValueFunction {
    /**
     * Returns that array as Object[]; zero or several arguments, or a non-array argument, give
     * null.
     */
    protected Object[] getOnlyOneArrayArg(Object... args) {
        if (args.length != 1) {
            return null;
        }
        
        Object arg = args[0];
        
        if (!arg.getClass().isArray()) {
            return null;
        }
        
        return (Object[]) arg;
    }
}
