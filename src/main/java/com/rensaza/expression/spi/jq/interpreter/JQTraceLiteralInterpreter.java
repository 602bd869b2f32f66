package com.rensaza.expression.spi.jq.interpreter;

import com.rensaza.expression.component.interpreter.traceliteralworker.MethodInvocationTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.OperatorTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.RootTraceLiteralWorker;
import com.rensaza.expression.component.interpreter.traceliteralworker.VariableTraceLiteralWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketTraceLiteralWorker;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketVariableTraceLiteralWorker;
import com.rensaza.expression.spi.jq.interpreter.traceliteralworker.JQBracketWildcardValueTraceLiteralWorker;

/**
 * Trace-literal variant of JQInterpreter. Each slot holds the literal-tracing counterpart of the
 * worker at the same index in JQInterpreter and JQTraceInterpreter, so all three lists change
 * together.
 */
public class JQTraceLiteralInterpreter extends AbstractInterpreter {
    
    @Override
    public void setDefaultInterpretWorkers() {
        addInterpretWorker(0, new RootTraceLiteralWorker());
        addInterpretWorker(1, new VariableTraceLiteralWorker());
        addInterpretWorker(2, new OperatorTraceLiteralWorker());
        addInterpretWorker(3, new MethodInvocationTraceLiteralWorker());
        addInterpretWorker(4, new JQBracketTraceLiteralWorker());
        addInterpretWorker(5, new JQBracketVariableTraceLiteralWorker());
        addInterpretWorker(6, new JQBracketWildcardValueTraceLiteralWorker());
    }
    
}
