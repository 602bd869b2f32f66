/*
 * Formats a Calendar with a pattern of the form y年M月d日 and returns the SimpleDateFormat text. The
 * pattern is checked against a fixed shape first, and a three-letter month has its trailing 月
 * dropped.
 */
package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * 属性或方法的返回值
 *          格式化的日期为 String 类的一个实例。
 * 格式须形如 y年M月d日（y 1-4 个，M 1-3 个，d 1-2 个）；
 * 月份为 MMM 时去掉“月”字。
 * @param Date 要格式化的日期。
 * @param Expression 确定日期显示格式的 String 表达式。
 * @return String 返回格式化后的日期。
 * </pre>
 */
public class FORMATDATE extends AbstractValueFunction {
    @Override
    public Object run(Object... args) {
        if(args==null||args.length!=2){
            throw new UnsupportedArgumentException("FORMATDATE",args);
        }
        Object dateArg = args[0];
        Object formatArg = args[1];
        if (!(dateArg instanceof Calendar)){
            throw new UnsupportedArgumentException("FORMATDATE",args);
        }
        if (! (formatArg instanceof String)){
            throw new UnsupportedArgumentException("FORMATDATE",args);
        }
        Calendar cal = (Calendar) dateArg;
        java.util.Date date = cal.getTime();
        String formatStyle = formatArg.toString();
        // The whole string must be 1–4 y, "年", 1–3 M, "月", 1–2 d, "日"; "yyyy年MM月dd日" passes while
        // "yyyy-MM-dd" is rejected.
        Pattern pattern = Pattern.compile("y{1,4}+年M{1,3}+月d{1,2}+日");
        Matcher mat = pattern.matcher(formatStyle);
        if(!mat.matches()){
            throw new UnsupportedArgumentException("FORMATDATE",args);
        }
        int a = formatStyle.indexOf("年");
        int b = formatStyle.indexOf("月");
        // a and b are the positions of 年 and 月, so the substring is the run of M letters between
        // them.
        if(formatStyle.substring(a+1,b).equals("MMM")){

           // For MMM the literal 月 is removed, so "yyyy年MMM月d日" is formatted as "yyyy年MMMd日";
           // SimpleDateFormat copies non-ASCII characters such as 年 and 日 as literal text.
           formatStyle = formatStyle.replace("月","");
           SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
           return sdf.format(date);
       }else{
           SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
           return sdf.format(date);
    }

    }
}
