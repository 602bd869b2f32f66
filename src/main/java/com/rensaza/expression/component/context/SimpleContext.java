/*
 * Map-backed name lookup. get throws UndefinedObjectException when a key is absent or mapped to
 * null, so storing null makes a name read as undefined.
 */
package com.rensaza.expression.component.context;

import com.rensaza.expression.core.lang.UndefinedObjectException;

import java.util.HashMap;
import java.util.Map;

/**
 * 简单数据容器
 */
public class SimpleContext implements ISimpleContext {
	protected Map<String, Object> dataMap = new HashMap<String, Object>();

	public Object get(String key) {
		Object v = dataMap.get(key);
		if (v == null) {
			throw new UndefinedObjectException("未定义的对象：" + key);
		}
		return v;
	}

	public void put(String key, Object value) {
		dataMap.put(key, value);
	}
}
