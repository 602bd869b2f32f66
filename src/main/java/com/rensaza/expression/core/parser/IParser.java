/*
 * Parses an expression string into an AST root node under the given Configuration.
 */
package com.rensaza.expression.core.parser;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.INode;

/**
 * 表达式解析接口
 */
public interface IParser {

    INode parse(Configuration conf, String expression);
}
