/*
 * Parses a date string with a caller-given SimpleDateFormat pattern and returns the result as a
 * Calendar in the default time zone.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <pre>
 * 日期字符串转Calendar:
 * @param str 日期字符串
 * @param formatStr 格式化参数
 * </pre>
 */
public class DATEVALUE extends AbstractValueFunction{
	@Override
	public Object run(Object... args){
		if(null == args || args.length != 2){
			throw new UnsupportedArgumentException("DATEVALUE", args);
		}
		// Both the text and the pattern must be Strings; null or any other type is rejected.
		for(int i = 0;i<2;i++){
			if(!(args[i] instanceof String)){
				throw new UnsupportedArgumentException("DATEVALUE", args);
			}
		}
		
		String str = (String)args[0];
		String formatStr = (String) args[1];
		Calendar cal = Calendar.getInstance();
		java.util.Date date = null;
		// An invalid pattern makes this constructor throw IllegalArgumentException, which is not
		// caught here.
		SimpleDateFormat smft = new SimpleDateFormat(formatStr);
		try {
			 date=smft.parse(str);
		} catch (ParseException e) {
			// A parse failure is rethrown as UnsupportedArgumentException carrying the
			// ParseException.
			throw new UnsupportedArgumentException("DATEVALUE", e);
		}
		cal.setTime(date);
		
		return cal;
	}
}
