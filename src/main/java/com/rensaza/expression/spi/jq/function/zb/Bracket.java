/*
 * Looks up indicator values by name from the engine's bound context in three forms, chosen by
 * argument count. With two arguments it returns the named value directly. With three, the third
 * argument either supplies a relative period offset for the lookup or names an aggregate function
 * that is applied to every row of that indicator's column. With four, it collects indicator names
 * from a scope node, walks the resulting row set, evaluates a filter for each row and passes the
 * values from passing rows to the named aggregate function. Every form reads the indicator name
 * from the second argument and reads data through the context entry of the given engine context.
 */
package com.rensaza.expression.spi.jq.function.zb;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.AbstractASTFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.model.DsRow;
import com.rensaza.expression.spi.jq.ast.JQBracketVariable;
import com.rensaza.expression.spi.jq.ast.JQBracketVariableType;
import com.rensaza.expression.spi.jq.context.ZbContextHelper;
import com.rensaza.expression.spi.jq.context.ZbParam;
import com.rensaza.expression.spi.jq.context.ZbRowContext;
import com.rensaza.expression.spi.jq.context.ZbSet;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.tool.zbcollect.JQBZbCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Bracket extends AbstractASTFunction {
    
    @Override
    public Object run(IEngineContext context, INode... nodes) {
        // Null, fewer than two and more than four arguments are all rejected, so run2, run3 and
        // run4 can index their nodes without bounds checks.
        if (nodes == null || nodes.length < 2) {
            throw new UnsupportedArgumentException("bracket", nodes);
        }
        switch (nodes.length) {
        case 2:
            return run2(context, nodes);
        case 3:
            return run3(context, nodes);
        case 4:
            return run4(context, nodes);
        default:
            throw new UnsupportedArgumentException("bracket", nodes);
        }
    }
    
    /**
     * Returns the name as FunctionHelper's naming literal for the node; it is protected so a
     * subclass can resolve names another way for all three forms at once.
     */
    protected String evalZbName(IEngineContext context, INode node) {
        return FunctionHelper.getNamingObjectNodeLiteral(context, node);
    }
    
    /**
     * Only nodes[1] is read; the first argument plays no part in the two-argument form.
     */
    public Object run2(IEngineContext context, INode... nodes) {
        final ContextEntry bindings = context.getContextEntry();
        String zbName = evalZbName(context, nodes[1]);
        return ZbContextHelper.getZb(bindings, zbName);
    }
    
    public Object run3(IEngineContext context, INode... nodes) {
        final ContextEntry bindings = context.getContextEntry();
        INode zbNameNode = nodes[1];
        INode param2Node = nodes[2];
        String zbName = evalZbName(context, zbNameNode);
        INodeValue param2Value = param2Node.getValue();
        // A period-type bracket variable carries a relative period: its string literal becomes the
        // period type and its number, converted to an integer, becomes the offset, and both go
        // into a ZbParam for the lookup. Any other bracket variable type is rejected.
        if (param2Value instanceof JQBracketVariable) {
            JQBracketVariable bracketVariable = (JQBracketVariable) param2Value;
            if (JQBracketVariableType.PERIOD != bracketVariable.getType()) {
                throw new UnsupportedArgumentException("bracket", nodes);
            }
            String relativePeriodType = bracketVariable.getStringLiteral();
            Integer relativePeriodValue = FunctionHelper.toInteger(bracketVariable.getNumberValue());
            ZbParam zbParam = new ZbParam();
            zbParam.setRelativePeriodType(relativePeriodType);
            zbParam.setRelativePeriod(relativePeriodValue);
            return ZbContextHelper.getZb(bindings, zbName, zbParam);
        } else if (param2Value instanceof Variable) {
            String aggFunctionName = FunctionHelper.getNamingObjectNodeLiteral(context, param2Node);
            String[] zbNamesArray = new String[] {zbName};
            ZbSet zbSet = ZbContextHelper.getZbSet(bindings, zbNamesArray, null);
            List<Object> paramValuesList = new ArrayList<Object>();
            Iterator<DsRow> rowIterator = zbSet.getRowSet().iterator();
            int index = zbSet.getMetaData().getColumnSet().getColumnIndex(zbName);
            while (rowIterator.hasNext()) {
                DsRow row = rowIterator.next();
                Object value = row.getObject(index);
                paramValuesList.add(value);
            }
            // Values keep row order, so rows holding 3, 5 and 7 reach the function as [3, 5, 7];
            // the function entry is looked up by name in the engine configuration.
            Object[] paramValues = paramValuesList.toArray();
            IEngine engine = context.getEngine();
            return FunctionHelper.evalValueArgs(engine.getConfiguration().getFunctionEntry(aggFunctionName), paramValues);
        } else {
            throw new UnsupportedArgumentException("bracket", nodes);
        }
    }
    
    /**
     * nodes[0] is the scope, nodes[1] the indicator name, nodes[2] the filter and nodes[3] the
     * aggregate function; the function node must be a plain variable, or the call is rejected.
     */
    public Object run4(IEngineContext context, INode... nodes) {
        
        final ContextEntry bindings = context.getContextEntry();
        INode scopeNode = nodes[0];
        INode zbNameNode = nodes[1];
        INode filterNode = nodes[2];
        INode aggFunctionNode = nodes[3];
        
        String zbName = evalZbName(context, zbNameNode);
        INodeValue aggFunctionValue = aggFunctionNode.getValue();
        if (aggFunctionValue instanceof Variable) {
            String aggFunctionName = FunctionHelper.getNamingObjectNodeLiteral(context, aggFunctionNode);
            // The collector walks the scope node and gathers the indicator names it references,
            // and those names decide which indicators the fetched row set holds.
            JQBZbCollector collector = new JQBZbCollector(context);
            collector.collect(scopeNode);
            String[] zbNamesArray = collector.getItemSetArray();
            ZbSet zbSet = ZbContextHelper.getZbSet(bindings, zbNamesArray, null);
            List<Object> paramValuesList = new ArrayList<Object>();
            IEngine engine = context.getEngine();
            ZbRowContext zbRowContext = new ZbRowContext();
            zbRowContext.setZbSet(zbSet);
            // The filter runs against a shallow clone of the context that carries the row context,
            // so each filter evaluation resolves indicators against the current row.
            IEngineContext rowContext = ExpressionFactory.shalldowCloneEngineContext(context, zbRowContext);
            while (zbRowContext.hasNext()) {
                // next() must come before the filter runs so that the row context points at the
                // row being tested; a row whose filter fails adds nothing, and if no row passes,
                // the function receives an empty array.
                zbRowContext.next();
                Object filterRst = engine.run(rowContext, filterNode);
                if (JQBHelper.filterPassed(context, filterNode, filterRst)) {
                    Object zbValue = zbRowContext.getZb(zbName);
                    paramValuesList.add(zbValue);
                }
            }
            Object[] paramValues = paramValuesList.toArray();
            return FunctionHelper.evalValueArgs(engine.getConfiguration().getFunctionEntry(aggFunctionName), paramValues);
        } else {
            throw new UnsupportedArgumentException("bracket", nodes);
        }
        
    }
    
}
