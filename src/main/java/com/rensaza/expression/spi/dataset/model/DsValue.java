/*
 * Carries one grouping value together with the data set of rows that share it, a link to the value
 * set it belongs to, and a separate value used to sort the results. Equality compares all four
 * fields with null-safe checks, while toString shows only the grouping value.
 */
package com.rensaza.expression.spi.dataset.model;

/**
 * 数据集排序值
 */
public class DsValue {
	
	/**
	 * 当前值
	 */
	protected Object value;

	/**
	 * 当前值的对应数据集，即数据记录是同一 value 值
	 */
	protected DsData dsData;
	
	/**
	 * 关联的排序值集合
	 */
	protected DsValueSet dsValueSet;
	
	/**
	 * 结果行集中的 排序字段对应的 sortValue
	 */
	protected Object sortValue;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public DsData getDsData() {
		return dsData;
	}

	public void setDsData(DsData dsData) {
		this.dsData = dsData;
	}
	
	public DsValueSet getDsValueSet() {
		return dsValueSet;
	}

	public void setDsValueSet(DsValueSet dsValueSet) {
		this.dsValueSet = dsValueSet;
	}

	public Object getSortValue() {
		return sortValue;
	}

	public void setSortValue(Object sortValue) {
		this.sortValue = sortValue;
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
		if(!(otherObject instanceof DsValue)) return false;
		DsValue other = (DsValue)otherObject;
		// The checks stop at the first mismatch, so two values with the same key but different row
		// data are not equal.
		return equals(this.value, other.value) && equals(this.sortValue, other.sortValue) && 
		       equals(this.dsData, other.dsData) && equals(this.dsValueSet, other.dsValueSet);
	}
	
	public String toString(){
		return String.valueOf(value);
	}
}
