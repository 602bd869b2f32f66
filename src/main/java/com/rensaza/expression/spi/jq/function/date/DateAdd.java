/*
 * Adds whole years, months and days, in that order, to a copy of a Calendar and returns the copy.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * 在日期上依次加上指定的年数、月数和天数，返回结果的日期
 */
public class DateAdd extends AbstractValueFunction {

    @Override
    public Object run(Object... args) {
        if (args==null||args.length!=4){
            throw new UnsupportedArgumentException("DateAdd", args);
        }

        Object dateArg = args[0];
        Object yearsArg = args[1];
        Object monthsArg = args[2];
        Object daysArg = args[3];
        // The date must be a Calendar and each amount must be exactly an Integer; other numeric
        // types such as Long are rejected.
        if (!(dateArg instanceof Calendar)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(yearsArg instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(monthsArg instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(daysArg instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        Integer y = (Integer) yearsArg;
        Integer m = (Integer) monthsArg;
        Integer d = (Integer) daysArg;
        // A copy of the given Calendar is changed and returned, so the caller's date stays as it was.
        Calendar cal = (Calendar) ((Calendar) dateArg).clone();
        // Order matters: in a non-leap year, 31 January plus one month is clamped to 28 February,
        // and adding one day then gives 1 March.
        cal.add(Calendar.YEAR, y);
        cal.add(Calendar.MONTH, m);
        cal.add(Calendar.DATE, d);
        return cal;
    }

}
