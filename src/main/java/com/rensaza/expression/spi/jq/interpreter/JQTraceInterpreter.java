/*
 * Maps the same seven JQ node indexes as JQInterpreter, but to the trace worker family. Shared
 * trace workers handle the root, variable, operator and method invocation nodes, and JQ-specific
 * trace workers handle the three bracket node kinds.
 */
package com.rensaza.expression.spi.jq.interpreter;

import com.rensaza.expression.component.interpreter.traceworker.MethodInvocationTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.OperatorTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.RootTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.VariableTraceWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketTraceWorker;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketVariableTraceWorker;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketWildcardValueTraceWorker;

public class JQTraceInterpreter extends AbstractInterpreter {
    
    /**
     * Keep this list in step with JQInterpreter and JQTraceLiteralInterpreter: all three register
     * the same seven indexes, so a node kind added to only one of them would be handled by that
     * interpreter alone.
     */
    @Override
    public void setDefaultInterpretWorkers() {
        addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableTraceWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueTraceWorker());
    }
    
}
