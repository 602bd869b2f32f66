/*
 * Handles the & operator between two bracket references, which describes a rectangular block of
 * cells rather than a value to compute. collectNumber checks that the operator joins exactly two
 * bracket nodes with the same prefix, each having two non-DM children, before it visits the
 * children. convertNumber then rewrites the block as a sum(...) call over every cell and appends
 * it to the string buffer of the conversion context found in the context entry. Direct evaluation
 * through run always throws.
 */
package com.rensaza.expression.spi.jq.function.zb;

import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.engine.EngineHelper;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.ast.JQBracket;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.AbstractJQBHasStringExprArgFunction;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;
import com.rensaza.expression.spi.jq.normalize.JQBZbNumberEvaluator;
import com.rensaza.expression.spi.jq.normalize.JQBZbType;

public class InfixSum extends AbstractJQBHasStringExprArgFunction {
    
    /**
     * The operator is only usable while formulas are converted, so evaluating it always fails.
     */
    @Override
    public Object run(IEngineContext context, INode... nodes) {
        throw new UnsupportedArgumentException("& 仅支持使用指标编号编辑公式，不支持运算");
    }
    
    @Override
    public void collectNumber(IEngineContext context, INode node) {
        if (!(node.getValue() instanceof Operator)) {
            throw new InterpretException(context, node, "仅支持运算符");
        }
        
        // Exactly two operands are required because the block is defined by its two corner cells.
        if (node.getNumberOfChildren() != 2) {
            throw new InterpretException(context, node, "语法错误");
        }
        
        String bracketName0 = checkNode(context, node.getChild(0), node);
        String bracketName1 = checkNode(context, node.getChild(1), node);
        // Both corners must share one bracket prefix, because convertNumber takes the prefix from
        // the left operand only; two missing prefixes count as equal.
        if (!equals(bracketName0, bracketName1)) {
            throw new InterpretException(context, node, "& 运算符左右两个[]前缀必须相同");
        }
        // Children are traversed only after all checks pass, so nested nodes are visited only for
        // a valid block.
        EngineHelper.traverseNodeChildren(context, node);
    }
    
    protected boolean equals(String bracketName0, String bracketName1) {
        if (bracketName0 == null) {
            return bracketName1 == null;
        } else {
            return bracketName0.equals(bracketName1);
        }
    }
    
    /**
     * Returns the operand's bracket prefix, which may be null. Errors are reported on the parent
     * operator so that they point at the whole & expression; an operand must be a bracket with two
     * children, neither of which has the DM type.
     */
    protected String checkNode(IEngineContext context, INode node, INode parent) {
        String result = null;
        
        INodeValue value = node.getValue();
        if (!(value instanceof JQBracket)) {
            throw new InterpretException(context, parent, "& 仅支持两个指标编号运算");
        }
        result = ((JQBracket) value).getBracketName();
        if (node.getNumberOfChildren() != 2) {
            throw new InterpretException(context, parent, "& 仅支持两个指标编号运算");
        }
        JQBZbType zbType0 = JQBHelper.getZbType(context, node.getChild(0));
        if (zbType0 == JQBZbType.DM) {
            throw new InterpretException(context, parent, "& 仅支持两个指标编号运算");
        }
        JQBZbType zbType1 = JQBHelper.getZbType(context, node.getChild(1));
        if (zbType1 == JQBZbType.DM) {
            throw new InterpretException(context, parent, "& 仅支持两个指标编号运算");
        }
        
        return result;
    }
    
    @Override
    public void convertNumber(IEngineContext context, INode node) {
        if (!(node.getValue() instanceof Operator)) {
            throw new InterpretException(context, node, "仅支持运算符");
        }
        
        // The casts and child accesses below assume the shape collectNumber validates: two bracket
        // children, each holding a row node and a column node.
        IJQBConvertNumberContext cntx = JQBConvertNumberContextHelper.findContext(context.getContextEntry());
        StringBuilder buf = cntx.getStringBuf();
        INode child0 = node.getChild(0);
        INode child1 = node.getChild(1);
        String bracketName = ((JQBracket) child0.getValue()).getBracketName();
        // A null or empty prefix falls back to the context's default table name.
        if (bracketName == null || "".equals(bracketName)) {
            bracketName = cntx.getDefaultTableName();
        }
        Integer sourceRow = cntx.getCurrentConvertRow();
        Integer sourceColumn = cntx.getCurrentConvertColumn();
        // Each corner's row and column are evaluated relative to the cell currently being
        // converted, so relative references resolve from that position.
        JQBZbNumberEvaluator zbNumberEvaluator = cntx.getZbNumberEvaluator();
        Integer targetRow0 = zbNumberEvaluator.eval(child0.getChild(0), sourceRow);
        Integer targetColumn0 = zbNumberEvaluator.eval(child0.getChild(1), sourceColumn);
        Integer targetRow1 = zbNumberEvaluator.eval(child1.getChild(0), sourceRow);
        Integer targetColumn1 = zbNumberEvaluator.eval(child1.getChild(1), sourceColumn);
        int minRow = 0;
        int maxRow = 0;
        int minColumn = 0;
        int maxColumn = 0;
        
        // The corners may be given in either order; sorting each axis into a minimum and a maximum
        // lets the loops below always run forward.
        if (targetRow0 <= targetRow1) {
            minRow = targetRow0;
            maxRow = targetRow1;
        } else {
            minRow = targetRow1;
            maxRow = targetRow0;
        }
        
        if (targetColumn0 <= targetColumn1) {
            minColumn = targetColumn0;
            maxColumn = targetColumn1;
        } else {
            minColumn = targetColumn1;
            maxColumn = targetColumn0;
        }
        
        // Cells are emitted row by row, with a comma before every cell but the first. For example,
        // corners (2,3) and (1,4) with prefix T give rows 1 to 2 and columns 3 to 4, producing
        // four entries in the order (1,3), (1,4), (2,3), (2,4), each written as T[name] with the
        // name taken from getZbName.
        buf.append("sum(");
        for (int i = minRow; i <= maxRow; i++) {
            for (int j = minColumn; j <= maxColumn; j++) {
                if (i == minRow && j == minColumn) {
                    // do nothing
                } else {
                    buf.append(",");
                }
                buf.append(bracketName);
                buf.append("[");
                String zb = cntx.getZbName(bracketName, i, j);
                buf.append(zb);
                buf.append("]");
            }
        }
        buf.append(")");
        
    }
    
}
