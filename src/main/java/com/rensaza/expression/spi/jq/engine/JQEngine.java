/*
 * Builds the standard JQ engine: the constructor calls init, which fits Engine with a JQParser and
 * a JQInterpreter.
 */
package com.rensaza.expression.spi.jq.engine;

import com.rensaza.expression.component.engine.Engine;
import com.rensaza.expression.spi.jq.interpreter.JQInterpreter;
import com.rensaza.expression.spi.jq.parser.JQParser;

/**
 * JQEngine
 *
 */
public class JQEngine extends Engine {

    public JQEngine() {
        init();
    }

    @Override
    public void init() {
        parser = new JQParser();
        interpreter = new JQInterpreter();
    }

}
