package com.rensaza.expression.component.model;

import com.rensaza.expression.component.context.TraceEntry;

/**
 * 赋值表达式的结果：左侧节点、键（[]中的名称）和值
 */
public class AssignmentResult extends TraceEntry {
}
