/*
 * Returns the day of the week of a single Calendar argument as Calendar's DAY_OF_WEEK value.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 *  返回值
 *          为 Integer 且返回日期的星期的 1 到 7 之间的整数。
 */


public class WeekDay extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if (args==null||args.length!=1){
            throw new UnsupportedArgumentException("WeekDay", args);
        }

        Object arg = args[0];
        if (!(arg instanceof Calendar)) {
            throw new UnsupportedArgumentException("WeekDay", args);
        }
        Calendar cal = (Calendar) arg;
        // Calendar numbers Sunday as 1 through Saturday as 7, regardless of the locale's first day
        // of the week; a Wednesday gives 4.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

}
