/*
 * Returns the day of the year, counting 1 January as 1, for a single Calendar argument.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * 属性或方法的返回值
 *          为 Integer 且返回年中某日的一个 1 到 366 之间的整数。
 */
public class YearDay extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        if(args==null||args.length!=1){
            throw new UnsupportedArgumentException("YearDay", args);
        }

        Object arg = args[0];
        if (!(arg instanceof Calendar)){
            throw new UnsupportedArgumentException("YearDay", args);
        }
        Calendar cal = (Calendar) arg;
        // Example: 1 February gives 32, and the last day of the year is 365, or 366 in a leap
        // year.
        return cal.get(Calendar.DAY_OF_YEAR);
    }
}
