/*
 * DsData subtype for indicator sets; one constructor takes another DsData's metadata and row set.
 */
package com.rensaza.expression.spi.jq.context;

import com.rensaza.expression.spi.dataset.model.DsData;

/**
 * 指标集合
 */
public class ZbSet extends DsData {
    public ZbSet() {
    }

    public ZbSet(DsData dsData){
        this.metaData = dsData.getMetaData();
        this.rowSet = dsData.getRowSet();
    }

}
