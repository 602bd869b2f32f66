/*
 * Normalises an identity number to the 18-character form: input that the IsIDCard check rejects
 * yields null, 15-character input is widened, and any other accepted input is returned as given.
 * Widening replaces the two-digit year with the four-digit year of the parsed birth date, then
 * appends a check character chosen by a weighted sum modulo 11.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IDCard18 extends AbstractValueFunction {

    private static IsIDCard isIDCard = new IsIDCard();

    /**
     * Indexed by the weighted sum modulo 11, so it must keep eleven entries.
     */
    private String[] verifyCode = { "1", "0", "X", "9", "8", "7", "6", "5",
	    "4", "3", "2" };
    /**
     * One weight per character of the 17-character body; getPowerSum returns 0 when the lengths
     * differ, so this array must stay at 17 entries.
     */
    private int[] power = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    @Override
    public Object run(Object... paras) {
        if (null == paras || 1 != paras.length)
            throw new UnsupportedArgumentException("IDCard18", paras);

        if (!(paras[0] instanceof String))
            throw new UnsupportedArgumentException("IDCard18", paras);

        String idCard = String.valueOf(paras[0]);
        if (!(Boolean) isIDCard.run(idCard)) {
	    return null;
        }
        if (idCard.length() == 15) {
            idCard = convertIdcardBy15bit(idCard);
        }
        return idCard;
    }

    private String convertIdcardBy15bit(String idcard) {
        String idcard17 = null;
        // 非15位身份证
        if (idcard.length() != 15) {
	    return null;
        }

        // A 15-character input that is not all digits skips conversion, and null is returned.
        if (isDigital(idcard)) {
            // 获取出生年月日
            String birthday = idcard.substring(6, 12);
            Date birthdate = null;
            try {
                // The 15-digit form holds a year of the 1900s.
                birthdate = new SimpleDateFormat("yyyyMMdd").parse("19" + birthday);
            } catch (ParseException e) {
		e.printStackTrace();
            }
            Calendar cday = Calendar.getInstance();
            cday.setTime(birthdate);
            String year = String.valueOf(cday.get(Calendar.YEAR));

            // Keeps the six-character prefix, puts the four-digit year in place of characters 6–7,
            // and keeps characters 8–14, giving the 17 characters that power expects.
            idcard17 = idcard.substring(0, 6) + year + idcard.substring(8);

            char[] c = idcard17.toCharArray();
            String checkCode = null;

            // 将字符数组转为整型数组
            if (null != c) {
            	int[] iAt = convertCharToInt(c);
            	int iSum17 = this.getPowerSum(iAt);

            	// 获取校验位
            	checkCode = this.getCheckCodeBySum(iSum17);
            	if (null == checkCode) {
            	    return null;
            	}
            	idcard17 += checkCode;
           }
        }

        return idcard17;
    }

    /**
     * 将和值与11取模得到余数进行校验码判断
     * 
     * @param iSum
     * @return 校验位
     */
    private String getCheckCodeBySum(int iSum) {
        // Example: a sum of 22 gives 22 % 11 = 0 and so the first entry, "1".
        return verifyCode[iSum % 11];
    }

    /**
     * 将身份证的每位和对应位的加权因子相乘之后，再得到和值
     * 
     * @param iArr
     * @return 和值
     */
    private int getPowerSum(int[] iArr) {
        int iSum = 0;

        if (power.length != iArr.length) {
	    return iSum;
        }

        for (int i = 0; i < iArr.length; i++) {
            iSum = iSum + iArr[i] * power[i];
        }
        return iSum;
    }

    /**
     * 将字符数组转为整型数组
     * 
     * @param c
     * @return
     */
    private int[] convertCharToInt(char[] c) {
        int[] a = new int[c.length];
        for (int i = 0; i < a.length; i++) {
            // Each character must be a decimal digit or parseInt throws; isDigital has already
            // checked the source digits, and the year comes from a Calendar.
            a[i] = Integer.parseInt(String.valueOf(c[i]));
        }
        return a;
    }

    /**
     * 数字验证
     * 
     * @param str
     * @return
     */
    private boolean isDigital(String str) {
        return str == null || "".equals(str) ? false : str.matches("^\\d+$");
    }
}
