/*
 * Takes exactly one evaluated value and returns it unchanged if it is a String. Any other type,
 * including null, throws UnsupportedArgumentException.
 */
package com.rensaza.expression.spi.jq.function.basic;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

/**
 * 转换为guid
 *
 * toGUID(value)
 *
 */
public class ToGUID extends AbstractValueFunction {

    @Override
    public Object run( Object... args) {
        if(args==null||args.length!=1){
            throw new UnsupportedArgumentException("ToGUID",args);
        }
        Object arg0 = args[0];
        if(arg0 instanceof String){
            return arg0;
        }else{
            throw new UnsupportedArgumentException("ToGUID",args);
        }
    }
}
