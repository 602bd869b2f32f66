/*
 * Raises base to exponent. If either is a BigDecimal, the result is a BigDecimal rounded to 20
 * significant digits. If base is an Integer or Double, Math.pow gives a double, and a NaN result
 * such as (-8)^0.5 is rejected.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 求乘方
 * <br> 使用方法: Power(base,exponent)
 * @param args double1,double2
 * @return double1^double2
 */
public class Power extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if(args == null || args.length != 2){
            throw new UnsupportedArgumentException("Power",args);
        }
        Object base = args[0];
        Object exponent = args[1];
        try {
            if (!(base instanceof Number) || !(exponent instanceof Number)) {
                throw new UnsupportedArgumentException("Power", args);
            } else if (base instanceof BigDecimal || exponent instanceof BigDecimal) {
                BigDecimal bigbase = new BigDecimal(base.toString());
                BigDecimal bigexponent = new BigDecimal(exponent.toString());
                MathContext context = new MathContext(20);
                // Only the integer part of the exponent is used, so 2.5 acts as 2. Negative
                // exponents are accepted with the MathContext, so 2 to the -1 gives 0.5.
                return bigbase.pow(bigexponent.intValue(), context);

            } else if (base instanceof Double || base instanceof Integer) {
                // Only the type of base selects this branch, so exponent may be any Number whose
                // string form parses as a double, such as a Long 3.
                double result = Math.pow(Double.parseDouble(base.toString()), (Double.parseDouble(exponent.toString())));
                if (Double.isNaN(result)) {
                    throw new UnsupportedArgumentException("Power", args);
                } else {
                    return result;
                }
            } else {
                throw new UnsupportedArgumentException("Power", args);
            }
        }catch (Exception e){
            // Every failure inside the try is rethrown as a new UnsupportedArgumentException
            // without the cause. This covers the exceptions thrown above and any
            // ArithmeticException from pow.
            throw new UnsupportedArgumentException ("Power",args);
        }


    }
}
