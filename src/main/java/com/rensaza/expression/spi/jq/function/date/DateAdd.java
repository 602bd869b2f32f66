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

        Object args1 = args[0];
        Object args2 = args[1];
        Object args3 = args[2];
        Object args4 = args[3];
        if (!(args1 instanceof Calendar)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(args2 instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(args3 instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        if (!(args4 instanceof Integer)) {
            throw new UnsupportedArgumentException("Date", args);
        }
        Integer y = (Integer) args2;
        Integer m = (Integer) args3;
        Integer d = (Integer) args4;
        // A copy of the given Calendar is changed and returned, so the caller's date stays as it was.
        Calendar cal = (Calendar) ((Calendar) args1).clone();
        // Years, months and days are added in this order. Jan 31 plus one month gives the last day
        // of February.
        cal.add(Calendar.YEAR, y);
        cal.add(Calendar.MONTH, m);
        cal.add(Calendar.DATE, d);
        return cal;
    }

}
