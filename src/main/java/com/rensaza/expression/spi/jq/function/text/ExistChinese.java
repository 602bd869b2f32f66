/*
 * Reports whether a string has at least one character in a CJK ideograph, CJK punctuation, general
 * punctuation or half/full-width form Unicode block. run() accepts exactly one String and passes
 * it to the static string check, which tests it one char at a time.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 如果是中文标点或汉字，返回为true，否则为false.
 */
public class ExistChinese extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		if (args == null || args.length != 1) {
			throw new UnsupportedArgumentException("ExistChinese", args);
		}

		Object arg = args[0];

		if (!(arg instanceof String)) {
			throw new UnsupportedArgumentException("ExistChinese", args);
		}
		return isChinese((String) arg);
	}
	
	/**
	 * The block test also matches non-Chinese characters in these blocks, such as full-width Latin
	 * letters and general punctuation like the em dash.
	 */
	private static boolean isChinese(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		if((ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || // 返回指定常用汉字
				(ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||// 返回指定兼容汉字
				(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || // 返回指定较少使用的汉字
				(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) ||
				(ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) || // 返回表示CJK特定色彩的排版元素
				(ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) || // 可以容纳半宽字面的格式、半宽和全宽的日韩字面的格式、半宽的片假名和平假名的差异、全宽的英文字面和指定符号的格式
				(ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)) { // 返回CJK之外各种语言的常规标点
			return true;
		}
		return false;
	}

	/**
	 * Stops at the first match. An empty string returns false.
	 */
	public static boolean isChinese(String strName) {
		char[] ch = strName.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			char c = ch[i];
			if (isChinese(c)) {
				return true;
			}
		}
		return false;
	}
}
