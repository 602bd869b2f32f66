/*
 * Loads an XML configuration file into a Configuration by binding dom4j handlers to element paths
 * and then parsing the stream, so each matching element is handled as it is read.
 * getFileInputStream resolves the path either from the classpath root or relative to the
 * Expression class. The include handler receives this reader itself.
 */
package com.rensaza.expression.config;

import com.rensaza.expression.Expression;
import com.rensaza.expression.config.sax.FunctionHandler;
import com.rensaza.expression.config.sax.IncludeHandler;
import com.rensaza.expression.config.sax.OperatorHandler;
import com.rensaza.expression.config.sax.PropertyHandler;
import com.rensaza.expression.core.lang.ExpressionException;

import java.io.IOException;
import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * 描述：配置文件读取器<br>
 * 
 */
public class ConfigReader {

    /** 配置对象 */
    Configuration configuration;

    /**
     * 构造函数
     * 
     * @param configuration 配置对象
     */
    public ConfigReader(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * 读取配置文件路径
     * 
     * @param path 配置文件路径
     */
    public void read(String path) throws Exception {
        
        // 构造SAX解析器，不进行严格校验
        SAXReader reader = new SAXReader(false);
        // 不解析外部实体
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // With external general and parameter entities turned off, entity references cannot pull
        // outside content into the parse.
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // 设置解析处理器，运算符类型：1中缀、2前缀、3封闭
        reader.addHandler("/expression-config/include", new IncludeHandler(this));
        // Each handler is bound to an absolute path under expression-config; elements at any other
        // position trigger no handler.
        reader.addHandler("/expression-config/property", new PropertyHandler(configuration));
        reader.addHandler("/expression-config/functions/function", new FunctionHandler(configuration));
        reader.addHandler("/expression-config/infix-operator", new OperatorHandler(configuration, OperatorHandler.TYPE_INFIX));
        reader.addHandler("/expression-config/prefix-operator", new OperatorHandler(configuration, OperatorHandler.TYPE_PREFIX));
        reader.addHandler("/expression-config/enclose-operator", new OperatorHandler(configuration, OperatorHandler.TYPE_ENCLOSE));
        
        // 取得配置文件
        InputStream is = getFileInputStream(path);
        // A resource that is not found comes back as null rather than an exception, so it is
        // turned into an ExpressionException that names the path.
        if (is == null) {
            throw new ExpressionException("配置文件路径错误：" + path);
        }
        // 读取Document对象
        Document document = null;
        try {
            document = reader.read(is);
        } catch (DocumentException e) {
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }

        // The handlers ran during reader.read, so the parsed tree is no longer needed. If read
        // throws, execution never reaches this line.
        document.clearContent();
        
    }
    
    /**
     * 通过path获取文件流，主要是定位是classpath中的还是file文件系统的
     * 
     * @param path 相对路径
     * @return 文件流
     */
    public InputStream getFileInputStream(String path) {
        InputStream is = null;
        // The prefix is 10 characters, so "classpath:conf/expr.xml" becomes "conf/expr.xml",
        // looked up from the class loader root. Other paths go through Class.getResourceAsStream,
        // relative to the Expression package unless they start with "/".
        if (path.startsWith("classpath:")) {
            String p = path.substring(10);
            is = Expression.class.getClassLoader().getResourceAsStream(p);
        } else {
            is = Expression.class.getResourceAsStream(path);
        }
        return is;
    }

}
