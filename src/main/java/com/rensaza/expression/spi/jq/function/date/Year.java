/*
 * Returns the YEAR field of a single Calendar argument, rejecting any other argument count or
 * type.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * <pre>
 * 属性或方法的返回值
 *          为 Integer 且返回带四个数字的整数。
 * </pre>
 */
public class Year extends AbstractValueFunction{
    @Override
    public Object run(Object... args) {
        if(args==null||args.length!=1){
            throw new UnsupportedArgumentException("Year", args);
        }
            Object arg = args[0];
        if (!(arg instanceof Calendar)){
            throw new UnsupportedArgumentException("Year", args);
        }
        Calendar cal = (Calendar) arg;
        // Calendar.get recomputes fields after earlier set or add calls, so the year reflects any
        // such changes made to this Calendar.
        return cal.get(Calendar.YEAR);
    }
}
