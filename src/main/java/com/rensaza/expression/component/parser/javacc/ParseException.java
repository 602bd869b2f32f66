/*
 * Builds parse errors whose message, when given the current token, expected sequences and token
 * images, is composed by initialise. The message lists the offending tokens starting after
 * currentToken, then their position, then each expected token sequence on its own indented line.
 * add_escapes keeps token text readable by escaping control and non-ASCII characters.
 */
package com.rensaza.expression.component.parser.javacc;

/**
 * 
 * @描述 语法解析异常
 * 
 */
public class ParseException extends Exception {

	/**
	 * 语法错误发生处的Token.
	 */
	public Token currentToken;

	/**
	 * 该数组，数组内是期望的Token索引。
	 */
	public int[][] expectedTokenSequences;

	/**
	 * 按索引用于显示生成解析器的Token数组。
	 */
	public String[] tokenImage;

	/**
	 * 行结束符。
	 */
	protected String eol = System.getProperty("line.separator", "\n");

	/**
	 * 使用指定信息构造一个 ParseException。
	 * 
	 * @param currentTokenVal
	 *            当前的token.
	 * @param expectedTokenSequencesVal
	 *            索引的输入串中的标记序列表。
	 * @param tokenImageVal
	 *            生成解析器的Token数组。
	 */
	public ParseException(Token currentTokenVal, int[][] expectedTokenSequencesVal, String[] tokenImageVal) {
		// The message is built in a static helper because super() has to be the first statement,
		// before any field can be set.
		super(initialise(currentTokenVal, expectedTokenSequencesVal, tokenImageVal));
		currentToken = currentTokenVal;
		expectedTokenSequences = expectedTokenSequencesVal;
		tokenImage = tokenImageVal;
	}

	/**
	 * 默认构造函数的调用由使用者执行: 主体如下 {@link #initialise} 可以直接在代码生成。
	 */
	public ParseException() {
		super();
	}

	/**
	 * 构造函数，传递给一个字符串。
	 * 
	 * @param message
	 *            显示消息。
	 */
	public ParseException(String message) {
		super(message);
	}

	/**
	 * 由上指定的参数统一构造的解析异常构造函数。
	 * 
	 * @param currentTokenVal
	 *            当前的token.
	 * @param expectedTokenSequencesVal
	 *            索引的输入串中的标记序列表。
	 * @param tokenImageVal
	 *            生成解析器的Token数组。
	 * @return 字符串转储文件、解析错误修复建议基于当前和期望的Token。
	 */
	private static String initialise(Token currentTokenVal, int[][] expectedTokenSequencesVal, String[] tokenImageVal) {
		String eol = System.getProperty("line.separator", "\n");
		StringBuffer expected = new StringBuffer();
		int maxSize = 0;
		// maxSize becomes the length of the longest expected sequence and caps how many actual
		// tokens are echoed below; each sequence is printed as its token images separated by
		// spaces.
		for (int i = 0; i < expectedTokenSequencesVal.length; i++) {
			if (maxSize < expectedTokenSequencesVal[i].length) {
				maxSize = expectedTokenSequencesVal[i].length;
			}
			for (int j = 0; j < expectedTokenSequencesVal[i].length; j++) {
				expected.append(tokenImageVal[expectedTokenSequencesVal[i][j]]).append(' ');
			}
			// A sequence whose last kind is not 0 is marked with "..." to show that more tokens
			// could follow.
			if (expectedTokenSequencesVal[i][expectedTokenSequencesVal[i].length - 1] != 0) {
				expected.append("...");
			}
			expected.append(eol).append("    ");
		}
		String retval = "Encountered \"";
		// Scanning starts at the token after currentToken; a token of kind 0 prints tokenImage[0]
		// and stops the scan early.
		Token tok = currentTokenVal.next;
		for (int i = 0; i < maxSize; i++) {
			if (i != 0)
				retval += " ";
			if (tok.kind == 0) {
				retval += tokenImageVal[0];
				break;
			}
			retval += " " + tokenImageVal[tok.kind];
			retval += " \"";
			retval += add_escapes(tok.image);
			retval += " \"";
			tok = tok.next;
		}
		// Line and column come from that same following token, so currentToken.next must not be
		// null.
		retval += "\" at line " + currentTokenVal.next.beginLine + ", column " + currentTokenVal.next.beginColumn;
		retval += "." + eol;
		if (expectedTokenSequencesVal.length == 1) {
			retval += "Was expecting:" + eol + "    ";
		} else {
			retval += "Was expecting one of:" + eol + "    ";
		}
		retval += expected.toString();
		return retval;
	}

	/**
	 * 用于转换转义字符构造的转义字符
	 * 
	 * @param str
	 *            指定字符串
	 * @return String 转换后的字符串
	 */
	public static String add_escapes(String str) {
		StringBuffer retval = new StringBuffer();
		char ch;
		for (int i = 0; i < str.length(); i++) {
			switch (str.charAt(i)) {
			// A NUL character is dropped rather than escaped.
			case 0:
				break;
			case '\b':
				retval.append("\\b");
				break;
			case '\t':
				retval.append("\\t");
				break;
			case '\n':
				retval.append("\\n");
				break;
			case '\f':
				retval.append("\\f");
				break;
			case '\r':
				retval.append("\\r");
				break;
			case '\"':
				retval.append("\\\"");
				break;
			case '\'':
				retval.append("\\\'");
				break;
			case '\\':
				retval.append("\\\\");
				break;
			default:
				if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
					String s = "0000" + Integer.toString(ch, 16);
					retval.append("\\u" + s.substring(s.length() - 4, s.length()));
				} else {
					retval.append(ch);
				}
			}
		}
		return retval.toString();
	}

	private static final long serialVersionUID = 1L;
}
