/*
 * Aggregates over a set of zb rows. TreeStat parses the stat and filter source strings and
 * collects the zb items both reference. It builds the row set for the given unit and child level,
 * then runs the filter on each row, and the stat expression too when the filter passes. The named
 * aggregate function is applied to the collected values. The overrides handle the same two string
 * arguments when numbers or zb items are collected or numbers are converted for display.
 */
package com.rensaza.expression.spi.jq.function.basic;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngine;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.context.ZbContextHelper;
import com.rensaza.expression.spi.jq.context.ZbRowContext;
import com.rensaza.expression.spi.jq.context.ZbSet;
import com.rensaza.expression.spi.jq.context.ZbSetParam;
import com.rensaza.expression.spi.jq.engine.JQBHelper;
import com.rensaza.expression.spi.jq.function.AbstractJQBHasStringExprArgFunction;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;
import com.rensaza.expression.spi.jq.tool.zbcollect.JQBZbCollector;
import com.rensaza.expression.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 树状统计
 *
 * treeStat(statExp,filterExp,functionName,unitPath,childUnitLevel);
 *
 * e.g.
 * treeStat("zb('zbId')","true","SUM","这里是账期解决的单位","当前单位的几级子单位")
 *
 */
public class TreeStat extends AbstractJQBHasStringExprArgFunction {

    /**
     * Expects exactly five arguments. Any other count, or a null array, is rejected.
     */
    @Override
    public Object run(IEngineContext engineContext, INode... args) {
        if(args == null || args.length !=5){
            throw new UnsupportedArgumentException("TreeStat",args);
        }
        IEngine engine=engineContext.getEngine();
        IInterpreter interpreter=engine.getInterpreter();
        ContextEntry contextEntry=engineContext.getContextEntry();
        // Arguments 0 and 1 are read with getStringNodeValue rather than evaluated through the
        // interpreter, so they supply expression source text. Arguments 2–4 are evaluated
        // normally.
        String statExp= FunctionHelper.getStringNodeValue(engineContext,args[0]);
        String filterExp=FunctionHelper.getStringNodeValue(engineContext,args[1]);
        String functionName= FunctionHelper.getStringResult(engineContext,interpreter,args[2]);
        String unitPath=FunctionHelper.getStringResult(engineContext,interpreter,args[3]);
        Integer childUnitLevel= FunctionHelper.toInteger(engine.run(engineContext,args[4]));

        ZbSetParam zbSetParam=new ZbSetParam();
        zbSetParam.setUnit(unitPath);
        zbSetParam.setChildUnitLevel(childUnitLevel);
        // Both expressions are parsed once here and reused for every row.
        INode statNode= engineContext.getEngine().parse(statExp);
        INode filterNode= engineContext.getEngine().parse(filterExp);

        // 收集zb->itemSet
        JQBZbCollector zbCollector=new JQBZbCollector(engineContext);
        // Collecting from both trees lets the row set include every zb item that either the stat
        // or the filter expression reads.
        zbCollector.collect(statNode);
        zbCollector.collect(filterNode);
        ZbSet zbSet = ZbContextHelper.getZbSet(contextEntry,zbCollector.getItemSetArray(),zbSetParam);

        List<Object> resultList=new ArrayList<>();
        // 创建context，并计算添加
        ZbRowContext zbRowContext=new ZbRowContext();
        zbRowContext.setZbSet(zbSet);
        // The evaluation context is a shallow clone tied to zbRowContext. Advancing zbRowContext
        // with next() therefore changes which row the stat and filter expressions see.
        IEngineContext newEngineContext= ExpressionFactory.shalldowCloneEngineContext(engineContext,zbRowContext);
        // 遍历filter、计算
        while(zbRowContext.hasNext()){
            zbRowContext.next();
            Object filterResult=engine.run(newEngineContext,filterNode);
            if(JQBHelper.filterPassed(engineContext,filterNode,filterResult)){
                Object statResult=engine.run(newEngineContext,statNode);
                resultList.add(statResult);
            }
        }

        // 聚集，返回
        FunctionEntry functionEntry = engineContext.getEngine().getConfiguration().getFunctionEntry(functionName);
        return FunctionHelper.evalValueArgs(functionEntry,resultList.toArray());
    }

    @Override
    public void collectNumber(IEngineContext engineContext, INode node) {
        INodeValue nodeValue= node.getValue();
        if(!(nodeValue instanceof MethodInvocation)){
            throw new InterpretException(engineContext,node,"仅支持方法调用");
        }
        int numberOfChildren=node.getNumberOfChildren();
        if(numberOfChildren!=5){
            throw new InterpretException(engineContext,node,"语法错误");
        }
        String statExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(0));
        String filterExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(1));
        collectNumberFromExp(engineContext,statExp);
        collectNumberFromExp(engineContext,filterExp);
        IInterpreter interpreter=engineContext.getEngine().getInterpreter();
        for(int index=2;index<5;index++){
            node.getChild(index).run(engineContext,interpreter);
        }
    }

    @Override
    public void convertNumber(IEngineContext engineContext, INode node) {
        INodeValue nodeValue= node.getValue();
        if(!(nodeValue instanceof MethodInvocation)){
            throw new InterpretException(engineContext,node,"仅支持方法调用");
        }
        // 获取StringBuilder
        IJQBConvertNumberContext jqbConvertNumberContext= JQBConvertNumberContextHelper.findContext(engineContext.getContextEntry());
        MethodInvocation methodInvocation=(MethodInvocation)nodeValue;
        StringBuilder sb=jqbConvertNumberContext.getStringBuf();
        sb.append(methodInvocation.getMethodName());
        sb.append("(");
        String statExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(0));
        String filterExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(1));
        sb.append("\"");
        // Escaping keeps the converted expression valid inside the double quotes written around
        // it.
        sb.append(StringUtil.addEscapes(getNumberConvertedExp(engineContext,statExp)));
        sb.append("\"");
        sb.append(",");
        sb.append("\"");
        sb.append(StringUtil.addEscapes(getNumberConvertedExp(engineContext,filterExp)));
        sb.append("\"");
        IInterpreter interpreter=engineContext.getEngine().getInterpreter();
        for(int index=2;index<5;index++){
            sb.append(",");
            // Running the child is what writes its converted text. The run appends to the same
            // buffer after the comma added above.
            node.getChild(index).run(engineContext,interpreter);
        }
        sb.append(")");
    }

    @Override
    public void collectZb(IEngineContext engineContext, INode node) {
        INodeValue nodeValue= node.getValue();
        if(!(nodeValue instanceof MethodInvocation)){
            throw new InterpretException(engineContext,node,"仅支持方法调用");
        }
        int numberOfChildren=node.getNumberOfChildren();
        if(numberOfChildren!=5){
            throw new InterpretException(engineContext,node,"语法错误");
        }
        String statExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(0));
        String filterExp=FunctionHelper.getStringNodeValue(engineContext,node.getChild(1));
        collectZbFromExp(engineContext,statExp);
        collectZbFromExp(engineContext,filterExp);
        IInterpreter interpreter=engineContext.getEngine().getInterpreter();
        for(int index=2;index<5;index++){
            node.getChild(index).run(engineContext,interpreter);
        }
    }

}
