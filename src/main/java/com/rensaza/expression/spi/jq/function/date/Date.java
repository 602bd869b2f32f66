package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
 * <pre>
 * 以年、月、日为参数返回一个新的日期。
 * @param year 年（以 4 位数表示）。
 * @param month 月，1-12
 * @param day 日，1-31
 * </pre>
 */
public class Date extends AbstractValueFunction{

	@Override
	public Object run(Object... args) {
		if (args==null||args.length!=3){
			throw new UnsupportedArgumentException("Date", args);
		}
        Integer year = FunctionHelper.toInteger(args[0]);
        Integer month = FunctionHelper.toInteger(args[1]);
        Integer day = FunctionHelper.toInteger(args[2]);
        int m =  month-1;
        int d  = day-1;
		Calendar cal = Calendar.getInstance();
		// The time of day is midnight. Months are added before days, so overflow rolls over: month
		// 13 gives January of the next year.
		cal.clear();
		cal.set(year, Calendar.JANUARY, 1);
		cal.add(Calendar.MONTH, m);
		cal.add(Calendar.DATE, d);
		return cal;
	}

}
