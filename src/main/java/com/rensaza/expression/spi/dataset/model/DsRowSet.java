/*
 * Collects a data set's rows in insertion order, together with the metadata given to new rows.
 * Rows come in one at a time, from another row set, or as raw arrays wrapped with this set's
 * metadata. They can be read by position, iterated, or copied to an array for sorting.
 */
package com.rensaza.expression.spi.dataset.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据集记录集
 */
public class DsRowSet {
	
	/**
	 * 数据集元数据，含列信息
	 */
	protected DsMetaData metaData = null;
	
	/**
	 * 数据行列表
	 */
	protected List<DsRow> rowList;

	/**
	 * 初始化元数据
	 */
	public DsRowSet(DsMetaData metaData){
		rowList = new ArrayList<DsRow>();
		this.metaData = metaData;
	}
	
	/**
	 * 增加数据行
	 */
	public void addRow(DsRow row){
		rowList.add(row);
	}
	
	/**
	 * 增加数据行
	 */
	public void addRow(Object[] data){
		DsRow row = new DsRow(metaData, data);
		rowList.add(row);
	}
	
	/**
	 * 增加一个数据集
	 */
	public void addRowAll(DsRowSet rowSet){
		// The other set's row objects are added themselves, so both sets then share the same DsRow
		// instances.
		rowList.addAll(rowSet.rowList);
	}

	/**
	 * 给指定索引位置赋值
	 */
	public void setRow(int index, DsRow row){
		rowList.set(index, row);
	}
	
	/**
	 * 获得数据行
	 */
	public DsRow getRow(int index){
		// An out-of-range read gives null instead of throwing, unlike setRow, which relies on
		// List.set and throws.
		if(index <0 || index>= rowList.size()) return null;
		return rowList.get(index);
	}

	/**
	 * 返回行集合
	 */
	public DsRow[] toArray(){
		return rowList.toArray(new DsRow[0]);
	}
	
	/**
	 * 获得行集合遍历器
	 */
	public Iterator<DsRow> iterator(){
		return rowList.iterator();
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
		if(!(otherObject instanceof DsRowSet)) return false;
		DsRowSet other = (DsRowSet)otherObject;
		return equals(this.rowList, other.rowList) && equals(this.metaData, other.metaData);
	}
	
	public String toString(){
		return String.valueOf(rowList);
	}
}
