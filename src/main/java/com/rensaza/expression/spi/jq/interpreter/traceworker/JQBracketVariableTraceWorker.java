/*
 * Inherits the parent worker unchanged, so tracing still raises the unsupported-expression error.
 */
package com.rensaza.expression.spi.jq.interpreter.traceworker;

import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketVariableWorker;

public class JQBracketVariableTraceWorker extends JQBracketVariableWorker{

}
