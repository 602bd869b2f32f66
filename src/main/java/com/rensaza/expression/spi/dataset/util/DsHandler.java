/*
 * Turns the argument nodes of data-set functions into concrete values: the data set a variable
 * names, an optional boolean flag, a row filter and a column position. evalDataSet(args) reads the
 * flag first and then resolves the named data set from the engine's context entry, either from the
 * root or not. createFilter and evalColumnIndex return null or -1 when their argument is absent,
 * so callers can treat those arguments as optional.
 */
package com.rensaza.expression.spi.dataset.util;

import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.dataset.context.DsContextHelper;
import com.rensaza.expression.spi.dataset.model.DsColumnSet;
import com.rensaza.expression.spi.dataset.model.DsData;

import java.math.BigDecimal;

public class DsHandler {
	
	/**
	 * 解析类似于 groupby 的筛选函数判断结果
	 */
	public static boolean parseFilterResult(IEngineContext engineContext, INode node, Object object){
		// A null result counts as a match and a Boolean is used as it is. A string matches only
		// when empty, so a non-empty message rejects the row. Any other type is an error.
		if(object == null) return true;
		else if(object instanceof String){
			//如果是空字符串则匹配过滤条件
			String result = (String)object;
			return "".equals(result);
		} else if(object instanceof Boolean){
			return ((Boolean)object).booleanValue();
		} else {
			throw new InterpretException(engineContext, node, "条件语句计算结果错误");
		}
	}

	
	/**
	 * 计算数据集。
	 * 只能为 变量引用语法结点，即变量指向某个数据集对象引用
	 */
	public static DsData evalDataSet(IEngineContext engineContext, INode node, boolean isFromRoot){
		INodeValue nodeValue = node.getValue();
		if(!(nodeValue instanceof Variable)){
			throw new InterpretException(engineContext, node, "参数不是数据集");
		}
		Variable var = (Variable)nodeValue;
		DsData dsData = null;
		// Only a named-object variable is accepted; every other variable kind reaches the default
		// branch and fails.
		switch(var.getType()){
			case NAMING_OBJECT:
				String dsName = var.getTraceLiteral();
				ContextEntry contextEntry = engineContext.getContextEntry();
				if(isFromRoot) dsData = DsContextHelper.getRootDsData(contextEntry, dsName);
				else dsData = DsContextHelper.getDsData(contextEntry, dsName);
				break;
			default :
				throw new InterpretException(engineContext, node, "select函数第一个参数不是数据集");
		}
		return dsData;
	}
	
	/**
	 * 从指定参数上下文中获取数据集
	 * @param engineContext
	 * @param args
	 * @param dsNameArgIndex
	 * @param fromRootArgIndex
	 */
	public static DsData evalDataSet(IEngineContext engineContext, Object[] args, int dsNameArgIndex, int fromRootArgIndex){
		// Example: with dsNameArgIndex 0 and fromRootArgIndex 1, a call with only one argument
		// skips the flag, and the data set is looked up with isFromRoot false.
		if(dsNameArgIndex>=args.length) throw new UnsupportedArgumentException("没有数据集参数", args);
		boolean isFromRoot = false;
		if(args.length>fromRootArgIndex){
			Boolean fromRoot = evalBool(engineContext, args, fromRootArgIndex);
			// A flag that evaluates to null is read as false.
			isFromRoot = fromRoot != null && fromRoot.booleanValue();
		}
		
		INode dsNameNode = (INode)args[dsNameArgIndex];
		return evalDataSet(engineContext, dsNameNode, isFromRoot);
	}
	
	public static Boolean evalBool(IEngineContext engineContext, Object[] args, int argIndex){
		// A missing argument gives null. Otherwise the node is run by the engine's interpreter,
		// and only null or a Boolean is accepted.
		if(argIndex>=args.length) return null;
		INode argNode = (INode)args[argIndex];
		Object object = argNode.run(engineContext, engineContext.getEngine().getInterpreter());
		if(object == null) return null;
		if(object instanceof Boolean) return (Boolean)object;
		else throw new InterpretException(engineContext, argNode, "错误的排序参数");
	}
	
	/**
	 * 创建数据集过滤器
	 */
	public static DsRowFilter createFilter(IEngineContext engineContext, DsData dsData, Object[] args, int filterArgIndex){
		if(dsData == null) return null;
		// A null return means there is no data set or no filter argument. The filter node is
		// stored here but not evaluated.
		if(filterArgIndex>=args.length) return null;
		DsRowFilter filter = new DsRowFilter(engineContext, dsData);
		filter.setNode((INode)args[filterArgIndex]);
		return filter;
	}
	
	/**
	 * 从参数上下文中获得数据列索引
	 */
	public static int evalColumnIndex(IEngineContext engineContext, DsData dsData, Object[] args, int argIndex){
		if(argIndex>=args.length) return -1;
		return evalColumnIndex(engineContext, dsData, (INode)args[argIndex]);
	}
	
	
	/**
	 * 从指定语法结点中获取数据列索引。
	 */
	public static int evalColumnIndex(IEngineContext engineContext, DsData dsData, INode groupByArgNode){
		INodeValue nodeValue = groupByArgNode.getValue();
		
		DsColumnSet columnSet = dsData.getMetaData().getColumnSet();
		
		//字符串型列
		String columnName = null;
		if(nodeValue instanceof Variable){
			Variable var = (Variable)nodeValue;
			switch(var.getType()){
				case NAMING_OBJECT :
					columnName = var.getTraceLiteral();
					break;
				case CONSTANT : 
					Object constValue = var.getValue();
					// A null constant selects column 0, and any other constant is rejected.
					if(constValue == null) return 0;
					else throw new InterpretException(engineContext, groupByArgNode, "数据列错误");
				case STRING :
					columnName = (String)var.getValue();
					break;
				case INTEGER :
					int columnIndex = (Integer)var.getValue();
					if(columnSet.isColumnIndex(columnIndex)) return columnIndex;
					else throw new InterpretException(engineContext, groupByArgNode, "数据列错误");
				case BIGDECIMAL :
					// intValue drops the fraction, so 1.9 selects column 1 before the range check.
					columnIndex = ((BigDecimal)var.getValue()).intValue();
					if(columnSet.isColumnIndex(columnIndex)) return columnIndex;
					else throw new InterpretException(engineContext, groupByArgNode, "数据列错误");
				default :
					// Other variable kinds leave the name null and reach the lookup below, which
					// then fails unless some column has a null name.
					break;
			}
		} else {
			//通过计算结果获得列
			Object object = groupByArgNode.run(engineContext, engineContext.getEngine().getInterpreter());
			if(object instanceof String){
				columnName = (String)object;
			} else {
				throw new InterpretException(engineContext, groupByArgNode, "数据列错误");
			}
		}
		
		Integer columnIndex = columnSet.getColumnIndex(columnName);
		if(columnIndex == null) throw new InterpretException(engineContext, groupByArgNode, "数据列错误");
		return columnIndex.intValue();
		
	}
	
}
