package com.rensaza.expression.util;

import com.rensaza.expression.component.parser.javacc.ParseException;

public class StringUtil {

	/**
	 * Replaces the backslash escapes of a string literal: \b \t \n \f \r \" \' \\ and \\uXXXX.
	 * Any other escaped character stands for itself.
	 */
	public static String replaceEscape(String s) {
		if (s.indexOf('\\') < 0) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (ch != '\\' || i + 1 == s.length()) {
				sb.append(ch);
				continue;
			}
			ch = s.charAt(++i);
			switch (ch) {
			case 'b':
				sb.append('\b');
				break;
			case 't':
				sb.append('\t');
				break;
			case 'n':
				sb.append('\n');
				break;
			case 'f':
				sb.append('\f');
				break;
			case 'r':
				sb.append('\r');
				break;
			case 'u':
				sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
				i += 4;
				break;
			default:
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * The inverse of replaceEscape, so converted text can be quoted again as a string literal.
	 */
	public static String addEscapes(String s) {
		return ParseException.add_escapes(s);
	}

	/**
	 * The class names of the arguments, comma separated; a null argument shows as null.
	 */
	public static String getArgumentsClassNameString(Object... args) {
		if (args == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			if (i != 0) {
				sb.append(",");
			}
			sb.append(args[i] == null ? "null" : args[i].getClass().getName());
		}
		return sb.toString();
	}
}
