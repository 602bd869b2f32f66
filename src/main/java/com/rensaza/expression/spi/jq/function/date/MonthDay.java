/*
 * Returns the day of month of a single Calendar argument, rejecting null, a wrong count or a
 * non-Calendar value; it reads the same field as Day.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.util.Calendar;

/**
	 * 
	 * @param dateTime 日期
	 * @return 月中某日的整数，范围1-31
	 */
public class MonthDay extends AbstractValueFunction {
	@Override
	public Object run(Object... args) {
		if(null == args || args.length != 1){
			throw new UnsupportedArgumentException("MonthDay", args);
		}
		if (!(args[0] instanceof Calendar)) {
			throw new UnsupportedArgumentException("MonthDay", args);
		}

		return ((Calendar) args[0]).get(Calendar.DAY_OF_MONTH);
	}
	
}
