package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.spi.jq.interpreter.worker.JQBracketWildcardValueWorker;

/**
 * JQB的Wildcard的直接求值的数值转化器
 */
public class JQBracketWildcardValueEvalZbNumberWorker extends JQBracketWildcardValueWorker {

}
