/*
 * A collector built on AbstractItemCollector whose init installs the naming-object interpreter, so
 * running it gathers naming-object literals instead of computing a value.
 */
package com.rensaza.expression.component.tool.namingobjectcollect;

import com.rensaza.expression.component.tool.AbstractItemCollector;
import com.rensaza.expression.core.engine.IEngineContext;

/**
 * 描述：命名对象收集器<br>
 * 
 */
public class NamingObjectCollector extends AbstractItemCollector {

    /**
     * 构造函数
     * 
     * @param configName 配置名称
     */
    public NamingObjectCollector(String configName) {
        // Both constructors only forward to the superclass, by configuration name here or with an
        // existing engine context below.
        super(configName);
    }

    /**
     * 构造函数
     * 
     * @param engineContext 计算机上下文对象
     */
    public NamingObjectCollector(IEngineContext engineContext) {
        super(engineContext);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // 设置一个可以收集命名对象的解释器
        this.setInterpreter(new CollectNamingObjectInterpreter());
    }

}
