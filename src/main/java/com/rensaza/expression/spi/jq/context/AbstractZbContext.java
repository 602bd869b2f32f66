/*
 * Base IZbContext in which every lookup throws UndefinedObjectException, so subclasses override
 * only the lookups they serve. ZbContextHelper catches that exception and moves on to the next
 * IZbContext in the chain. An unsupported lookup here therefore defers to later contexts.
 */
package com.rensaza.expression.spi.jq.context;

import com.rensaza.expression.core.lang.UndefinedObjectException;

/**
 * 默认实现：所有取值均抛出UndefinedObjectException
 */
public class AbstractZbContext implements IZbContext {
    @Override
    public ZbSet getZbSet(String[] zbNames, ZbSetParam param){
        throw new UndefinedObjectException();
    }

    @Override
    public Object getZb(String zbCode) {
        throw new UndefinedObjectException();
    }

    @Override
    public Object getZb(String zbCode, ZbParam param) {
        throw new UndefinedObjectException();
    }

    @Override
    public String getMasterData(String masterCode, String field, String condValue) {
        throw new UndefinedObjectException();
    }

    @Override
    public String getMasterDataByCode(String masterCode, String key, String value) {
        throw new UndefinedObjectException();
    }
}
