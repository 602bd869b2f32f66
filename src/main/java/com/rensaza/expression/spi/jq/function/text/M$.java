/*
 * Mid under the function name "M$", with identical behaviour.
 */
package com.rensaza.expression.spi.jq.function.text;

/**
 * 截取mid函数包括$
 * 当起始位置加计数超出字符串长度时，截取到字符串末尾
 */
public class M$ extends Mid {

	/**
	 * The parent uses name in its error messages.
	 */
	public M$(){
		name = "M$";
	}
}
