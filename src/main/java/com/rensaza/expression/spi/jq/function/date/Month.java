/*
 * Returns the month of a single Calendar argument as 1 to 12; anything other than exactly one
 * Calendar is rejected.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * <pre>
 *              属性或方法的返回值
 *          为 Integer 且返回日期的月份的 1 到 12 之间的整数。
 * </pre>
 */
public class Month extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        if(args==null||args.length!=1){
            throw new UnsupportedArgumentException("Month", args);
        }

        Object arg  = args[0];
        if (!(arg instanceof Calendar)){
            throw new UnsupportedArgumentException("Month", args);
        }
        Calendar cal = (Calendar) arg;
        // Calendar.MONTH counts January as 0, so 1 is added: a March date has field 2 and returns
        // 3.
        return cal.get(Calendar.MONTH)+1;
    }
}
