/*
 * Orders DsValue objects by sort value with larger values first. When both sort values are
 * Comparable, their natural comparison is negated. A non-null value that is not Comparable throws
 * UnsupportedArgumentException.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsValue;

import java.util.Comparator;

/**
 * DsValue左>=右
 */
public class DsValueDescComparator implements Comparator<DsValue>{
    @Override
    public int compare(DsValue o1, DsValue o2) {
        Object a = o1.getSortValue();
        Object b = o2.getSortValue();
        if (a instanceof Comparable && b instanceof Comparable){
            @SuppressWarnings("unchecked")
            Comparable<Object> c1 = (Comparable<Object>) a;
            @SuppressWarnings("unchecked")
            Comparable<Object> c2 = (Comparable<Object>) b;
            // Comparing values of different classes, such as an Integer with a String, throws
            // ClassCastException from compareTo.
            return -c1.compareTo(c2);
        }
        // Nulls order last here, the mirror of the ascending comparator; two nulls are equal.
        if(a == null) return b == null ? 0 : 1;
        if(b == null) return -1;
        throw new UnsupportedArgumentException("请实现Comparable接口：", a, b);
    }
}
