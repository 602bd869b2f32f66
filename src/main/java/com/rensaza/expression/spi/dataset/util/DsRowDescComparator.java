package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsRow;

import java.util.Comparator;

/**
 * 按照指定数据列对行数据集排序：降序
 */
public class DsRowDescComparator implements Comparator<DsRow> {

	int colIndex;
	
	public DsRowDescComparator(int colIndex){
		this.colIndex = colIndex;
	}

	public int compare(DsRow o1, DsRow o2) {
		Object v1 = o1.getObject(colIndex);
		Object v2 = o2.getObject(colIndex);
		if(v1 instanceof Comparable && v2 instanceof Comparable){
			// The natural order is reversed by negating the result.
			return -((Comparable)v1).compareTo(v2);
		} else if(v1 == null){
			// A null value sorts after any non-null value, the reverse of the ascending
			// comparator; two nulls are equal.
			return v2 == null ? 0 : 1;
		} else if(v2 == null){
			return -1;
		} else {
			throw new UnsupportedArgumentException("请实现Comparable接口：", v1, v2);
		}
	}

}
