/*
 * Resolves names in a row-filter expression against one row of a dataset. The dataset's own name
 * yields a one-row DsData, which DsHelper builds on first use and which is then cached. A column
 * name yields that row's value, and any other name throws UndefinedObjectException. setDsRow must
 * be called before get.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.component.context.ISimpleContext;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;

/**
 * 行过滤上下文
 */
public class DsRowFilterContext implements ISimpleContext{
    /** 结果集对象 */
    DsData dsData;
    /** 行对象 */
    DsRow dsRow;
    /** 行数据集对象 */
    DsData rowDsData;

    public DsRowFilterContext(DsData dsData){
        this.dsData = dsData;
    }

    public void setDsRow(DsRow dsRow){
        this.dsRow = dsRow;
        // Dropping the cache makes the next dataset-name lookup rebuild it for the new row.
        this.rowDsData = null;
    }

    @Override
    public Object get(String key) {
        if(key.equals(dsData.getMetaData().getDsName())){
            if(rowDsData == null){
                rowDsData = DsHelper.createDsData(dsData, dsRow);
            }
            return rowDsData;
        }
        Integer idx = dsData.getMetaData().getColumnSet().getColumnIndex(key);
        if(idx != null){ //如果是栏目
            return dsRow.getObject(idx);
        }
        throw new UndefinedObjectException("未定义的对象：" + key);
    }

    public DsData getRowDsData(){
        return this.rowDsData;
    }
}
