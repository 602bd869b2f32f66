/*
 * Loads operator-to-function name pairs into one of three Configuration maps (infix, prefix or
 * enclose), chosen by the type given to the constructor. When the container element ends, each
 * child's name attribute becomes a key and its function attribute the value, and then the
 * container is detached. One instance serves one type, so each operator table needs its own
 * handler.
 */
package com.rensaza.expression.config.sax;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.lang.ExpressionException;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.ElementHandler;
import org.dom4j.ElementPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperatorHandler implements ElementHandler {
    static final Logger logger = LoggerFactory.getLogger(OperatorHandler.class);
    Configuration configuration;
    
    public static final int TYPE_INFIX = 1;
    public static final int TYPE_PREFIX = 2;
    public static final int TYPE_ENCLOSE = 3;
    
    /**
     * Fixed at construction; it must be TYPE_INFIX, TYPE_PREFIX or TYPE_ENCLOSE.
     */
    int type;
    
    public OperatorHandler(Configuration configuration, int type) {
        this.configuration = configuration;
        this.type = type;
    }
    
    @Override
    public void onStart(ElementPath elementPath) {
    }
    
    @Override
    public void onEnd(ElementPath elementPath) {
        Element element = elementPath.getCurrent();
        // Iterates all child elements whatever their tag, so any child is read as an operator
        // entry.
        Iterator iter = element.elementIterator();
        Element operator;
        switch (type) {
            case TYPE_INFIX:
                while (iter.hasNext()) {
                    operator = (Element) iter.next();
                    configuration.getInfixOperatorFunctionNameMap().put(operator.attributeValue("name"), operator.attributeValue("function"));
                }
                break;
            case TYPE_PREFIX:
                while (iter.hasNext()) {
                    operator = (Element) iter.next();
                    configuration.getPrefixOperatorFunctionNameMap().put(operator.attributeValue("name"), operator.attributeValue("function"));
                }
                break;
            case TYPE_ENCLOSE:
                while (iter.hasNext()) {
                    operator = (Element) iter.next();
                    configuration.getEncloseOperatorFunctionNameMap().put(operator.attributeValue("name"), operator.attributeValue("function"));
                }
                break;
            default:
                // An unknown type fails only when an element ends, not in the constructor, and the
                // element is then left attached.
                throw new ExpressionException("系统错误，未指定运算符类型");
        }
        element.detach();
    }
    
}
