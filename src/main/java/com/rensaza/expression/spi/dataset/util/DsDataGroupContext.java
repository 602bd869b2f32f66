/*
 * Serves as an expression context for a grouped data set, answering a column name with that
 * column's values from every row as one array. Results are cached per name. setDsData replaces
 * both the data and the cache, so it must be called before get.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.component.context.ISimpleContext;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.spi.dataset.model.DsColumnSet;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DsDataGroupContext implements ISimpleContext {

	DsData dsData;
	
	Map<String, Object[]> cacheMap = new HashMap<String, Object[]>();
	
	/**
	 * 把列值转换为数组
	 */
	public Object get(String columnName) {
		Object[] columnValues = cacheMap.get(columnName);
		// Repeated lookups return the same cached array instance, so later callers see any change
		// made to it.
		if(columnValues != null) return columnValues;
		
		DsColumnSet columnSet = dsData.getMetaData().getColumnSet();
		Integer columnIndex = columnSet.getColumnIndex(columnName);
		// A name missing from the column set fails here instead of giving a null result.
		if(columnIndex == null) throw new UndefinedObjectException("未定义的对象："+columnName);

		List<Object> list = new ArrayList<Object>();
		Iterator<DsRow> rowIterator = dsData.getRowSet().iterator();
		DsRow row = null;
		while(rowIterator.hasNext()){
			row = rowIterator.next();
			list.add(row.getObject(columnIndex.intValue()));
		}
		columnValues = list.toArray();
		cacheMap.put(columnName, columnValues);
		return columnValues;
	}
	
	public DsData getDsData() {
		return dsData;
	}
	
	public void setDsData(DsData dsData) {
		this.dsData = dsData;
		this.cacheMap = new HashMap<String, Object[]>();
	}
	
}
