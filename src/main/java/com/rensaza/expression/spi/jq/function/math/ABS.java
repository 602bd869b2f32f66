/*
 * Returns the absolute value of one numeric argument in that argument's own type. Each boxed
 * primitive goes through the matching Math.abs overload, and BigInteger or BigDecimal use their
 * own abs method.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 求绝对值，仅支持单个数值类型输入
 * <br> 使用方法: ABS(number)
 *  * @param number 可以是 int,float,double,long,BigInteger,BigDecimal
 *  * @return int,float,double,long,BigInteger,BigDecimal
 */
public class ABS extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        // Exactly one argument is required, and a null array or any other count is rejected before
        // args[0] is read.
        if (args == null || args.length != 1) {
            throw new UnsupportedArgumentException("ABS", args);
        }
        Object arg = args[0];
        if (arg instanceof Integer) {
            return  Math.abs((int) arg);
        } else if (arg instanceof java.lang.Float) {
            return  Math.abs((float) arg);
        } else if (arg instanceof Double) {
            return  Math.abs((double) arg);
        } else if (arg instanceof Long) {
            return  Math.abs((long) arg);
        } else if (arg instanceof BigInteger) {
            return  ((BigInteger) arg).abs();
        } else if (arg instanceof BigDecimal) {
            return  ((BigDecimal) arg).abs();
        }else {
            // Other Number subclasses such as Short or Byte end here, as do non-numeric values.
            throw new UnsupportedArgumentException("ABS", args);
        }
    }
}
