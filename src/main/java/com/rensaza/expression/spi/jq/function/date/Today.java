package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;

import java.util.Calendar;

/**
 * 返回当前系统日期
 */

public class Today extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        // The time of day is cut to midnight, unlike Now.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
