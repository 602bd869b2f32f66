/*
 * Turns one argument into a number while keeping integer and floating inputs apart. An Integer
 * stays an Integer and a Double stays a Double, both round-tripped through their string form. A
 * BigDecimal or a numeric String becomes a BigDecimal.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * float类型处理函数,入参支持Integer、Double、String或BigDecimal
 * <br> 使用方法: Float(arg)
 * @param arg Integer、Double、String 和 BigDecimal
 * @return Integer、Double或BigDecimal，无法转换抛出UnsupportedArgumentException
 */
public class Float extends AbstractValueFunction {

    @Override
    public Object run(Object... args) {
        if(args == null || args.length != 1){
            throw new UnsupportedArgumentException("Float",args);
        }

        if(args[0] instanceof Integer){
            return Integer.parseInt(String.valueOf(args[0]));
        }else if(args[0] instanceof Double){
            return Double.parseDouble(String.valueOf(args[0]));
        }else if(args[0] instanceof BigDecimal || args[0] instanceof String) {
            // Parsing the string form keeps the written scale, so the String "2.50" becomes
            // BigDecimal 2.50.
            String value = String.valueOf(args[0]);
            BigDecimal result = null;
            try {
                result = new BigDecimal(value);
            }catch (NumberFormatException e){
                // Text that is not a decimal numeral, such as "abc", is reported as
                // UnsupportedArgumentException, so callers see one exception type.
                throw new UnsupportedArgumentException("Float",args);
            }
            return result;
        }else {
            throw new UnsupportedArgumentException("Float",args);
        }
    }
}
