/*
 * Computes the base-10 logarithm of one positive argument. A BigDecimal goes through the shared Ln
 * instance as ln(n)/ln(10), rounded to 20 significant digits. An Integer or Double uses Math.log10
 * and returns a double.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Log10(n) =[ ln n ]/[ ln 10]
 * <br> 使用方法: Log10(n)
 * @param args int,double,BigDecimal
 * @return log10(n)
 */
public class Log10 extends AbstractValueFunction {

    private static Ln ln = new Ln();

    @Override
    public Object run(Object... args) {
        if(args == null || args.length != 1){
            throw new UnsupportedArgumentException("Log10",args);
        }
        Object arg = args[0];
        if(arg instanceof BigDecimal){
            // ln(10) is recomputed through the continued fraction on every BigDecimal call.
            BigDecimal lne = (BigDecimal)ln.run(new BigDecimal(10));
            // No sign check is needed here because Ln.run throws UnsupportedArgumentException for
            // zero or negative values.
            BigDecimal lnnum = (BigDecimal)ln.run(arg);
            return lnnum.divide(lne,new MathContext(20));
        }else if( (arg instanceof Integer) || (arg instanceof Double)){
            String sNum = arg.toString();
            try {
                double num = Double.valueOf(sNum);
                // Math.log10 would give -Infinity for zero and NaN for a negative value, so both
                // are rejected first; 1000 gives 3.0.
                if(num <= 0) {
                    throw new UnsupportedArgumentException("Log10",args);
                }
                double result = Math.log10(num);
                if(Double.isNaN(result)) {
                    throw new UnsupportedArgumentException("Log10",args);
                }else{
                    return result;
                }
            }catch (NumberFormatException e){
                throw new UnsupportedArgumentException("Log10",args);
            }
        }else{
            throw new UnsupportedArgumentException("Log10",args);
        }
    }
}
