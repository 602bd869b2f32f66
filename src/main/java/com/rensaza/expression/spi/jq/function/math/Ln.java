/*
 * Computes the natural logarithm of one positive argument. Integer and Double inputs use Math.log
 * and return a double. A BigDecimal goes through the private ln, which scales the value into [1/2,
 * 2] and evaluates a continued fraction for ln(1+t) to 20 significant digits.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 返回一个数的自然对数Log(e) 区间为正无穷
 * <br> 使用方法: Ln(n)
 * @param args int，double,BigDecimal
 * @return ln(number)
 */
public class Ln extends AbstractValueFunction {
    /**
     * Number of continued-fraction levels evaluated on each BigDecimal call.
     */
    private static int ITER = 1000;
    private static MathContext context = new MathContext(20);

    @Override
    public Object run(Object... args) {
        if(args == null || args.length != 1){
            throw new UnsupportedArgumentException("Ln",args);
        }
        Object arg = args[0];
        if(arg instanceof BigDecimal){
            // The logarithm is defined for positive values only.
            if(((BigDecimal) arg).signum() <= 0){
                throw new UnsupportedArgumentException("Ln",args);
            }
            return ln(new BigDecimal(String.valueOf(arg)));
        }else if( (arg instanceof Integer)|| (arg instanceof Double)){
            String value = arg.toString();
            try {
                double result = Double.valueOf(value);
                // Zero would give -Infinity from Math.log and a negative value would give NaN, so
                // both are rejected first.
                if(result <= 0){
                    throw new UnsupportedArgumentException("Ln",args);
                }
                result = Math.log(result);
                if(Double.isNaN(result)){
                    throw new UnsupportedArgumentException("Ln",args);
                }
                return result;
            }catch (NumberFormatException e){
                throw new UnsupportedArgumentException("Ln",args,e);
            }
        }else{
            throw new UnsupportedArgumentException("Ln",args);
        }
    }

    /**
     *ln（BigDecimal） 使用 ln(1+t) 的连分式展开计算，t = x-1
     */
    private static BigDecimal ln(BigDecimal value) {
        BigDecimal result = null;
        // The fraction converges slowly far from 1, so the value is first halved or doubled into
        // [1/2, 2]: ln(x) = ln(x/2^k) + k*ln(2).
        BigDecimal two = new BigDecimal(2);
        int k = 0;
        // Every halving adds 1 to k and every doubling subtracts 1: 10 becomes 5, 2.5, 1.25 with k
        // = 3, while 0.1 becomes 0.2, 0.4, 0.8 with k = -3.
        for(; value.compareTo(two) > 0; k++) value = value.divide(two, context);
        for(; value.compareTo(BigDecimal.ONE.divide(two)) < 0; k--) value = value.multiply(two, context);
        if(k != 0){
            // The recursion stops after one level because both the scaled value and 2 already lie
            // in [1/2, 2], where k stays 0.
            return ln(value).add(ln(two).multiply(new BigDecimal(k), context), context);
        }
        if(value.compareTo(BigDecimal.ONE) == 0){
            return BigDecimal.ZERO;
        }else{
            BigDecimal t = value.subtract(BigDecimal.ONE);
            BigDecimal tmp = new BigDecimal(ITER + 1);
            // The fraction is built from its deepest level upward. The numerators (i/2+1)^2·t run
            // 1,1,4,4,9,9,… times t over denominators i+1, so tmp ends as 1 + t/(2 + t/(3 + 4t/(4
            // + …)).
            for(int i = ITER;i >= 0;i--){
                tmp = new BigDecimal(i/2 +1).pow(2).multiply(t,context).divide(tmp,context).add(
                        new BigDecimal(i+1),context);
            }
            // t divided by that denominator is ln(1+t); for 1.25, t is 0.25.
            result = t.divide(tmp,context);
        }
        return result;
    }
}
