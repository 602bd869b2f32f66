/*
 * Checks whether a single string is a well-formed identity number. It checks the digit pattern and
 * a real calendar date in the middle, and for the 18-character form it also checks a weighted sum
 * over the first seventeen digits against the last character. Only one String argument is
 * accepted; anything else throws instead of giving false.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 校验身份证号：15位（第7位起yyMMdd）或18位（第7位起yyyyMMdd，末位为加权校验码）
 */
public class IsIDCard extends AbstractValueFunction {

    /** 按加权和模11取校验码 */
    private static final String VERIFY_CODE = "10X98765432";

    /** 前17位各自的加权因子 */
    private static final int[] POWER = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    @Override
    public Object run(Object... paras) {
        if (null == paras || 1 != paras.length || !(paras[0] instanceof String)) {
            throw new UnsupportedArgumentException("IsIDCard", paras);
        }
        String idCard = (String) paras[0];
        // A 15-digit string passes on its pattern and date alone, because it has no check
        // character.
        if (idCard.length() == 15) {
            // The 15-digit form holds a year of the 1900s.
            return idCard.matches("\\d{15}") && isDate("19" + idCard.substring(6, 12), "yyyyMMdd");
        }
        // Wrong lengths and bad patterns give false rather than an error; the last character may
        // be a digit or an X in either case.
        if (idCard.length() != 18 || !idCard.matches("\\d{17}[0-9Xx]")
                || !isDate(idCard.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its weight: digits starting 1, 1, 0 add 7 + 9 + 0.
            sum += (idCard.charAt(i) - '0') * POWER[i];
        }
        // A sum of 200 gives 200 % 11 = 2, so the last character must be X; toUpperCase lets a
        // lowercase x match as well.
        return Character.toUpperCase(idCard.charAt(17)) == VERIFY_CODE.charAt(sum % 11);
    }

    private boolean isDate(String text, String pattern) {
        // A new formatter on each call keeps calls independent, since SimpleDateFormat instances
        // are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-lenient parsing rejects impossible dates such as 19990231 instead of rolling them
        // over into March.
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
