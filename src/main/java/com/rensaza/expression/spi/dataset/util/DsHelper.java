/*
 * Static helpers for the data-set model. They build a new data set that shares an existing one's
 * metadata, with or without one row, and sort value sets and row sets in place with the given
 * comparators. They also read the first row's cell by column name and merge rows between grouped
 * values. The value-set comparators are shared static instances, while row comparators are created
 * per call because they carry the column position.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;
import com.rensaza.expression.spi.dataset.model.DsRowSet;
import com.rensaza.expression.spi.dataset.model.DsValue;
import com.rensaza.expression.spi.dataset.model.DsValueSet;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 数据集辅助工具
 */
public class DsHelper {

	
	static DsValueAscComparator dsValueAscComparator = new DsValueAscComparator();
	static DsValueDescComparator dsValueDescComparator = new DsValueDescComparator();
	
	/**
	 * 依据元数据与数据行创建新的数据对象.
	 */
	public static DsData createDsData(DsData dsData , DsRow dsRow){
		DsData newDsData = new DsData(dsData.getMetaData());
		// The row object is added itself, not copied, so both data sets then hold the same DsRow.
		newDsData.getRowSet().addRow(dsRow);
		return newDsData;
	}
	
	/**
	 * 依据元数据创建新的数据对象，新数据对象为空集
	 */
	public static DsData createDsData(DsData dsData){
		return new DsData(dsData.getMetaData());
	}

	/**
	 * 依据指定行创建新的数据对象.
	 */
	public static DsData createDsData(DsData dsData, int rowIndex){
		return createDsData(dsData, dsData.getRowSet().getRow(rowIndex));
	}
	
	public static DsValueSet sortDsValueSetAsc(DsValueSet dsValueSet){
		return sortDsValueSet(dsValueSet, dsValueAscComparator);
	}
	
	public static DsValueSet sortDsValueSetDesc(DsValueSet dsValueSet){
		return sortDsValueSet(dsValueSet, dsValueDescComparator);
	}

	/**
	 * 对指定的数据结果集排序数据列进行排序
	 */
	public static DsValueSet sortDsValueSet(DsValueSet dsValueSet , Comparator<DsValue> comparator){
		DsValue[] dsValues = dsValueSet.toArray();
		// Sorting works on an array copy, and the result is written back position by position, so
		// the same set is returned reordered; equal elements keep their order because Arrays.sort
		// on objects is stable.
		Arrays.sort(dsValues, comparator);
		int length = dsValues.length;
		for(int i=0; i<length; i++){
			dsValueSet.setValue(i, dsValues[i]);
		}
		return dsValueSet;
	}
	
	/**
	 * 对行集按某列升序排列
	 */
	public static DsRowSet sortDsRowSetAsc(DsRowSet dsRowSet , int columnIndex){
		DsRowAscComparator comparator = new DsRowAscComparator(columnIndex);
		return sortDsRowSet(dsRowSet, comparator);
	}
	
	/**
	 * 对行集按某列降序排列
	 */
	public static DsRowSet sortDsRowSetDesc(DsRowSet dsRowSet , int columnIndex){
		DsRowDescComparator dsRowDescComparator = new DsRowDescComparator(columnIndex);
		return sortDsRowSet(dsRowSet, dsRowDescComparator);
	}

	/**
	 * 对指定的数据结果集排序数据列进行排序
	 */
	public static DsRowSet sortDsRowSet(DsRowSet dsRowSet , Comparator<DsRow> comparator){
		DsRow[] dsRows = dsRowSet.toArray();
		Arrays.sort(dsRows, comparator);
		int length = dsRows.length;
		for(int i=0; i<length; i++){
			dsRowSet.setRow(i, dsRows[i]);
		}
		return dsRowSet;
	}

	/**
	 * 获得数据集的首行指定列数据
	 */
	public static Object getFirstRowData(DsData dsData, String columnName){
		int columnIndex = dsData.getMetaData().getColumnSet().getColumnIndex(columnName);
		
		DsRow row = dsData.getRowSet().getRow(0);
		// An empty row set gives null instead of an error.
		if(row == null) return null;
		return row.getObject(columnIndex);
	}
	
	/**
	 * 把数据集合 appendDsValue 中的数据行添加到 targetDsValue 中。
	 * 前提是被添加的数据与 targetDsValue 具有相同的数据属性。
	 */
	public static void appendRow(DsValue targetDsValue, DsValue appendDsValue){
		// The appended rows are shared, not copied, and the source value's own data set is left
		// unchanged.
		targetDsValue.getDsData().getRowSet().addRowAll(appendDsValue.getDsData().getRowSet());
	}
}
