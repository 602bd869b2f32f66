/*
 * Pairs a data set's metadata with its row set. When built from metadata alone, the new row set
 * gets that same metadata object, so rows added through addRow(Object[]) carry it. Equality needs
 * both parts to match, with nulls allowed, and toString joins them with two colons.
 */
package com.rensaza.expression.spi.dataset.model;

/**
 * 数据模型：由元数据与数据行集组成
 */
public class DsData {

	protected DsMetaData metaData;
	
	protected DsRowSet rowSet;
	
	/**
	 * 创建方法：创建默认的没有定义任何属性的数据集
	 */
	public DsData(){
		metaData = new DsMetaData();
		rowSet = new DsRowSet(metaData);
	}
	
	/**
	 * 创建方法：创建指定元数据的数据集，数据集为空集
	 */
	public DsData(DsMetaData metaData){
		this.metaData = metaData;
		this.rowSet = new DsRowSet(metaData);
	}
	
	public DsMetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(DsMetaData metaData) {
		this.metaData = metaData;
	}

	public DsRowSet getRowSet() {
		return rowSet;
	}

	/**
	 * The row set keeps the metadata it was built with, so replacing either part here does not
	 * relink the other.
	 */
	public void setRowSet(DsRowSet rowset) {
		this.rowSet = rowset;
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
		if(!(otherObject instanceof DsData)) return false;
		DsData other = (DsData)otherObject;
		return equals(this.metaData, other.metaData) && equals(this.rowSet, other.rowSet);
	}
	
	public String toString(){
		return String.valueOf(metaData)+"::"+String.valueOf(rowSet);
	}
}
