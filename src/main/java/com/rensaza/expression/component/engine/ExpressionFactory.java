/*
 * Builds engines, interpreters and contexts from a named configuration by reading class names from
 * it and creating those classes by reflection. createAssembledEngineContext pairs a new
 * EngineContext with an engine from createEngine, which also passes the engine its Configuration.
 * createTraceLiteralInterpreter does not set any configuration on its result.
 * shalldowCloneEngineContext derives a context whose entry chain has one extra object in front.
 * Any failure while creating a class is rethrown wrapped in ExpressionException.
 */
package com.rensaza.expression.component.engine;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.config.ConfigurationFactory;
import com.rensaza.expression.config.ConfigurationKey;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.util.ClassUtil;

/**
 * 生成器工厂类。
 *
 */
public class ExpressionFactory {
	
	/**
	 * Creates the class named under ENGINE_TRACELITERALINTERPRETER in the named configuration, and
	 * returns it without a configuration.
	 */
	public static IInterpreter createTraceLiteralInterpreter(String configName) {
		Configuration c = ConfigurationFactory.getConfiguration(configName);
		
		String interpreterClassName = (String)c.get(ConfigurationKey.ENGINE_TRACELITERALINTERPRETER);
		
		IInterpreter interpreter;
		try {
			interpreter = (IInterpreter)ClassUtil.newInstance(interpreterClassName);
		} catch (Exception e) {
			throw new ExpressionException(e);
		}
		return interpreter;
	}
	
	/**
	 * 生成配置的执行单元。
	 * 
	 * @param configName 使用的配置文件名称。
	 * @return 执行单元。
	 */
	public static IEngine createEngine(String configName) {
		Configuration c = ConfigurationFactory.getConfiguration(configName);
		
		String engineClassName = (String)c.get(ConfigurationKey.ENGINE);
		
		IEngine engine;
		try {
			engine = (IEngine)ClassUtil.newInstance(engineClassName);
		} catch (Exception e) {
			throw new ExpressionException(e);
		}
		// The engine keeps the Configuration it was built from, so callers can later call
		// getConfiguration().getConfigName() to build further parts from the same configuration.
		engine.setConfiguration(c);
		
		return engine;
	}

	/**
	 * 生成有配置的上下文。
	 * 
	 * @param configName 使用的配置文件名称。
	 * @return 有配置信息的上下文。
	 * @see ConfigurationFactory
	 */
	public static IEngineContext createAssembledEngineContext(String configName) {
		IEngineContext engineContext = new EngineContext();
		engineContext.setEngine(createEngine(configName));
		return engineContext;
	}

	/**
	 * 生成<code>context</code>的一个浅复制（shalldow clone）的一个实例，并将<code>contextObject</code>追加到构建类的根元素，
	 * 使其成为<code>clone</code>的上下文栈的最高元素。
	 * <p>
	 * {@link IEngineContext#shalldowClone()}
	 * 
	 * @param context 等待复制的构建类。
	 * @param contextObject 等待追加的对象上下文。
	 * @return 构建类实例。
	 */
	public static IEngineContext shalldowCloneEngineContext(IEngineContext context, Object contextObject) {
		IEngineContext clone = context.shalldowClone();
		if (contextObject != null) {
			ContextEntry ce = new ContextEntry(contextObject);
			
			// The new entry links to the source context's chain, so the original entries stay
			// reachable behind the added object. A null contextObject leaves the clone exactly as
			// shalldowClone returned it.
			ce.setNext(context.getContextEntry());
			clone.setContextEntry(ce);
		}
		return clone;
	}

}
