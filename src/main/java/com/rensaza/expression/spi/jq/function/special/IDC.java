/*
 * Computes the ninth check character for an eight-character base code: each character's face value
 * (0–9, then A–Z as 10–35) is multiplied by its weight, summed, and reduced modulo 11.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/***
 * 生成组织结构代码第9位校验位
 * 
 * 参数：基本码，即：8位组织机构代码(示例:：00009251)
 */
public class IDC extends AbstractValueFunction {

	public Object run(Object... o) {
		if (null == o || 1 != o.length || !(o[0] instanceof String))
			throw new UnsupportedArgumentException("IDC", o);

		String rst = null;
		String baseCode = String.valueOf(o[0]);
		if (!baseCode.matches("^[0-9A-Z]{8}$") || baseCode.length() != 8)
			throw new UnsupportedArgumentException("IDC", o);

		int weight[] = { 3, 7, 9, 10, 5, 8, 4, 2 };// 每位数的加权因子
		String faceVal = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";// 每位的面值
		int weightedSum = 0;

		for (int i = 0; i < 8; i++) {
			weightedSum += faceVal.indexOf(String.valueOf(baseCode.charAt(i))) * weight[i];
		}
		// Example 00009251: 9·5 + 2·8 + 5·4 + 1·2 = 83, 83 % 11 = 6, so 11 − 6 = 5; a result of 11
		// becomes "0" and a result of 10 becomes "X".
		int IDCValue = 11 - weightedSum % 11;
		rst = String.valueOf(IDCValue);

		if (11 == IDCValue) {
			rst = "0";
		} else if (10 == IDCValue) {
			rst = "X";
		}

		return rst;
	}
}
