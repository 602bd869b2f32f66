/*
 * Serves getZb from the current row while a ZbSet is walked row by row; every other lookup still
 * throws. Call setZbSet, then next after checking hasNext, before getZb, because curRow starts
 * null.
 */
package com.rensaza.expression.spi.jq.context;

import com.rensaza.expression.spi.dataset.model.DsRow;

import java.util.Iterator;

/**
 * 按行遍历ZbSet的指标上下文，指标取自当前行
 */
public class ZbRowContext extends AbstractZbContext {
    /** 原始ZbSet源 */
    protected ZbSet zbSet;
    /** 行扫描器 */
    protected Iterator<DsRow> iterator;

    /** 当前行 */
    protected DsRow curRow;

    @Override
    public Object getZb(String zbCode) {
        return curRow.getObject(zbCode);
    }

    public ZbSet getZbSet() {
        return zbSet;
    }

    public void setZbSet(ZbSet zbSet) {
        this.zbSet = zbSet;

        // This restarts iteration, but curRow keeps the old row until next runs.
        this.iterator = zbSet.getRowSet().iterator();
    }

    /** 返回是否有下一条了 */
    public boolean hasNext(){
        return iterator.hasNext();
    }

    /** 移动到下一行 */
    public void next(){
        this.curRow = iterator.next();
    }

}
