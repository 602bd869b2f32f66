/*
 * Left under the function name "L$", with identical behaviour.
 */
package com.rensaza.expression.spi.jq.function.text;

/**
 * 截取LEFT函数包括$
 * 当N大于字符串长度时，返回整个字符串　
 */
public class L$ extends Left {

    /**
     * The parent uses name in its error messages.
     */
    public L$(){
        name = "L$";
    }
}
