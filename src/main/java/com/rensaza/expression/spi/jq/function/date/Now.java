package com.rensaza.expression.spi.jq.function.date;

import com.rensaza.expression.core.function.AbstractValueFunction;

import java.util.Calendar;

/**
 * 返回的日期值 Calendar 如下:
 * 1. 当前本地服务器系统 (根据时间和日期) 设置的日期
 * 2. 与计算机本地时间对应的时间 (并非 GMT)
 */
public class Now extends AbstractValueFunction {

	@Override
	public Object run(Object... args) {
		// Each call returns a new Calendar set to the current time in the default time zone.
		return Calendar.getInstance();

	}

}
