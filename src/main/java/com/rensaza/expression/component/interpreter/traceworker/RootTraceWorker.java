package com.rensaza.expression.component.interpreter.traceworker;

import com.rensaza.expression.component.interpreter.worker.RootWorker;

/**
 * 解释根节点
 */
public class RootTraceWorker extends RootWorker {

}
