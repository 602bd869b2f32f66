/*
 * Builds the tracing JQ engine. The constructor calls init, which fits TraceEngine with a JQParser
 * and a JQTraceInterpreter.
 */
package com.rensaza.expression.spi.jq.engine;

import com.rensaza.expression.component.engine.TraceEngine;
import com.rensaza.expression.spi.jq.interpreter.JQTraceInterpreter;
import com.rensaza.expression.spi.jq.parser.JQParser;

/**
 * JQTraceEngine
 *
 */
public class JQTraceEngine extends TraceEngine {

    public JQTraceEngine() {
        init();
    }

    @Override
    public void init() {
        parser = new JQParser();
        interpreter = new JQTraceInterpreter();
    }

}
