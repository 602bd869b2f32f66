/*
 * Returns the birth date held in an identity number as a Calendar, or null when the IsIDCard check
 * rejects the input.
 */
package com.rensaza.expression.spi.jq.function.special;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IDCardDate extends AbstractValueFunction {

    private static IsIDCard isIDCard = new IsIDCard();

    @Override
    public Object run(Object... paras) {
        if (null == paras || 1 != paras.length) {
            throw new UnsupportedArgumentException("IDCardDate", paras);
        } else if (!(paras[0] instanceof String)) {
            throw new UnsupportedArgumentException("IDCardDate", paras);
	}
        String idCard = String.valueOf(paras[0]);
        if (!(Boolean) isIDCard.run(idCard)) {
            return null;
        }
        Calendar cday = Calendar.getInstance();
        String idCardBirthday = "";
	Date birthdate = null;
        try {
            if (idCard.length() == 15) {
                // The 15-digit form stores yyMMdd at index 6, a year of the 1900s.
                idCardBirthday = "19" + idCard.substring(6, 12);
                birthdate = new SimpleDateFormat("yyyyMMdd")
			.parse(idCardBirthday);
            } else if (idCard.length() == 18) {
                idCardBirthday = idCard.substring(6, 14);
                birthdate = new SimpleDateFormat("yyyyMMdd")
			.parse(idCardBirthday);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
	// The parser and this Calendar both use the default time zone, so the result is midnight of
	// the birth date in that zone.
	cday.setTime(birthdate);
        return cday;
    }
}
