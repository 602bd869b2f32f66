/*
 * Returns the remainder of dividend divided by divisor, with the arithmetic picked by operand
 * types. A BigDecimal, Long or BigInteger operand sends both operands through exact BigDecimal
 * remainder. Any other non-Integer pair, such as Double or Float, uses double %, and two Integers
 * use int %. In each path the sign follows the dividend.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 取余数值类型输入
 * <br> 使用方法: Mod(dividend,divisor)
 * @param args   被除数 除数
 * @return dividend % divisor
 */
public class Mod extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if (args == null || args.length != 2) {
            throw new UnsupportedArgumentException("Mod", args);
        }
        Object dividend = args[0];
        Object divisor = args[1];
        if (!(dividend instanceof Number) || !(divisor instanceof Number)) {
            throw new UnsupportedArgumentException("Mod", args);
        } else if (dividend instanceof BigDecimal || divisor instanceof BigDecimal
                // Long and BigInteger take the exact path too, since a double loses digits above 2^53.
                || dividend instanceof Long || divisor instanceof Long
                || dividend instanceof BigInteger || divisor instanceof BigInteger) {
            // Building from toString uses the decimal text, so a Double 0.1 becomes 0.1 rather
            // than its binary expansion.
            BigDecimal a = new BigDecimal(dividend.toString());
            BigDecimal b = new BigDecimal(divisor.toString());
            // 除数为0，抛出异常
            if (b.compareTo(BigDecimal.ZERO) == 0) {
                throw new UnsupportedArgumentException("Mod", args);
            }
            // 7.5 remainder 2 gives 1.5, and -7 remainder 3 gives -1.
            return a.remainder(b);
        } else if (!(dividend instanceof Integer) || !(divisor instanceof Integer)) {
            double a = Double.parseDouble(dividend.toString());
            double b = Double.parseDouble(divisor.toString());
            // A zero divisor makes % return NaN, which the next check turns into an exception.
            double result = a % b;
            if (Double.isNaN(result)) {
                throw new UnsupportedArgumentException("Mod", args);
            }
            return result;
        }else {
            int a = Integer.parseInt(dividend.toString());
            int b = Integer.parseInt(divisor.toString());
            // Integer % by zero would throw ArithmeticException, so it is checked first.
            if (b == 0) {
                throw new UnsupportedArgumentException("Mod", args);
            }
            return a % b;
        }
    }
}
