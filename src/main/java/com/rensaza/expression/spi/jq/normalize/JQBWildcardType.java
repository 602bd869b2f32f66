/*
 * Wildcard kinds whose numbers add up: ROW 1 plus COL 2 gives ROWCOL 3. getType maps a number back
 * to its kind.
 */
package com.rensaza.expression.spi.jq.normalize;

/**
 * 通配符类型：行、列号相加即行列
 */
public enum JQBWildcardType {
	NONE(0), ROW(1), COL(2), ROWCOL(3);

	private final int number;

	JQBWildcardType(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public static JQBWildcardType getType(int number) {
		for (JQBWildcardType type : values()) {
			if (type.number == number) {
				return type;
			}
		}
		// Any number outside 0 to 3 has no kind and raises IllegalArgumentException.
		throw new IllegalArgumentException("通配符类型错误：" + number);
	}
}
