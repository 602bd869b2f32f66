/*
 * Evaluates an expression over a row set selected by units, periods and a dimension, then sums the
 * per-row results. run reads five arguments, splits the semicolon-separated lists, joins the
 * expressions with "+" and parses them into one node. It collects the items that node references,
 * fetches a ZbSet for them from the current context, and runs the node once per row in a
 * shallow-cloned context. The resulting values go to the configured "sum" function. collectNumber,
 * convertNumber and collectZb walk the same five arguments; for the third, the expression string,
 * they split it with packStrings and handle each part, and they run the other children through the
 * interpreter.
 */
package com.rensaza.expression.spi.jq.function.basic;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.engine.ExpressionFactory;
import com.rensaza.expression.component.tool.FunctionHelper;
import com.rensaza.expression.core.ast.INode;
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
import com.rensaza.expression.spi.jq.function.AbstractJQBHasStringExprArgFunction;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;
import com.rensaza.expression.spi.jq.tool.zbcollect.JQBZbCollector;
import com.rensaza.expression.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * zbsum(单位数组,时期数组,表达式,维度名,维度值数组)
 */
public class ZBSum extends AbstractJQBHasStringExprArgFunction {
	@Override
	public Object run(IEngineContext ctx, INode... args) {
		// Exactly five arguments are required; null or any other count is rejected before anything
		// is evaluated.
		if (args==null||args.length !=5) throw new UnsupportedArgumentException("ZBSum", args);
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		String units = FunctionHelper.getStringResult(ctx,interpreter,args[0]);
		String periods = FunctionHelper.getStringResult(ctx,interpreter,args[1]);
		// The expression argument is read as the node's literal string rather than evaluated like
		// the other four, so it stays text to be parsed below.
		String expr = FunctionHelper.getStringNodeValue(ctx,args[2]);
		String dimName = FunctionHelper.getStringResult(ctx,interpreter,args[3]);
		String dimValues = FunctionHelper.getStringResult(ctx,interpreter,args[4]);

		// Example: "u1;u2" becomes {"u1","u2"}, and an empty string becomes an empty array.
		String[] unitIds = packStrings(units);
		String[] periodIds = packStrings(periods);
		String[] exps = packStrings(expr);
		String[] dimValueAry = packStrings(dimValues);

		ZbSetParam setParam = new ZbSetParam();
		setParam.setPeriods(periodIds);
		setParam.setUnits(unitIds);
		setParam.setDimName(dimName);
		setParam.setDimValue(dimValueAry);
		
		IEngine engine = ctx.getEngine();
		// The current context entry is kept so the row set can be derived from it.
		ContextEntry oldContext = ctx.getContextEntry();

		//将各表达式用“+”拼接为一个表达式
		StringBuilder sb = new StringBuilder();
		// Example: exps {"a","b*2"} gives "(a)+(b*2)"; the parentheses keep each expression's own
		// precedence once they are joined.
		int len = exps.length;
		for (int i = 0; i < len; i++) {
			if(i!= 0){
				sb.append("+");
			}
			sb.append("(").append(exps[i]).append(")");
		}

		//采集表达式中的指标,并根据指标和结果集参数获取结果集
		JQBZbCollector collector = new JQBZbCollector(ctx);
		INode node = engine.parse(sb.toString());
		collector.collect(node);
		// collect must run on the parsed node before getItemSetArray is read, because the set
		// lookup uses the items found in the expression.
		ZbSet newZbSet = ZbContextHelper.getZbSet(oldContext,collector.getItemSetArray(),setParam);

		ZbRowContext newRowContext = new ZbRowContext();
		newRowContext.setZbSet(newZbSet);

		// Each run in the loop uses the cloned context, which carries the new row context, while
		// ctx keeps its original entry.
		IEngineContext newCtx = ExpressionFactory.shalldowCloneEngineContext(ctx, newRowContext);
			
		//逐行计算表达式的值
		List<Object> values = new ArrayList<Object>();

		// next() moves to a row before each run; with no rows, values stays empty and sum receives
		// an empty array.
		while(newRowContext.hasNext()){
			newRowContext.next();
			Object value = engine.run(newCtx,node);
			values.add(value);
		}

		//用sum函数对各行结果求和
		return FunctionHelper.evalValueArgs(engine.getConfiguration().getFunctionEntry("sum"),values.toArray());
	}
	
	/**
	 * 将以;分隔的字符串打包成数组
	 * @param s
	 * @return
	 */
	protected String[] packStrings(String s){
		// Splitting "" would give a one-element array holding "", so the empty case returns an
		// empty array instead; split also drops trailing empties, so "a;;" gives {"a"}.
		if("".equals(s)) return new String[]{};
		return s.split(";"); 
	}

	@Override
	public void collectNumber(IEngineContext ctx, INode node) {
		// Only a method-call node with exactly five children is accepted.
		if(!(node.getValue() instanceof MethodInvocation)){
			throw new InterpretException(ctx, node, "仅支持方法调用");
		}		
		if(node.getNumberOfChildren()!=5){
			throw new InterpretException(ctx, node, "语法错误");
		}
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		// Child 2 is split and each expression is scanned on its own with collectNumberFromExp;
		// the other children are run through the interpreter in the same context.
		for(int i=0;i<5;i++){
			if(i == 2){
				String exprs = FunctionHelper.getStringNodeValue(ctx,node.getChild(i));
				String[] exprArray = packStrings(exprs);
				for(String expr:exprArray){
					collectNumberFromExp(ctx,expr);
				}
				continue;
			}
			node.getChild(i).run(ctx, interpreter);
		}
	}
	
	@Override
	public void convertNumber(IEngineContext ctx, INode node) {
		if(!(node.getValue() instanceof MethodInvocation)){
			throw new InterpretException(ctx, node, "仅支持方法调用");
		}
		// The call is rebuilt as text in the conversion context's shared buffer: the method name,
		// then the five arguments separated by commas.
		IJQBConvertNumberContext normalizeContext = JQBConvertNumberContextHelper.findContext(ctx.getContextEntry());
		MethodInvocation value = (MethodInvocation)node.getValue();
		StringBuilder stringBuf = normalizeContext.getStringBuf();
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		stringBuf.append(value.getMethodName());
		stringBuf.append("(");
		for(int i=0;i<5;i++){
			if(i!=0){
				stringBuf.append(",");
			}
			// The expression argument is written back as one quoted string: each part is converted
			// by getNumberConvertedExp, escaped, and rejoined with ";".
			if(i == 2){
				String exprs = FunctionHelper.getStringNodeValue(ctx,node.getChild(i));
				String[] exprArray = packStrings(exprs);
				stringBuf.append("\"");
				for(int j=0,len=exprArray.length;j<len;j++){
					String expr = exprArray[j];
					if(j!=0){
						stringBuf.append(";");
					}
					stringBuf.append(StringUtil.addEscapes(getNumberConvertedExp(ctx,expr)));
				}
				stringBuf.append("\"");
				continue;
			}
			node.getChild(i).run(ctx, interpreter);
		}
		stringBuf.append(")");
	}
	
	@Override
	public void collectZb(IEngineContext ctx, INode node) {
		// This follows collectNumber but scans each expression with collectZbFromExp.
		if(!(node.getValue() instanceof MethodInvocation)){
			throw new InterpretException(ctx, node, "仅支持方法调用");
		}		
		if(node.getNumberOfChildren()!=5){
			throw new InterpretException(ctx, node, "语法错误");
		}
		IInterpreter interpreter = ctx.getEngine().getInterpreter();
		for(int i=0;i<5;i++){
			if(i == 2){
				String exprs = FunctionHelper.getStringNodeValue(ctx,node.getChild(i));
				String[] exprArray = packStrings(exprs);
				for(String expr:exprArray){
					collectZbFromExp(ctx, expr);
				}
				continue;
			}
			node.getChild(i).run(ctx, interpreter);
		}
	}
}
