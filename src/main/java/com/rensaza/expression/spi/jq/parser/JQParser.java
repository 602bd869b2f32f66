/*
 * Parses JQ formula text by handing the input stream to JQJParser, together with the caller's AST
 * factory, which builds the tree nodes.
 */
package com.rensaza.expression.spi.jq.parser;

import com.rensaza.expression.component.ast.ASTFactory;
import com.rensaza.expression.component.parser.Parser;
import com.rensaza.expression.component.parser.javacc.JQJParser;
import com.rensaza.expression.component.parser.javacc.ParseException;
import com.rensaza.expression.core.ast.INode;

import java.io.InputStream;

/**
 * JQ公式解析器：与Parser相同的错误处理，使用JQ语法
 */
public class JQParser extends Parser {

    @Override
    protected INode parse(InputStream in, ASTFactory astFactory) throws ParseException {
        // The stream is always decoded as UTF-8, whatever the platform's default charset is.
        JQJParser parser = new JQJParser(in, "UTF-8");
        parser.setASTFactory(astFactory);
        return parser.parse();
    }
}
