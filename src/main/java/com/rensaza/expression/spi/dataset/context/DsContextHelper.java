/*
 * Resolves a data path against the chain of IDsContext entries reachable from a ContextEntry,
 * starting with the first one found. Each entry is asked in turn, and an UndefinedObjectException
 * moves the lookup on to the next entry. The last entry's result or exception is returned or
 * thrown as is. Both methods share this walk and differ only in whether they call getDsData or
 * getRootDsData.
 */
package com.rensaza.expression.spi.dataset.context;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.spi.dataset.model.DsData;

/**
 * 数据上下文助手类
 */
public class DsContextHelper {

    public final static String MSG_NOCTX = "没有上下文：IDsContext";

    /**
     * 获取数据
     *
     * @param context 上下文条目
     * @param path    数据路径
     * @return 数据
     */
    public static DsData getDsData(ContextEntry context, String path) {

        ContextEntry pc = context.findEntry(IDsContext.class);
        if (pc == null) {
            throw new ExpressionException(MSG_NOCTX);
        }

        // The loop runs at most 11 times (i from 0 to 10). If a longer chain reports undefined at
        // every entry, the lookup ends in MSG_NOCTX without asking the deeper entries.
        int MAXTIMES = 10;
        int i = 0;
        while (i <= MAXTIMES) {
            i++;

            IDsContext ic = (IDsContext) pc.getContext();
            // Advancing before the call shows whether this is the last context. The last one is
            // called without a catch, so its UndefinedObjectException reaches the caller.
            pc = pc.findNextEntry(IDsContext.class);
            if (pc == null) {
                return ic.getDsData(path);
            } else {
                try {
                    return ic.getDsData(path);
                } catch (UndefinedObjectException e) {
                    if (pc == null) {
                        break;
                    }
                }

            }

        }
        throw new ExpressionException(MSG_NOCTX);
    }

    /**
     * 获取根数据
     *
     * @param context 上下文条目
     * @param path    数据路径
     * @return 数据
     */
    public static DsData getRootDsData(ContextEntry context, String path) {

        ContextEntry pc = context.findEntry(IDsContext.class);
        if (pc == null) {
            throw new ExpressionException(MSG_NOCTX);
        }

        int MAXTIMES = 10;
        int i = 0;
        while (i <= MAXTIMES) {
            i++;

            IDsContext ic = (IDsContext) pc.getContext();
            pc = pc.findNextEntry(IDsContext.class);
            if (pc == null) {
                return ic.getRootDsData(path);
            } else {
                try {
                    return ic.getRootDsData(path);
                } catch (UndefinedObjectException e) {
                    if (pc == null) {
                        break;
                    }
                }

            }

        }
        throw new ExpressionException(MSG_NOCTX);
    }

}
