/*
 * Contract for the expression engine: parse turns source text into an INode tree, and the two run
 * methods evaluate either text or an already parsed tree against an IEngineContext. The
 * configuration, parser and interpreter it uses are exposed through getters and setters.
 */
package com.rensaza.expression.core.engine;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.parser.IParser;

public interface IEngine {
    IEngine shaddowClone();
    
    INode parse(String str);
    
    Object run(IEngineContext engineContext, String str);
    
    Object run(IEngineContext engineContext, INode node);
    
    Configuration getConfiguration();
    
    void setConfiguration(Configuration configuration);
    
    IParser getParser();
    
    void setParser(IParser parser);
    
    IInterpreter getInterpreter();
    
    void setInterpreter(IInterpreter interpreter);
}
