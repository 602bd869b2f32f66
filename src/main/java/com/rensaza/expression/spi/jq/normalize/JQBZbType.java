/*
 * Ways of referring to an indicator, each with a level from 1 to 3 that ranks them.
 */
package com.rensaza.expression.spi.jq.normalize;

/**
 * 指标引用方式：代码、行列号、通配符，等级依次升高
 */
public enum JQBZbType {
	DM(1), NUMBER(2), WILDCARD(3);

	private final int level;

	JQBZbType(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
