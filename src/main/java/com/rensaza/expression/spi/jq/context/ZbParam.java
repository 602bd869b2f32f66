/*
 * Carries the optional inputs of a single-indicator lookup through getZb with a ZbParam. These are
 * a relative period type string and a relative period number, both null until set.
 */
package com.rensaza.expression.spi.jq.context;

/**
 * 取单个指标的参数
 */
public class ZbParam {
    /** 相对取数时点的类型 */
    protected String relativePeriodType;
    /** 相对取数时点 */
    protected Integer relativePeriod;

    public String getRelativePeriodType() {
        return relativePeriodType;
    }

    public void setRelativePeriodType(String relativePeriodType) {
        this.relativePeriodType = relativePeriodType;
    }

    public Integer getRelativePeriod() {
        return relativePeriod;
    }

    public void setRelativePeriod(Integer relativePeriod) {
        this.relativePeriod = relativePeriod;
    }
}
