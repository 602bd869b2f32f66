/*
 * Returns the signed difference, first minus second, in years, months or days, chosen by "年", "月",
 * or "天"/"日". Years and months compare calendar fields only, while days compare whole local-day
 * numbers.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * <pre>
 * 返回两个日期之间相差的年数、月数或天数。
 * 1.要进行比较的第一个日期。
 * 2.要进行比较的第二个日期。
 * 3.日期之间相差的时间单位，可以为 “年”、“月”、“天”、“日”。
 * </pre>
 */
public class DateDiff extends AbstractValueFunction {

    @Override
    public Object run(Object... args) {
        if (args==null||args.length!=3){
            throw new UnsupportedArgumentException("DateDiff", args);
        }

        Object beginArg = args[0];
        Object endArg = args[1];
        Object periodArg = args[2];
        if (!(beginArg instanceof Calendar)) {
            throw new UnsupportedArgumentException("DateDiff", args);
        }
        if (!(endArg instanceof Calendar)) {
            throw new UnsupportedArgumentException("DateDiff", args);
        }
        if (!(periodArg instanceof String)) {
            throw new UnsupportedArgumentException("DateDiff", args);
        }
        String period = (String) periodArg;
        Calendar begin = (Calendar) beginArg;
        Calendar end = (Calendar) endArg;
        // Only the year fields are subtracted, so January of one year minus December of the year
        // before gives 1.
        if (period.equals("年")) {
            return begin.get(Calendar.YEAR) - end.get(Calendar.YEAR);
        } else if (period.equals("月")) {
            // Example: March of year N+1 minus November of year N gives 1*12 + (2-10) = 4; the day
            // of month is ignored.
            return (begin.get(Calendar.YEAR) - end.get(Calendar.YEAR)) * 12 + (begin.get(Calendar.MONTH) - end.get(Calendar.MONTH));
        } else if (period.equals("天") || period.equals("日")) {
            // Days count calendar days in each date's own time zone, so the time of day and a
            // daylight-saving switch do not matter. A value outside int range makes parseInt throw
            // NumberFormatException.
            long beginDay = Math.floorDiv(begin.getTimeInMillis() + begin.get(Calendar.ZONE_OFFSET) + begin.get(Calendar.DST_OFFSET), 24*60*60*1000L);
            // Each shifted instant is floor-divided by 86,400,000 ms to give a day number;
            // floorDiv makes instants before 1970 round down rather than toward zero.
            long endDay = Math.floorDiv(end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET), 24*60*60*1000L);
            return Integer.parseInt(String.valueOf(beginDay - endDay));

        } else {
            // Any other unit string is rejected.
            throw new UnsupportedArgumentException("DateDiff", args);
        }
    }


}
