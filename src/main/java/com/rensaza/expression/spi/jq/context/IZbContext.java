package com.rensaza.expression.spi.jq.context;

/**
 * 上下文：
 * JQ表达式中与指标、主数据有关的取值
 */
public interface IZbContext {

    /**
     * 取得一组ZbSet。
     * @param zbCond ZB指标条件
     * @param param 取指标集合参数
     */
    public ZbSet getZbSet(String[] zbCond, ZbSetParam param);

    /**
     * 取得一个指标的值
     * @param zbCode 指标代码
     */
    public Object getZb(String zbCode);

    /**
     * 取得一个指标的值
     * @param zbCode 指标代码
     * @param param 取单个指标参数
     */
    public Object getZb(String zbCode, ZbParam param);

    /**
     * 取得主数据的值
     * @param masterCode 主数据代码
     * @param field 需要返回的栏目
     * @param value 查询条件代码
     */
    public String getMasterData(String masterCode, String field, String value);

    /**
     * 通过主数据得到值
     * @param mContent 内容
     * @param field 需要返回的栏目
     * @param value 查询条件代码
     */
    public String getMasterDataByCode(String mContent, String field, String value);
}
