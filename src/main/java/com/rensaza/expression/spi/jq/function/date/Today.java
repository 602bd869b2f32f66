package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;

import java.util.Calendar;

/**
 * 返回当前系统日期
 */

public class Today extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        // The current time of day is kept. It is not cut to midnight, so this gives the same value
        // as Now.
        return Calendar.getInstance();
    }
}
