/*
 * Returns the Chinese place-value name of a number's highest integer digit, so a value with a
 * four-digit integer part gives "千". The number is converted to a BigDecimal and its sign is
 * dropped. The fraction is then cut off, and the count of remaining digits picks the name, from 1
 * ("个") to 16 ("千兆").
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * 数字金额单位提取.
 * 返回整数位为个，是起始为十,百，千...
 */
public class ChineseDigitUnit extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		// Exactly one argument is accepted, and it must be an Integer, Double or BigDecimal.
		if (args == null || args.length != 1) {
			throw new UnsupportedArgumentException("ChineseDigitUnit", args);
		}
		Object arg = args[0];
		try {
			if (!(arg instanceof Integer) && !(arg instanceof Double)) {
				if( !(arg instanceof BigDecimal)) {
					throw new UnsupportedArgumentException("ChineseDigitUnit", args);
				}
			}
			String num = null;
			BigDecimal db = null;
			// A Double goes through the BigDecimal(double) constructor. That can add a long binary
			// fraction, but the fraction is cut off below, so only the integer digits count.
			if (arg instanceof Double) {
				db = new BigDecimal(Double.parseDouble(String.valueOf(arg)));
			}else{
				db = new BigDecimal(String.valueOf(arg));
			}
			// abs() makes -1234 and 1234 give the same unit.
			num = db.abs().toString();
			String unit ="";
			// Any value below one keeps a single "0" digit, so 0.5 gives "个".
			num = splitNum(num);
			switch (num.length()) {
				case 1:
					unit = "个";
					break;
				case 2:
					unit = "十";
					break;
				case 3:
					unit = "百";
					break;
				case 4:
					unit = "千";
					break;
				case 5:
					unit = "万";
					break;
				case 6:
					unit = "十万";
					break;
				case 7:
					unit = "百万";
					break;
				case 8:
					unit = "千万";
					break;	
				case 9:
					unit = "亿";
					break;
				case 10:
					unit = "十亿";
					break;
				case 11:
					unit = "百亿";
					break;
				case 12:
					unit = "千亿";
					break;
				case 13:
					unit = "兆";
					break;
				case 14:
					unit = "十兆";
					break;
				case 15:
					unit = "百兆";
					break;
				case 16:
					unit = "千兆";
					break;	
				// An integer part of 17 or more digits has no unit here and is rejected.
				default:
					throw new UnsupportedArgumentException("ChineseDigitUnit", args);
			}
			return unit;
		} catch (ClassCastException e) {
			throw new UnsupportedArgumentException("ChineseDigitUnit", args);
		}
	}

    /**
     * Returns the text before the first '.', or the whole string when there is none. For example,
     * "1234.5" becomes "1234".
     */
    private String splitNum(String str){
		if("".equals(str)){
			return "";
		}
		int indexOf = str.indexOf(".");
		if( indexOf != -1){
			return str.substring(0, indexOf);
		}else{
			return str;
		}
	}
}
