/*
 * Keeps an ordered list of grouping values and merges rows into it by key. addGroupValue scans the
 * list for an entry whose value equals the new one. If it finds one, it moves the new entry's rows
 * into it through DsHelper.appendRow; otherwise it appends the new entry.
 */
package com.rensaza.expression.spi.dataset.model;

import com.rensaza.expression.spi.dataset.util.DsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据集排序值集合
 */
public class DsValueSet {
	
	/**
	 * 排序值列表
	 */
	protected List<DsValue> valueList;
	
	public DsValueSet(){
		valueList = new ArrayList<DsValue>();
	}
	
	/**
	 * 增加数据行
	 */
	public void addValue(DsValue value){
		valueList.add(value);
	}

	/**
	 * 设置数据行
	 */
	public void setValue(int index, DsValue value){
		valueList.set(index, value);
	}
	
	/**
	 * 获得遍历器
	 */
	public Iterator<DsValue> iterator(){
		return valueList.iterator();
	}
	
	public DsValue[] toArray(){
		return valueList.toArray(new DsValue[0]);
	}

	/**
	 * 实现同组数据集以分组值为最小单元进行组合
	 */
	public void addGroupValue(DsValue value){
		boolean isMerge = false;
		Iterator<DsValue> iterator = this.iterator();
		Object valueValue = value.getValue();
		DsValue existValue = null;
		while(iterator.hasNext()){
			existValue = iterator.next();
			// Keys are compared null-safely, so a null key merges with an existing null key; the
			// scan takes time linear in the list size.
			if(equals(valueValue, existValue.getValue())){
				DsHelper.appendRow(existValue, value);
				isMerge = true;
				break;
			}
		}
		// Example: adding values with keys x, y, x leaves two entries, and the x entry's data set
		// holds the rows of the first and third additions; the third DsValue object itself is not
		// kept.
		if(!isMerge) this.addValue(value);
	}

	/**
	 * 比较两个对象是否相等，可比较为 null 的对象
	 */
	protected boolean equals(Object objectA, Object objectB){
		if(objectA == null) return objectB == null;
		else return objectA.equals(objectB);
	}
	
	/**
	 * 数据集排序字段的相等判断，当且仅当所有数据元素对象相等时才认为两个排序数据集相等
	 */
	public boolean equals(Object otherObject){
		if(this == otherObject) return true;
		if(!(otherObject instanceof DsValueSet)) return false;
		DsValueSet other = (DsValueSet)otherObject;
		return equals(this.valueList, other.valueList);
	}
	
	public String toString(){
		return String.valueOf(valueList);
	}
	
}
