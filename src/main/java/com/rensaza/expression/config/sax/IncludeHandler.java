/*
 * On the end of an include element, reads the file named by its file attribute through the shared
 * ConfigReader, then detaches the element. The nested read runs inside this callback, before
 * parsing continues past the element.
 */
package com.rensaza.expression.config.sax;

import com.rensaza.expression.config.ConfigReader;
import com.rensaza.expression.core.lang.ExpressionException;

import org.dom4j.Element;
import org.dom4j.ElementHandler;
import org.dom4j.ElementPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理文件包含关系
 *
 */
public class IncludeHandler implements ElementHandler {
    static final Logger logger = LoggerFactory.getLogger(IncludeHandler.class);
    ConfigReader reader;
    
    public IncludeHandler(ConfigReader reader) {
        this.reader = reader;
    }
    
    @Override
    public void onStart(ElementPath elementPath) {
    }
    
    @Override
    public void onEnd(ElementPath elementPath) {
        Element element = elementPath.getCurrent();
        String file = element.attributeValue("file");
        try {
            reader.read(file);
        } catch (Exception e) {
            // Any failure of the nested read stops the outer parse as an ExpressionException.
            throw new ExpressionException(e);
        }
        element.detach();
    }
}
