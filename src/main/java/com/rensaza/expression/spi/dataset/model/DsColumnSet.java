/*
 * Keeps the ordered list of a data set's columns and turns a column name into its position in that
 * list. Columns are appended through the addColumn overloads. getColumnIndex builds a
 * name-to-position map on first use and reuses it afterwards, so after the list changes
 * clearColumnCache must be called before lookups show the change. Equality and text form depend on
 * the column list alone.
 */
package com.rensaza.expression.spi.dataset.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据集列集合
 */
public class DsColumnSet {
	
	/**
	 * 数据列集合
	 */
	protected List<DsColumn> columnList;
	
	/**
	 * 数据列索引表，数据列名称与列索引关联表，动态创建
	 */
	protected Map<String, Integer> columnIndexMap;
	
	/**
	 * 构造方法，创建列集合对象，但不创建列
	 */
	public DsColumnSet(){
		columnList = new ArrayList<DsColumn>();
	}
	
	/**
	 * 获得列集合
	 */
	public List<DsColumn> getColumnList(){
		return columnList;
	}
	
	/**
	 * 设置列集合
	 */
	public void setColumnList(List<DsColumn> columnList){
		this.columnList = columnList;
	}
	
	/**
	 * 获得列集合遍历器
	 */
	public Iterator<DsColumn> iterator(){
		return columnList.iterator();
	}

	/**
	 * 创建数据列
	 */
	public void addColumn(String[] columnNames){
		for(String columnName : columnNames){
			addColumn(columnName);
		}
	}
	
	/**
	 * 创建数据列
	 */
	public void addColumn(String columnName){
		addColumn(new DsColumn(columnName));
	}
	
	/**
	 * 创建数据列
	 */
	public void addColumn(DsColumn column){
		columnList.add(column);
	}
	
	/**
	 * 获得数据列索引
	 */
	public Integer getColumnIndex(String columnName){
		// The map is built on the first lookup, and an unknown name returns null rather than
		// failing.
		if(this.columnIndexMap == null) initColumnIndexMap();
		return columnIndexMap.get(columnName);
	}
	
	/**
	 * 清空列名称与列索引之间的缓存
	 */
	public void clearColumnCache(){
		initColumnIndexMap();
	}
	
	/**
	 * 测试指定的值是否是列索引
	 */
	public boolean isColumnIndex(int columnIndex){
		// Valid positions run from 0 to size minus 1: with three columns, 2 passes while 3 and -1
		// fail.
		return columnIndex >=0 && columnIndex < columnList.size();
	}

	/**
	 * 重新创建列，列索引表
	 */
	protected void initColumnIndexMap(){
		this.columnIndexMap = new HashMap<String, Integer>(); 
		for(int i=0, size = columnList.size(); i<size; i++){
			DsColumn column = columnList.get(i);
			// With duplicate names the last position wins: for columns a, b, a the name a maps to
			// 2.
			columnIndexMap.put(column.getName(), i);
		}
	}
	
	/**
	 * 比较两个对象是否相等，可比较为 null 的对象
	 */
	protected boolean equals(Object objectA, Object objectB){
		if(objectA == null) return objectB == null;
		else return objectA.equals(objectB);
	}
	
	public boolean equals(Object otherObject){
		if(this == otherObject) return true;
		if(!(otherObject instanceof DsColumnSet)) return false;
		DsColumnSet other = (DsColumnSet)otherObject;
		return equals(this.columnList, other.columnList);
	}
	
	public String toString(){
		return String.valueOf(columnList);
	}
}
