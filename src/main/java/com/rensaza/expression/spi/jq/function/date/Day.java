/*
 * Returns the day-of-month field, 1 to 31, of a single Calendar argument; anything other than
 * exactly one Calendar is rejected.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * 属性或方法的返回值
 *          为 Integer 且返回日期的月中某天的 1 到 31 之间的整数。
 */
public class Day extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        if(args==null||args.length!=1){
            throw new UnsupportedArgumentException("Day", args);
        }

        Object arg  = args[0];
        if (!(arg instanceof Calendar)){
            throw new UnsupportedArgumentException("Day", args);
        }
        Calendar cal = (Calendar) arg;
        // Calendar.DATE is the same field as DAY_OF_MONTH, so this matches MonthDay.
        return cal.get(Calendar.DATE);
    }
}
