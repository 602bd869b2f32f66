package com.rensaza.expression.spi.jq.interpreter;

import com.rensaza.expression.component.interpreter.traceworker.MethodInvocationTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.OperatorTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.RootTraceWorker;
import com.rensaza.expression.component.interpreter.traceworker.VariableTraceWorker;
import com.rensaza.expression.core.interpreter.AbstractInterpreter;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketTraceWorker;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketVariableTraceWorker;
import com.rensaza.expression.spi.jq.interpreter.traceworker.JQBracketWildcardValueTraceWorker;

/**
 * Trace variant of JQInterpreter. It registers the trace counterpart of each worker at the same
 * slot index, so the two lists must change together.
 */
public class JQTraceInterpreter extends AbstractInterpreter {
    
    @Override
    public void setDefaultInterpretWorkers() {
        addInterpretWorker(0, new RootTraceWorker());
        addInterpretWorker(1, new VariableTraceWorker());
        addInterpretWorker(2, new OperatorTraceWorker());
        addInterpretWorker(3, new MethodInvocationTraceWorker());
        addInterpretWorker(4, new JQBracketTraceWorker());
        addInterpretWorker(5, new JQBracketVariableTraceWorker());
        addInterpretWorker(6, new JQBracketWildcardValueTraceWorker());
    }
    
}
