/*
 * Configures the interpreter for JQ expressions by mapping each AST node index to the worker that
 * handles that kind of node. The root, variable, operator and method invocation nodes use the
 * shared component workers, while the bracket, bracket variable and bracket wildcard value nodes
 * use JQ-specific workers.
 */
package com.rensaza.expression.spi.jq.interpreter;

import com.rensaza.expression.component.interpreter.worker.MethodInvocationWorker;
import com.rensaza.expression.component.interpreter.worker.OperatorWorker;
import com.rensaza.expression.component.interpreter.worker.RootWorker;
import com.rensaza.expression.component.interpreter.worker.VariableWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.ast.JQASTConstants;
import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketVariableWorker;
import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketWildcardValueWorker;
import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketWorker;

public class JQInterpreter extends AbstractInterpreter {
    
    /**
     * Seven node indexes are registered, each to its own new worker instance; the trace and
     * trace-literal interpreters register these same indexes.
     */
    @Override
    public void setDefaultInterpretWorkers() {
        addInterpretWorker(JQASTConstants.NODE_INDEX_ROOT, new RootWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_VARIABLE, new VariableWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_OPERATOR, new OperatorWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_METHOD_INVOCATION, new MethodInvocationWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET, new JQBracketWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_VARIABLE, new JQBracketVariableWorker());
        addInterpretWorker(JQASTConstants.NODE_INDEX_JQBRACKET_WILDCARD_VALUE, new JQBracketWildcardValueWorker());
    }
    
}
