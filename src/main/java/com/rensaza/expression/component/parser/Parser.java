/*
 * Turns an expression string into an AST. The string is encoded as a UTF-8 stream, the shared
 * ASTFactory gets the caller's configuration, and the stream is run through the generated parser.
 * Errors from the generated parser and token manager are rethrown as the project's ParseException,
 * with a message naming the line, column and full expression. Subclasses replace only the
 * protected parse step to use another grammar.
 */
package com.rensaza.expression.component.parser;

import com.rensaza.expression.component.ast.ASTFactory;
import com.rensaza.expression.component.parser.javacc.JParser;
import com.rensaza.expression.component.parser.javacc.Token;
import com.rensaza.expression.component.parser.javacc.TokenMgrError;
import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.lang.ParseException;
import com.rensaza.expression.core.parser.IParser;
import com.rensaza.expression.util.IOUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Parser implements IParser {

    ASTFactory astFactory = new ASTFactory();

    String errorPatternStr = "(Lexical error at line )(\\d+)(, column )(\\d+)(\\.  Encountered: )(.+)";

    /**
     * DOTALL lets the final group span line breaks in the encountered text.
     */
    Pattern errorPattern = Pattern.compile(errorPatternStr, Pattern.DOTALL);

    /**
     * A null expression is rejected up front with IllegalArgumentException.
     */
    public INode parse(Configuration configuration, String expression) {
        if (expression == null) {
            throw new IllegalArgumentException("表达式语句不能为空");
        }

        InputStream in = null;
        try {
            in = IOUtil.toInputStream(expression, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ParseException(e);
        }

        // The factory is a field reused across calls, so its configuration is set again before
        // each parse.
        astFactory.setConfiguration(configuration);

        try {
            return parse(in, astFactory);
        } catch (com.rensaza.expression.component.parser.javacc.ParseException e) {
            // currentToken is the last token accepted, so its next token is where parsing failed,
            // and that token's position is reported.
            Token token = e.currentToken;
            StringBuilder mesg = new StringBuilder();
            mesg.append("语法错误。");
            mesg.append("第");
            mesg.append(token.next.beginLine);
            mesg.append("行");
            mesg.append("第");
            mesg.append(token.next.beginColumn);
            mesg.append("个字符。");
            mesg.append("表达式：");
            mesg.append(expression);
            throw new ParseException(mesg.toString());
        } catch (TokenMgrError e) {
            Matcher m = errorPattern.matcher(e.getMessage());
            StringBuffer mesg = new StringBuffer();
            // If the message does not match the pattern, only the expression is reported, with no
            // position.
            if (m.find()) {
                mesg.append("语法错误。");
                mesg.append("第" + m.group(2) + "行");
                mesg.append("第" + m.group(4) + "个字符。");
            }
            mesg.append("表达式：");
            mesg.append(expression);
            throw new ParseException(mesg.toString());
        }
    }

    /**
     * Runs the generated parser over the stream; the JQ parser overrides this with its grammar.
     */
    protected INode parse(InputStream in, ASTFactory astFactory) throws com.rensaza.expression.component.parser.javacc.ParseException {
        // A new generated parser is made for each call, reading the stream as UTF-8 and building
        // nodes through the given factory.
        JParser parser = new JParser(in, "UTF-8");
        parser.setASTFactory(astFactory);
        return parser.parse();
    }
}
