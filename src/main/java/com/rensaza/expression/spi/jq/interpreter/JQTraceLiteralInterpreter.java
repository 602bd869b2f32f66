/*
 * Maps the same seven JQ node indexes as JQInterpreter, but to the trace-literal worker family.
 * Shared trace-literal workers handle the root, variable, operator and method invocation nodes,
 * and JQ-specific trace-literal workers handle the bracket, bracket variable and bracket wildcard
 * value nodes.
 */
package com.rensaza.expression.spi.jq.interpreter;

import com.rensaza.expression.component.interpreter.traceliteralworker.MethodInvocationTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.OperatorTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.RootTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.VariableTraceLiteralWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketTraceLiteralWorker;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketVariableTraceLiteralWorker;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketWildcardValueTraceLiteralWorker;

public class JQTraceLiteralInterpreter extends AbstractInterpreter {
    
    /**
     * Every index here matches one registered in the other two JQ interpreters, so this mapping
     * differs from them only in which worker family handles each node; a new node kind needs an
     * entry in all three.
     */
    @Override
    public void setDefaultInterpretWorkers() {
        addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableTraceLiteralWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueTraceLiteralWorker());
    }
    
}
