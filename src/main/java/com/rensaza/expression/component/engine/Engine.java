/*
 * Parses expression strings into syntax trees with its parser, then evaluates them by running the
 * root node with its interpreter. Parsed trees are cached by exact expression text, so repeated
 * runs of the same string skip parsing. The configuration must be set before the first parse
 * because it is handed to the parser.
 */
package com.rensaza.expression.component.engine;

import com.rensaza.expression.component.interpreter.Interpreter;
import com.rensaza.expression.component.parser.Parser;
import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.ParseException;
import com.rensaza.expression.core.parser.IParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 表达式引擎，缓存已解析的语法树
 */
public class Engine implements IEngine, Cloneable {
	/**
	 * Keyed by the exact expression string, so texts that differ only in spacing are parsed and
	 * cached separately.
	 */
	protected Map<Object, INode> astCache = new ConcurrentHashMap<Object, INode>();

	protected Configuration configuration;

	protected IParser parser;

	protected IInterpreter interpreter;

	public Engine() {
		init();
	}

	/**
	 * Called from the constructor; the setters can replace either default afterwards.
	 */
	public void init() {
		parser = new Parser();
		interpreter = new Interpreter();
	}

	public INode parse(String expString) {
		if (expString == null) {
			throw new IllegalArgumentException("表达式语句不能为空");
		}
		INode rootNode = astCache.get(expString);
		if (rootNode != null) {
			return rootNode;
		}
		// Two threads parsing the same new text can both parse it, and the later put wins.
		rootNode = parser.parse(configuration, expString);
		astCache.put(expString, rootNode);
		return rootNode;
	}

	public Object run(IEngineContext engineContext, String expString) {
		INode rootNode = parse(expString);
		if (rootNode == null) {
			throw new ParseException("表达式解析错误。");
		}
		return rootNode.run(engineContext, interpreter);
	}

	public Object run(IEngineContext engineContext, INode rootNode) {
		if (rootNode == null) {
			throw new ParseException("表达式解析错误。");
		}
		return rootNode.run(engineContext, interpreter);
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public IParser getParser() {
		return parser;
	}

	public void setParser(IParser parser) {
		this.parser = parser;
	}

	public IInterpreter getInterpreter() {
		return interpreter;
	}

	public void setInterpreter(IInterpreter interpreter) {
		this.interpreter = interpreter;
	}

	/**
	 * Object.clone copies fields only, so the clone shares this engine's cache, parser,
	 * interpreter and configuration.
	 */
	public IEngine shaddowClone() {
		Engine clonedEngine = null;
		try {
			clonedEngine = (Engine) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return clonedEngine;
	}

}
