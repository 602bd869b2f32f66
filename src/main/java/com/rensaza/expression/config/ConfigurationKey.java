package com.rensaza.expression.config;

/**
 * 描述：Configuration中保存的key的定义<br>
 * 
 */
public class ConfigurationKey {

    /** 配置名称 */
    public static final String CONFIG_NAME = "config.name";
    /** 引擎的名称 */
    public static final String ENGINE = "engine";
    /** 跟踪字面量的解释器引擎 */
    public static final String ENGINE_TRACELITERALINTERPRETER = "engine.traceliteralinterpreter";
    /** 是否使用BigDecimal进行计算 */
    public static final String USE_BIGDECIMAL = "use.bigdecimal";
    /** 表达式中的函数名称是否忽略大小写 */
    public static final String FUNCTION_IGNORE_CASE = "function.ignoreCase";
    /** 是否跟踪命名对象 */
    public static final String TRACE_NAMINGOBJECT = "trace.namingobject";
    /** 是否跟踪方法的调用 */
    public static final String TRACE_METHOD_INVOCATION = "trace.methodInvocation";
    /** 是否跟踪运算符的调用 */
    public static final String TRACE_OPERATOR = "trace.operator";
    /** 是否跟踪括号的调用 */
    public static final String TRACE_BRACKET = "trace.bracket";

}
