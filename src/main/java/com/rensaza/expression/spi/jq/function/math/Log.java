/*
 * Computes the logarithm of number in a given base as ln(number)/ln(base). If either argument is a
 * BigDecimal, both go through the shared Ln instance and the quotient is a BigDecimal. Otherwise
 * both are read as doubles and logCompute returns a double. Base 1, a non-positive base or number,
 * and other types raise UnsupportedArgumentException.
 */
package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 对数函数
 * Log(number,base) = [Log(e) number]/[Log(e) base]
 * <br> 使用方法: Log(number,base)
 * @param args number,base
 * @return 对数结果
 */
public class Log extends AbstractValueFunction {
    /**
     * Reused for every BigDecimal call, since Ln keeps no per-instance state.
     */
    private static Ln ln = new Ln();

    /**
     * 基本数据类型均转换为字符串使用double执行
     * @param args number,base
     * @return double值或BigDecimal
     */
    @Override
    public Object run(Object... args) {
        if(args == null || args.length != 2 ){
            throw new UnsupportedArgumentException("Log",args);
        }
        Object number = args[0];
        Object base = args[1];
        double result = 0;
        // If either argument is BigDecimal, both are converted to BigDecimal and go through Ln.
        // The quotient is rounded to 20 significant digits.
        if(number instanceof BigDecimal || base instanceof BigDecimal) {
            // Ln.run rejects non-positive values, so a zero or negative number or base fails here,
            // before the division.
            BigDecimal logE_number = (BigDecimal) ln.run(FunctionHelper.toBigDecimal(number));
            BigDecimal logE_base = (BigDecimal) ln.run(FunctionHelper.toBigDecimal(base));
            // Base 1 would divide by ln 1 = 0.
            if(logE_base.signum() == 0) {
                throw new UnsupportedArgumentException("Log",args);
            }
            return logE_number.divide(logE_base, new MathContext(20));
        }else if((base instanceof Integer) || (base instanceof Double)){
            String sNum = number.toString();
            String sBase = base.toString();
            try {
                double numValue = Double.valueOf(sNum);
                double baseValue = Double.valueOf(sBase);
                // For Log(8, 2) these checks pass and logCompute gives ln 8 / ln 2 = 3.0, up to
                // double rounding.
                if(baseValue <= 0 || baseValue == 1 || numValue<= 0) {
                    throw new UnsupportedArgumentException("Log",args);
                }else{
                    result = logCompute(numValue,baseValue);
                    // Double.NaN
                    if(Double.isNaN(result)) {
                        throw new UnsupportedArgumentException("Log",args);
                    }
                }
            }catch (NumberFormatException e){
                throw new UnsupportedArgumentException("Log",args,e);
            }
        }else{
            throw new UnsupportedArgumentException("Log",args);
        }

        return result;
    }


    public static double logCompute(double number,double base){
        double e_num = Math.log(number);
        double e_base = Math.log(base);
        return e_num/e_base;
    }
}
