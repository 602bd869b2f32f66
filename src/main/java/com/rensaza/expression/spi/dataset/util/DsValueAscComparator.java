package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsValue;

import java.util.Comparator;

/**
 * DsValue左<右
 */
public class DsValueAscComparator implements Comparator<DsValue>{
    @Override
    public int compare(DsValue o1, DsValue o2) {
        Object a = o1.getSortValue();
        Object b = o2.getSortValue();
        // Both values must be mutually comparable, otherwise compareTo can throw
        // ClassCastException.
        if (a instanceof Comparable && b instanceof Comparable){
            @SuppressWarnings("unchecked")
            Comparable<Object> c1 = (Comparable<Object>) a;
            @SuppressWarnings("unchecked")
            Comparable<Object> c2 = (Comparable<Object>) b;
            return c1.compareTo(c2);
        }
        // A null sort value orders before a non-null one, two nulls are equal; a non-null value
        // that is not Comparable throws.
        if(a == null) return b == null ? 0 : -1;
        if(b == null) return 1;
        throw new UnsupportedArgumentException("请实现Comparable接口：", a, b);
    }
}
