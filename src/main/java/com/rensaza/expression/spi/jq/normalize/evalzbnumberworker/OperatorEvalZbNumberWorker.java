package com.rensaza.expression.spi.jq.normalize.evalzbnumberworker;

import com.rensaza.expression.component.interpreter.worker.OperatorWorker;

/**
 * JQB的Operator直接求值的数值转化器
 */
public class OperatorEvalZbNumberWorker extends OperatorWorker {

}
