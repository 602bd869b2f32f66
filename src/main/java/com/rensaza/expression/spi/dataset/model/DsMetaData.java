/*
 * Describes a data set by an optional name and its column set, which is created empty so columns
 * can be added at once. Two instances are equal when both the names and the column sets match, and
 * a null name only matches another null name.
 */
package com.rensaza.expression.spi.dataset.model;

public class DsMetaData {
	
	/**
	 * 数据集名称
	 */
	protected String dsName;
	
	/**
	 * 列集合
	 */
	protected DsColumnSet columnSet;
	
	public DsMetaData(){
		columnSet = new DsColumnSet();
	}

	public DsColumnSet getColumnSet() {
		return columnSet;
	}

	public void setColumnSet(DsColumnSet columnSet) {
		this.columnSet = columnSet;
	}

	public String getDsName() {
		return dsName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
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
		if(!(otherObject instanceof DsMetaData)) return false;
		DsMetaData other = (DsMetaData)otherObject;
		return equals(this.dsName, other.dsName) && equals(this.columnSet, other.columnSet);
	}
	
	public String toString(){
		return String.valueOf(dsName)+"::"+String.valueOf(columnSet);
	}
}
