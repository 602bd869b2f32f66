/*
 * Base for functions whose arguments are expression source strings. Its helpers parse such a
 * string with the context's engine and run it with the engine's interpreter. The by-node
 * operations are left to subclasses, and each default throws.
 */
package com.rensaza.expression.spi.jq.function;

import com.rensaza.expression.component.interpreter.TraceLiteralHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;

public abstract class AbstractJQBHasStringExprArgFunction extends AbstractASTFunction implements IJQBHasStringExprArgFunction {

    /**
     * Parses exp and runs it. The value is discarded, so whatever is collected comes from what the
     * run records in engineContext.
     */
    protected void collectNumberFromExp(IEngineContext engineContext,String exp){
        IEngine engine=engineContext.getEngine();
        INode node= engine.parse(exp);
        node.run(engineContext,engine.getInterpreter());
    }

    protected void collectZbFromExp(IEngineContext engineContext,String exp){
        IEngine engine=engineContext.getEngine();
        INode node= engine.parse(exp);
        node.run(engineContext,engine.getInterpreter());
    }

    /**
     * Returns the text that running exp appends to the shared convert-number buffer, then cuts the
     * buffer back to its old length. For example, with 10 characters already buffered, a run that
     * appends "zb('A')" returns "zb('A')" and leaves 10 characters in the buffer.
     */
    protected String getNumberConvertedExp(IEngineContext engineContext,String exp){
        ContextEntry contextEntry=engineContext.getContextEntry();
        IJQBConvertNumberContext jqbConvertNumberContext= JQBConvertNumberContextHelper.findContext(contextEntry);
        StringBuilder sb=jqbConvertNumberContext.getStringBuf();
        int start=sb.length();
        IEngine engine=engineContext.getEngine();
        INode node= engine.parse(exp);
        node.run(engineContext,engine.getInterpreter());
        String result=sb.substring(start);
        // Truncating lets the caller re-append the captured text, for example escaped and quoted,
        // without a duplicate copy staying in the buffer.
        sb.setLength(start);
        return result;
    }

    /**
     * Each default throws UnsupportedOperationException, whose message is the node's trace
     * literal. Subclasses that support an operation override it.
     */
    public void collectNumber(IEngineContext engineContext,INode node) {
        throw new UnsupportedOperationException(TraceLiteralHelper.getTraceLiteral(engineContext,node));
    }
    public void convertNumber(IEngineContext engineContext,INode node) {
        throw new UnsupportedOperationException(TraceLiteralHelper.getTraceLiteral(engineContext,node));
    }
    public void collectZb(IEngineContext engineContext,INode node){
        throw new UnsupportedOperationException(TraceLiteralHelper.getTraceLiteral(engineContext,node));
    }

}
