/*
 * Groups dataset rows by the value in one column and returns a DsValueSet with one DsValue per
 * group, each carrying its rows as DsData. Argument positions 0 to 6 are read as dataset, value
 * column, in-group order, row filter, sort column, sort expression and group order. Rows that pass
 * the filter are added through addGroupValue, optionally sorted inside each group, and given a
 * sort value from the sort column or the sort expression, before the groups themselves are
 * ordered.
 */
package com.rensaza.expression.spi.dataset.function;

import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;
import com.rensaza.expression.spi.dataset.model.DsRowSet;
import com.rensaza.expression.spi.dataset.model.DsValue;
import com.rensaza.expression.spi.dataset.model.DsValueSet;
import com.rensaza.expression.spi.dataset.util.DsDataGroupContext;
import com.rensaza.expression.spi.dataset.util.DsHandler;
import com.rensaza.expression.spi.dataset.util.DsHelper;
import com.rensaza.expression.spi.dataset.util.DsRowFilter;

import java.util.Iterator;

/**
 * 数据分组函数
 */
public class Group extends AbstractASTFunction {

    @Override
    public Object run(IEngineContext ctx, INode... nodes) {
        if (nodes == null || nodes.length == 0) {
            throw new UnsupportedArgumentException("group", nodes);
        }

        DsData data = DsHandler.evalDataSet(ctx, nodes, 0, 7);

        // A negative index falls back to column 0, so the first column is the group key by
        // default.
        int valueColumnIndex = DsHandler.evalColumnIndex(ctx, data, nodes, 1);
        if (valueColumnIndex < 0) {
            valueColumnIndex = 0;
        }

        // A null Boolean means no in-group sorting; true selects the descending sort and false the
        // ascending one.
        Boolean groupOrderType = DsHandler.evalBool(ctx, nodes, 2);
        DsRowFilter filter = DsHandler.createFilter(ctx, data, nodes, 3);

        // Without a sort column the value column is used; for example, value column 2 with no sort
        // column gives a sort index of 2.
        int sortColumnIndex = DsHandler.evalColumnIndex(ctx, data, nodes, 4);
        if (sortColumnIndex < 0) {
            sortColumnIndex = valueColumnIndex;
        }

        INode sortNode = null;
        if (5 < nodes.length) {
            sortNode = nodes[5];
        }

        Boolean valueOrderType = DsHandler.evalBool(ctx, nodes, 6);

        // 按取值列分组
        DsValueSet vals = new DsValueSet();
        DsData rowData = null;
        for (Iterator<DsRow> it = data.getRowSet().iterator(); it.hasNext(); ) {
            DsRow row = it.next();

            // rowData is reset for every row. A passing filter supplies its own DsData for the
            // row; otherwise DsHelper.createDsData builds one from the dataset and the row.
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
            if (rowData == null) {
                rowData = DsHelper.createDsData(data, row);
            }
            val.setDsData(rowData);
            vals.addGroupValue(val);
        }

        // 组内行排序，并以首行的排序列作为排序值
        if (groupOrderType != null) {
            Iterator<DsValue> it = vals.iterator();
            if (groupOrderType) {
                while (it.hasNext()) {
                    DsValue groupValue = it.next();
                    DsData groupData = groupValue.getDsData();
                    DsRowSet rowset = DsHelper.sortDsRowSetDesc(groupData.getRowSet(), sortColumnIndex);
                    // 重设行集
                    groupData.setRowSet(rowset);

                    // 设置sortValue
                    DsRow firstRow = rowset.getRow(0);
                    groupValue.setSortValue(firstRow.getObject(sortColumnIndex));
                }
            } else {

                while (it.hasNext()) {
                    DsValue groupValue = it.next();
                    DsData groupData = groupValue.getDsData();
                    DsRowSet rowset = DsHelper.sortDsRowSetAsc(groupData.getRowSet(), sortColumnIndex);
                    // 重设行集
                    groupData.setRowSet(rowset);

                    // 设置sortValue
                    DsRow firstRow = rowset.getRow(0);
                    groupValue.setSortValue(firstRow.getObject(sortColumnIndex));
                }
            }
        }

        // 用排序表达式计算每组的排序值
        if (sortNode != null && !EngineHelper.isNullExp(sortNode)) {

            DsDataGroupContext groupCtx = new DsDataGroupContext();

            IEngineContext groupEngineContext = ExpressionFactory.shalldowCloneEngineContext(ctx, groupCtx);

            Iterator<DsValue> it = vals.iterator();
            IInterpreter interpreter = groupEngineContext.getEngine().getInterpreter();
            while (it.hasNext()) {
                DsValue groupValue = it.next();
                // 重设sortValue
                groupCtx.setDsData(groupValue.getDsData());
                groupValue.setSortValue(sortNode.run(groupEngineContext, interpreter));
            }
        }

        // valueOrderType picks the final ordering when given; otherwise groupOrderType does. When
        // both are null, the value set is returned in the order addGroupValue produced.
        if (valueOrderType != null) {
            if (valueOrderType) {
                vals = DsHelper.sortDsValueSetDesc(vals);
            } else {
                vals = DsHelper.sortDsValueSetAsc(vals);
            }
        } else {

            if (groupOrderType != null) {
                if (groupOrderType) {
                    vals = DsHelper.sortDsValueSetDesc(vals);
                } else {
                    vals = DsHelper.sortDsValueSetAsc(vals);
                }
            }
        }

        return vals;
    }

}
