package com.rensaza.expression.spi.jq.function.math;

import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;

/**
 * 数值四舍五入保留若干位小数
 * <br> 使用方法: Round(num,scale)
 * @param args num-需要保留的数值  scale-保留小数位数
 * @return num
 */
public class Round extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if (args == null || args.length != 2) {
            throw new UnsupportedArgumentException("Round", args);
        }
        Object num = args[0];
        Integer scale = FunctionHelper.toInteger(args[1]);
        // HALF_UP rounds ties away from zero: 2.345 at scale 2 gives 2.35, and -2.5 at scale 0
        // gives -3. A negative scale rounds to tens and above.
        BigDecimal result = FunctionHelper.toBigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP);
        if (num instanceof BigDecimal) {
            return result;
        } else if (num instanceof Double) {
            return result.doubleValue();
        } else {
            // Input that is neither BigDecimal nor Double returns int (long for a Long) only when
            // scale is 0 and double otherwise, so 125 at scale -1 gives 130.0.
            if (scale == 0) {
                // A Long stays a long, so values beyond int range do not overflow.
                if (num instanceof Long) return result.longValue();
                return result.intValue();
            } else {
                return result.doubleValue();
            }
        }
    }
}
