/*
 * Turns each dataset row that passes an optional filter into a DsValue holding the value-column
 * cell, the sort-column cell and the row's DsData, and returns them as a DsValueSet. Arguments are
 * read by position: dataset, value column, order, filter and sort column. Unlike Group, every row
 * becomes its own entry through addValue.
 */
package com.rensaza.expression.spi.dataset.function;

import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;
import com.rensaza.expression.spi.dataset.model.DsValue;
import com.rensaza.expression.spi.dataset.model.DsValueSet;
import com.rensaza.expression.spi.dataset.util.DsHandler;
import com.rensaza.expression.spi.dataset.util.DsHelper;
import com.rensaza.expression.spi.dataset.util.DsRowFilter;

import java.util.Iterator;

/**
 * 选择函数
 */
public class Select extends AbstractASTFunction {

    @Override
    public Object run(IEngineContext ctx, INode... nodes) {
        if (nodes == null || nodes.length == 0) {
            throw new UnsupportedArgumentException("select", nodes);
        }

        DsData data = DsHandler.evalDataSet(ctx, nodes, 0, 5);

        // A negative value column index falls back to column 0, and a negative sort column index
        // falls back to the value column.
        int valueColumnIndex = DsHandler.evalColumnIndex(ctx, data, nodes, 1);
        if (valueColumnIndex < 0) {
            valueColumnIndex = 0;
        }

        Boolean orderType = DsHandler.evalBool(ctx, nodes, 2);
        DsRowFilter filter = DsHandler.createFilter(ctx, data, nodes, 3);
        int sortColumnIndex = DsHandler.evalColumnIndex(ctx, data, nodes, 4);
        if (sortColumnIndex < 0) {
            sortColumnIndex = valueColumnIndex;
        }

        DsValueSet vals = new DsValueSet();
        DsData rowData = null;
        for (Iterator<DsRow> it = data.getRowSet().iterator(); it.hasNext(); ) {
            DsRow row = it.next();
            // rowData is cleared for each row, so a filter's DsData from an earlier row is never
            // reused; without a filter, DsHelper.createDsData builds it.
            rowData = null;
            if (filter != null) {
                if (!filter.filter(row)) {
                    continue;
                } else {
                    rowData = filter.getRowDsData();
                }
            }

            DsValue val = new DsValue();
            val.setValue(row.getObject(valueColumnIndex));
            val.setSortValue(row.getObject(sortColumnIndex));
            if (rowData == null) {
                rowData = DsHelper.createDsData(data, row);
            }
            val.setDsData(rowData);
            vals.addValue(val);
        }

        // A null orderType keeps rows in dataset order; true sorts descending and false ascending.
        if (orderType != null) {
            if (orderType) {
                vals = DsHelper.sortDsValueSetDesc(vals);
            } else {
                vals = DsHelper.sortDsValueSetAsc(vals);
            }
        }

        return vals;
    }

}
