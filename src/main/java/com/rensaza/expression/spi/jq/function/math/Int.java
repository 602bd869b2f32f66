/*
 * Rounds one argument down toward negative infinity. An Integer is returned unchanged, a Double
 * becomes an int, and a BigDecimal or numeric String becomes a BigDecimal with scale 0.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * int类型处理函数，向下取整
 * <br> 使用方法: Int(arg)
 * @param args Integer、Double、String 和 BigDecimal
 * @return Integer或BigDecimal,无法转换抛出UnsupportedArgumentException
 */
public class Int extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if (args == null || args.length != 1) {
            throw new UnsupportedArgumentException("Int",args);
        }
        Object arg = args[0];
        if(arg instanceof Integer){
            return arg;
        }else if(arg instanceof Double){
            // Floor, not truncation, so -2.5 gives -3 while 2.5 gives 2.
            return (int)Math.floor(Double.parseDouble(arg.toString()));
        }else if(arg instanceof BigDecimal || arg instanceof String){
            BigDecimal result = null;
            try {
                result = new BigDecimal(arg.toString());
            }catch (NumberFormatException e ){
                throw new UnsupportedArgumentException("Int",args);
            }
            // ROUND_FLOOR at scale 0 turns "-1.2" into -2 and "3.9" into 3, and the result stays a
            // BigDecimal rather than an int.
            return result.setScale(0,BigDecimal.ROUND_FLOOR);
        }else{
            throw new UnsupportedArgumentException("Int",args);
        }
    }
}
