/*
 * Turns each configured function element into a FunctionEntry and registers it on the shared
 * Configuration when dom4j reports the element's end. The class attribute is instantiated and cast
 * to IFunction, and the name attribute is copied. The scope starts at 1 and nested property
 * children may change it. Once the entry is registered, the element is detached from its parent.
 */
package com.rensaza.expression.config.sax;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.function.IFunction;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.util.ClassUtil;

import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.ElementHandler;
import org.dom4j.ElementPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FunctionHandler implements ElementHandler {
    static final Logger logger = LoggerFactory.getLogger(FunctionHandler.class);
    Configuration configuration;
    
    public FunctionHandler(Configuration configuration) {
        this.configuration = configuration;
    }
    
    @Override
    public void onStart(ElementPath elementPath) {
    }
    
    @Override
    public void onEnd(ElementPath elementPath) {
        Element element = elementPath.getCurrent();
        String name = element.attributeValue("name");
        String clazz = element.attributeValue("class");
        
        IFunction function = null;
        
        try {
            // The cast sits inside the try, so a class that loads but does not implement IFunction
            // is also wrapped in ExpressionException, together with the class name.
            function = (IFunction) ClassUtil.newInstance(clazz);
        } catch (Exception e) {
            throw new ExpressionException("表达式函数实例化错误：" + clazz, e);
        }
        
        FunctionEntry functionEntry = new FunctionEntry();
        functionEntry.setName(name);
        functionEntry.setClazz(clazz);
        // 1: global scope, 2: expression scope
        functionEntry.setScope(1);
        functionEntry.setFunction(function);
        
        Iterator iter = element.elementIterator("property");
        while (iter.hasNext()) {
            Element property = (Element)iter.next();
            String propName = property.attributeValue("name");
            String propValue = property.attributeValue("value");
            // Only the exact pair name="scope", value="expression" sets scope 2. Other properties
            // are ignored, and a later scope property cannot set it back to 1.
            if ("scope".equals(propName) && "expression".equals(propValue)) {
                functionEntry.setScope(2);
            }
        }
        
        configuration.addFunctionEntry(functionEntry);
        // Removes the handled element from its parent once its data is copied, so the tree does
        // not keep it.
        element.detach();
    }
    
}
