/*
 * Stores one key/value setting in the shared Configuration for each property element, then
 * detaches the element. The key comes from attribute k, and the value from attribute v or, if that
 * is absent, from the element text.
 */
package com.rensaza.expression.config.sax;

import com.rensaza.expression.config.Configuration;

import org.dom4j.Element;
import org.dom4j.ElementHandler;
import org.dom4j.ElementPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyHandler implements ElementHandler {
    static final Logger logger = LoggerFactory.getLogger(PropertyHandler.class);
    Configuration configuration;
    
    public PropertyHandler(Configuration configuration) {
        this.configuration = configuration;
    }
    
    @Override
    public void onStart(ElementPath elementPath) {
    }
    
    @Override
    public void onEnd(ElementPath elementPath) {
        Element element = elementPath.getCurrent();
        
        String k = element.attributeValue("k");
        String v = element.attributeValue("v");
        if (v == null) {
            // The text is used as is; for example " true " with spaces is not matched below and
            // stays a String.
            v = element.getText();
        }
        Object val;
        // Only the exact lower-case "true" and "false" become Boolean; "TRUE" or "1" stay Strings.
        if ("true".equals(v)) {
            val = Boolean.TRUE;
        } else if ("false".equals(v)) {
            val = Boolean.FALSE;
        } else {
            val = v;
        }
        
        configuration.put(k, val);
        
        element.detach();
    }
}
