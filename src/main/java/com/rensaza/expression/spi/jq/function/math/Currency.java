/*
 * Converts one Integer, Double or BigDecimal argument to a BigDecimal and returns a BigDecimal
 * argument as the same object. Anything else, including Long or Float, raises
 * UnsupportedArgumentException.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * 转换为BigDecimal返回，仅支持单个数值类型输入
 * <br> 使用方法: Currency(number)
 *
 * @param number 可以是 int,double,BigDecimal
 * @return BigDecimal
 */
public class Currency extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if (args == null || args.length != 1) {
            throw new UnsupportedArgumentException("Currency", args);
        }
        Object arg = args[0];
        if (arg instanceof Integer) {
            Integer value = (Integer) arg;
            return new BigDecimal(value);
        } else if (arg instanceof Double) {
            Double value = (Double) arg;
            // The double constructor keeps the exact binary value, so 0.5 gives 0.5 but 0.1 gives
            // a long binary expansion rather than 0.1.
            return new BigDecimal(value);
        } else if (arg instanceof BigDecimal) {
            return arg;
        } else {
            throw new UnsupportedArgumentException("Currency", args);
        }
    }
}
