/*
 * Inherits the parent worker unchanged, so tracing a wildcard value still raises the
 * unsupported-expression error.
 */
package com.rensaza.expression.spi.jq.interpreter.traceworker;

import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketWildcardValueWorker;

public class JQBracketWildcardValueTraceWorker extends JQBracketWildcardValueWorker{

}
