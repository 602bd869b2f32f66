/*
 * Holds the engine's settings: a string-keyed property map, a map from function name to a chain of
 * same-name FunctionEntry objects, and three operator function-name maps. applyConfigPath loads a
 * file through ConfigReader and then refreshes three cached fields from the properties. Code that
 * puts properties directly must call resetCacheInfo before the cached getters reflect them. clone
 * copies every map but shares the values inside them.
 */
package com.rensaza.expression.config;

import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.lang.ExpressionException;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：配置对象<br>
 * 
 */
public class Configuration implements Cloneable {

    /** 属性Map */
    protected Map<String, Object> propertyMap = new HashMap();
    /** 函数定义对象Map */
    protected Map<String, FunctionEntry> functionEntryMap = new HashMap();
    /** 中缀运算符的函数名称Map */
    protected Map<String, String> infixOperatorFunctionNameMap = new HashMap();
    /** 前缀运算符的函数名称Map */
    protected Map<String, String> prefixOperatorFunctionNameMap = new HashMap();
    /** 封闭运算符的函数名称Map */
    protected Map<String, String> encloseOperatorFunctionNameMap = new HashMap();

    /**
     * Cached copies of properties, filled only by resetCacheInfo; in a new instance they hold null
     * and false until then.
     */
    protected String configName;
    protected boolean useBigDecimal;
    protected boolean functionIgnoreCase;

    /** 
     * 构造函数
     */
    public Configuration() {
    }

    /**
     * 构造函数
     * 
     * @param rhs Configuration对象
     */
    public Configuration(Configuration rhs) {
        // 这个构造函数不克隆函数定义对象
        this.propertyMap.putAll(rhs.getPropertyMap());
        // 清除配置名称
        this.propertyMap.remove(ConfigurationKey.CONFIG_NAME);
    }

    /**
     * 应用配置文件url<br>
     * 
     * @param url
     */
    public void applyConfigPath(String url) {
        // Any failure while reading, including a path that is not found, is rethrown as an
        // ExpressionException, and the cached fields are then left unchanged.
        ConfigReader reader = new ConfigReader(this);
        try {
            reader.read(url);
        } catch (Exception e) {
            throw new ExpressionException(e);
        }
        // Runs after reading, so values put into the property map during parsing are picked up by
        // the cached getters.
        this.resetCacheInfo();
    }

    /**
     * 克隆配置对象<br>
     * 
     * @return
     */
    @Override
    public Configuration clone() {

        Configuration config = null;
        try {
            // CloneNotSupportedException cannot occur, because the class implements Cloneable.
            // super.clone also copies the cached fields.
            config = (Configuration) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // 简单属性，克隆Map对象，但是不克隆Map中的元素
        Map propertyMap = new HashMap();
        propertyMap.putAll(this.propertyMap);
        config.propertyMap = propertyMap;

        // 函数定义对象，克隆Map对象，但是不克隆Map中的元素
        Map functionEntryMap = new HashMap();
        // The new maps keep the same FunctionEntry and value objects. Appending a same-name
        // function to the clone through setNext therefore also extends the chain the original
        // sees.
        functionEntryMap.putAll(this.functionEntryMap);
        config.functionEntryMap = functionEntryMap;

        // 运算符的函数名称Map，同样克隆Map对象
        config.infixOperatorFunctionNameMap = new HashMap(this.infixOperatorFunctionNameMap);
        config.prefixOperatorFunctionNameMap = new HashMap(this.prefixOperatorFunctionNameMap);
        config.encloseOperatorFunctionNameMap = new HashMap(this.encloseOperatorFunctionNameMap);

        return config;
    }

    /**
     * 通过key获取value
     * 
     * @param key
     * @return
     */
    public Object get(String key) {
        return this.propertyMap.get(key);
    }

    /**
     * 放入属性
     * 
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        this.propertyMap.put(key, value);
    }

    /**
     * 将属性转为boolean
     * 
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean boolValue(String key, boolean defaultValue) {
        // A missing key returns the default. A stored value that is not a Boolean makes the cast
        // throw ClassCastException.
        Boolean b = (Boolean) this.propertyMap.get(key);
        if (b == null) {
            return defaultValue;
        } else {
            return b;
        }
    }

    /**
     * 添加函数定义信息<br>
     * 
     * @param functionEntry 函数定义体
     */
    public void addFunctionEntry(FunctionEntry functionEntry) {

        String name = functionEntry.getName();
        if (name == null || "".equals(name)) {
            throw new ExpressionException("函数名称未定义");
        }

        // This check reads the property map with a default of true, not the cached field, so "Max"
        // is stored under "max" even before resetCacheInfo has run.
        if (boolValue(ConfigurationKey.FUNCTION_IGNORE_CASE, true)) {
            name = name.toLowerCase();
        }

        FunctionEntry oldFunctionEntry = functionEntryMap.get(name);
        // An entry with an existing key is appended, not replaced. With max -> A already stored,
        // adding B walks from A until getNext is null and sets A.next = B, giving A -> B.
        if (oldFunctionEntry != null) {
            // 同名函数，放到尾部
            FunctionEntry tail = null;

            while (true) {
                tail = oldFunctionEntry.getNext();
                if (tail == null) {
                    break;
                }
                oldFunctionEntry = tail;
            }
            oldFunctionEntry.setNext(functionEntry);
        } else {
            functionEntryMap.put(name, functionEntry);
        }

    }

    /**
     * 获取函数定义<br>
     * 
     * @param name 函数名称
     * @return 函数定义
     */
    public FunctionEntry getFunctionEntry(String name) {
        if (name == null) {
            throw new ExpressionException("函数名为null");
        }

        // Lowercasing here uses the cached functionIgnoreCase, which is false until resetCacheInfo
        // has run.
        if (functionIgnoreCase) {
            name = name.toLowerCase();
        }

        FunctionEntry functionEntry = functionEntryMap.get(name);
        if (functionEntry == null) {
            throw new ExpressionException("未定义的函数：" + name);
        }

        // Returns the head of the chain; later same-name entries are reached through getNext.
        return functionEntry;
    }

    public Map<String, Object> getPropertyMap() {
        return propertyMap;
    }

    public void setPropertyMap(Map<String, Object> propertyMap) {
        this.propertyMap = propertyMap;
    }

    public Map<String, FunctionEntry> getFunctionEntryMap() {
        return functionEntryMap;
    }

    public void setFunctionEntryMap(Map<String, FunctionEntry> functionEntryMap) {
        this.functionEntryMap = functionEntryMap;
    }

    public Map<String, String> getInfixOperatorFunctionNameMap() {
        return infixOperatorFunctionNameMap;
    }

    public void setInfixOperatorFunctionNameMap(Map<String, String> infixOperatorFunctionNameMap) {
        this.infixOperatorFunctionNameMap = infixOperatorFunctionNameMap;
    }

    public Map<String, String> getPrefixOperatorFunctionNameMap() {
        return prefixOperatorFunctionNameMap;
    }

    public void setPrefixOperatorFunctionNameMap(Map<String, String> prefixOperatorFunctionNameMap) {
        this.prefixOperatorFunctionNameMap = prefixOperatorFunctionNameMap;
    }

    public Map<String, String> getEncloseOperatorFunctionNameMap() {
        return encloseOperatorFunctionNameMap;
    }

    public void setEncloseOperatorFunctionNameMap(Map<String, String> encloseOperatorFunctionNameMap) {
        this.encloseOperatorFunctionNameMap = encloseOperatorFunctionNameMap;
    }

    /**
     * 用于重新设置配置的缓存信息
     */
    public void resetCacheInfo() {
        this.configName = (String) propertyMap.get(ConfigurationKey.CONFIG_NAME);
        // Unboxing throws NullPointerException if use.bigdecimal or function.ignoreCase is absent,
        // and ClassCastException if either one is not a Boolean. A missing config.name just leaves
        // configName null.
        this.useBigDecimal = (Boolean) propertyMap.get(ConfigurationKey.USE_BIGDECIMAL);
        this.functionIgnoreCase = (Boolean) propertyMap.get(ConfigurationKey.FUNCTION_IGNORE_CASE);
    }

    public String getConfigName() {
        return this.configName;
    }

    public boolean isUseBigDecimal() {
        return this.useBigDecimal;
    }

    public boolean isFunctionIgnoreCase() {
        return this.functionIgnoreCase;
    }

}
