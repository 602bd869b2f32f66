/*
 * Holds one record as a plain object array and uses the shared metadata to turn a column name into
 * an array position. The array is kept as passed, without copying, so later changes to it show
 * through the row.
 */
package com.rensaza.expression.spi.dataset.model;

import com.rensaza.expression.util.ObjectUtil;

import java.util.Arrays;

/**
 * 数据行定义：通过关联数据元数据对象可以对数据项进行命名索引
 */
public class DsRow {

	/**
	 * 元数据，含列信息
	 */
	protected DsMetaData metaData;
	
	/**
	 * 数据行，一维数组
	 */
	protected Object[] data;
	
	/**
	 * 赋予 metaData 和 data 初始数据
	 */
	public DsRow(DsMetaData metaData, Object[] data){
		this.metaData = metaData;
		this.data = data;
	}
	
	public DsMetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(DsMetaData metaData) {
		this.metaData = metaData;
	}

	public Object[] getData() {
		return data;
	}

	public void setData(Object[] data) {
		this.data = data;
	}
	
	/**
	 * 依据列索引获得列数据.
	 * 列索引从 0 开始. 
	 */
	public Object getObject(int columnIndex){
		// There is no range check here, so a position outside the array throws
		// ArrayIndexOutOfBoundsException.
		return data[columnIndex];
	}

	/**
	 * 依据列索引获得列数据.
	 * 列索引由列名称通过元数据计算得到. 
	 */
	public Object getObject(String columnName){
		// The lookup goes through the column set's cached name map, so the metadata must have its
		// columns defined before this call.
		Integer columnIndex = metaData.getColumnSet().getColumnIndex(columnName);
		if(columnIndex == null) throw new IllegalArgumentException("非法的数据列名："+columnName);
		return data[columnIndex];
	}
	
	/**
	 * 比较两个对象是否相等，可比较为 null 的对象
	 */
	protected boolean equals(Object objectA, Object objectB){
		if(objectA == null) return objectB == null;
		else return objectA.equals(objectB);
	}
	
	/**
	 * 数据行相等判断，当且仅当所有数据元素相等（并且元数据相同）时才认为两个数据行相等
	 */
	public boolean equals(Object otherObject){
		if(this == otherObject) return true;
		if(!(otherObject instanceof DsRow)) return false;
		DsRow other = (DsRow)otherObject;
		return ObjectUtil.equals(this.data, other.data) && equals(this.metaData, other.metaData);
	}
	
	/**
	 * 按一维数组输出原始数据
	 */
	public String toString(){
		// Only the values are printed; the metadata is left out.
		return Arrays.toString(data);
	}
	
}
