/*
 * Describes one registered function: its name, its class name, its scope and the instance that
 * runs, with next linking further entries of the same name. A lookup gives the head of the chain,
 * and callers follow next to reach the others. In the same-name run, the caller's function rejects
 * non-text arguments and largest(1, 3) still gives 3.
 */
package com.rensaza.expression.core.ast;

import com.rensaza.expression.core.function.IFunction;

/**
 * 函数定义入口。同名函数通过next连成链，按注册顺序尝试。
 */
public class FunctionEntry {
    protected String name;
    /**
     * The class name is kept as text, apart from the function instance.
     */
    protected String clazz;
    /** 1: global scope, 2: expression scope */
    protected int scope;
    protected IFunction function;
    /**
     * Null at the end of a chain.
     */
    protected FunctionEntry next;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public IFunction getFunction() {
        return function;
    }

    public void setFunction(IFunction function) {
        this.function = function;
    }

    public FunctionEntry getNext() {
        return next;
    }

    public void setNext(FunctionEntry next) {
        this.next = next;
    }
}
