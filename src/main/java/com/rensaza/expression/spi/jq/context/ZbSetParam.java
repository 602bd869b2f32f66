/*
 * Mutable holder of query parameters in two groups: one is a unit path with a child level, the
 * other is lists of units and periods with a dimension name and its values. Every field starts
 * null and is read and written only through its getter and setter.
 */
package com.rensaza.expression.spi.jq.context;

/**
 * 取指标集合的参数
 */
public class ZbSetParam {
    /** 单位路径（treeStat） */
    protected String unit;
    /** 下级单位层次（treeStat） */
    protected Integer childUnitLevel;
    /** 单位列表（zbsum） */
    protected String[] units;
    /** 期间列表（zbsum） */
    protected String[] periods;
    /** 维度名称（zbsum） */
    protected String dimName;
    /** 维度取值（zbsum） */
    protected String[] dimValue;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * May return null: the level is boxed, and it stays unset until setChildUnitLevel runs.
     */
    public Integer getChildUnitLevel() {
        return childUnitLevel;
    }

    public void setChildUnitLevel(Integer childUnitLevel) {
        this.childUnitLevel = childUnitLevel;
    }

    public String[] getUnits() {
        return units;
    }

    /**
     * Stores the array itself, not a copy, so later changes made by the caller show through
     * getUnits; the other array setters do the same.
     */
    public void setUnits(String[] units) {
        this.units = units;
    }

    public String[] getPeriods() {
        return periods;
    }

    public void setPeriods(String[] periods) {
        this.periods = periods;
    }

    public String getDimName() {
        return dimName;
    }

    public void setDimName(String dimName) {
        this.dimName = dimName;
    }

    public String[] getDimValue() {
        return dimValue;
    }

    public void setDimValue(String[] dimValue) {
        this.dimValue = dimValue;
    }
}
