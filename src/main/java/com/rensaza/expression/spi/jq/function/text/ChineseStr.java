/*
 * Converts an Integer, Double or BigDecimal to Chinese numerals. run() writes "负" for a negative
 * value, then spells each side of the decimal point digit by digit through suffix(). The other
 * helpers build forms with place units: prefix() collapses runs of zeros, and splitNum() routes
 * integer and fractional text through intNumFormat() and smallNumFormat().
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * 转换为大写金额。
 *
 */
public class ChineseStr extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if (args == null || args.length != 1) {
			throw new UnsupportedArgumentException("ChineseDigitUnit", args);
		}
		Object arg = args[0];
		// 若参数不是数字类型，则抛出错误
		if (!(arg instanceof Integer) && !(arg instanceof Double)) {
			if( !(arg instanceof BigDecimal)) {
				throw new UnsupportedArgumentException("ChineseDigitUnit", args);
			}
		}
		String source = arg.toString();
		StringBuffer strBuffer = new StringBuffer();
		BigDecimal bigDecimal = new BigDecimal(source);
		// abs() differs from the value only when it is negative, so this branch writes the sign
		// once and then goes on with the magnitude.
		if(bigDecimal.abs().compareTo(bigDecimal) != 0){
			bigDecimal = bigDecimal.abs();
			strBuffer.append("负");
		}
		// Each side of the point is spelled digit by digit with no place units: 12.5 → "一二点五",
		// -305 → "负三零五".
		// The plain form has no exponent, even for a large Double such as 1.0E7.
		String[] strArr = bigDecimal.toPlainString().split("\\.");
		// A point in the plain form means split() gave two parts, so strArr[1] exists here.
		int indexOf = bigDecimal.toPlainString().indexOf(".");
		if( indexOf != -1){
			strBuffer.append(suffix(strArr[0])).append("点").append(suffix(strArr[1]));
		}else{
			strBuffer.append(suffix(strArr[0]));
		}
		return strBuffer.toString();
	}

	/**
	 * 前缀
	 */
	String prefix(String str) {
		// Leading zeros are removed first, so an input with only zeros ends up empty and returns
		// "零".
		StringBuffer strBuffer = new StringBuffer(str);
		// 去掉开头的0
		while (strBuffer.indexOf("0") == 0) {
			strBuffer.deleteCharAt(0);
		}
		str = strBuffer.toString();
		String[] numArr = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		String[] units = { "", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万" };
		if (str.length() == 0 && "".equals(str)) {
			return numArr[0];
		}
		strBuffer = new StringBuffer();
		int zeroNum = 0;// 初始为0
		int strLen = str.length();
		// Each nonzero digit gets its place unit from units[strLen - 1 - i]. Zeros are only
		// counted, and one "零" is written before the next nonzero digit. For example, "1005" gives
		// "一千零五".
		for (int i = 0; i < strLen; i++) {
			int num = str.charAt(i) - '0';// char类型的“-”转换为整型
			if (0 == num) {// num为0的情况
				if (strLen - i == 5) {
					int numZero = 1;
					while (i - numZero > 0 && str.charAt(i - numZero) - '0' == 0 && numZero <= 3) {
						numZero++;
					}
					if (numZero <= 3 && strLen - i < 8) {
						strBuffer.append("万");
					}
				} else if (strLen - i == 9) {
					int numZero = 1;
					while (i - numZero > 0 && str.charAt(i - numZero) - '0' == 0 && numZero <= 4) {
						numZero++;
					}
					if (numZero <= 4 && i - numZero <= 8) {
						strBuffer.append("亿");
					}
				} else {
					zeroNum++;
				}
			} else {// num不为0的情况
				if (zeroNum != 0) {
					strBuffer.append("零");
					zeroNum = 0;
				}
				strBuffer.append(numArr[num]).append(units[strLen - 1 - i]);
			}
		}
		if (zeroNum != 0 && str.length() == 1 && str.charAt(0) == '0') {
			strBuffer.append("零");
		}
		return strBuffer.toString();
	}
	
	/**
	 * 后缀
	 */
	String suffix(String str) {
		StringBuffer strBuffer = new StringBuffer();
		String[] numArr = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		int strLen = str.length();
		for (int i = 0; i < strLen; i++) {
			strBuffer.append(numArr[str.charAt(i) - '0']);
		}
		return strBuffer.toString();
	}
	
	/**
	 * 字符串拆分
	 */
	String splitNum(String str) {
		if ("".equals(str)) {
			return "";
		}
		int indexOf = str.indexOf(".");
		if (indexOf == -1) {
			return intNumFormat(str);
		} else {
			String intNum = str.substring(0, indexOf);
			String smallNum = str.substring(indexOf + 1);
			intNum = smallNumFormat(1, intNum);
			smallNum = smallNumFormat(2, smallNum);
			return intNum + smallNum;
		}
	}

	/**
	 * 中文规则串联操作
	 */
	private String intNumFormat(String num) {
		int len = num.length();
		String numChs = "";
		String[] units = { "", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万" };
		String[] numArr = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		for (int i = 0; i < len; i++) {
			numChs += numArr[num.charAt(i) - '0'] + units[len - i - 1];
		}
		return numChs;
	}
	
	/**
	 * 小数字符串装换
	 */
	private String smallNumFormat(int modeType, String num) {
		int len = num.length();
		String numChs = "";
		String[] numArr = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		String[] units = { "点", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万" };
		for (int i = 0; i < len; i++) {
			if (modeType == 1) {
				numChs += numArr[num.charAt(i) - '0'] + units[len - i - 1];
			} else if (modeType == 2) {
				numChs += numArr[num.charAt(i) - '0'];
			}
		}
		return numChs;
	}
}
