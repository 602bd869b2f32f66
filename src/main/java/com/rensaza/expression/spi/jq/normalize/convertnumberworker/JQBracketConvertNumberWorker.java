/*
 * Rewrites one bracket node as text in the convert-number context's string buffer, replacing a
 * numeric row and column pair with the zb name the context maps them to. It writes the bracket's
 * name, or the context's default table name when that is null, then "[". Next it either re-emits
 * the children unchanged by running them through the interpreter, or resolves the first two
 * children to a row and a column, writes the looked-up zb name and emits any further children. The
 * method returns null, so its result exists only in the shared buffer.
 */
package com.rensaza.expression.spi.jq.normalize.convertnumberworker;

import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.interpreter.IInterpretWorker;
import com.rensaza.expression.core.interpreter.IInterpreter;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.spi.jq.ast.JQBracket;
import com.rensaza.expression.spi.jq.ast.JQBracketVariable;
import com.rensaza.expression.spi.jq.normalize.IJQBConvertNumberContext;
import com.rensaza.expression.spi.jq.normalize.JQBConvertNumberContextHelper;

/**
 * JQB的[]操作的数值转化器
 */
public class JQBracketConvertNumberWorker implements IInterpretWorker {	
	@Override
	public Object run(IEngineContext engineContext, INode jQBracketNode) {
		// The buffer belongs to the context, so children run below whose workers use the same
		// context append into the same text as the table name and separators written here.
		IJQBConvertNumberContext context = JQBConvertNumberContextHelper.findContext(engineContext.getContextEntry());
		IInterpreter interpreter = engineContext.getEngine().getInterpreter();
		
		StringBuilder stringBuf=context.getStringBuf();
		
		String tableName=((JQBracket)jQBracketNode.getValue()).getBracketName();
		// A bracket written without a name falls back to the context's default table, so the
		// output names a table even when the source did not.
		if(tableName==null){
			tableName=context.getDefaultTableName();
		}
		stringBuf.append(tableName);
		stringBuf.append("[");
		
		int childCount=jQBracketNode.getNumberOfChildren();
		
		// With zero or one child there is no row and column pair to map, so the children are
		// echoed as they are: for table T, zero children give "T[]" and one child x gives "T[x]".
		if(childCount<2){
			for(int i=0;i<childCount;i++){
				if(i!=0){
					stringBuf.append(",");						
				}
				jQBracketNode.getChild(i).run(engineContext,interpreter);
			}
			stringBuf.append("]");
			return null;
		}
		
		Integer row=null;
		INode firstChild=jQBracketNode.getChild(0);
		INodeValue firstValue=firstChild.getValue();
		// The first child decides the row: an integer literal is used directly, a naming object
		// makes the whole bracket pass through unchanged as in the short case, and any other
		// variable type is an error.
		if(firstValue instanceof Variable){
			Variable variable=(Variable)firstValue;
			switch(variable.getType()){
			case INTEGER:
				row=(Integer)variable.getValue();
				break;
			case NAMING_OBJECT:
			{
				for(int i=0;i<childCount;i++){
					if(i!=0){
						stringBuf.append(",");						
					}
					jQBracketNode.getChild(i).run(engineContext,interpreter);
				}
				stringBuf.append("]");
				return null;
			}
			default:
				throw new InterpretException(engineContext,firstChild,"[]表达式错误");
			}
		}else if(firstValue instanceof JQBracketVariable){
			JQBracketVariable variable=(JQBracketVariable)firstValue;
			switch(variable.getType()){
			case WILDCARD:
				row=context.getCurrentConvertRow();
				// A wildcard in row position takes the row currently being converted; if the
				// context has no current row, conversion fails.
				if(row==null){
					throw new InterpretException("没有指定当前行号");
				}
				break;
			default:
				throw new InterpretException(engineContext,firstChild,"[]表达式错误");
			}
		}else if(firstValue instanceof Operator){
			// An operator is reduced to a number by the context's evaluator, which also receives
			// the current row, possibly null.
			row=context.getZbNumberEvaluator().eval(firstChild, context.getCurrentConvertRow());
		}else{
			throw new InterpretException(engineContext,firstChild,"[]表达式错误");
		}
		
		// The column follows the same rules as the row, except that a naming object is rejected
		// here.
		Integer column=null;
		INode secondChild=jQBracketNode.getChild(1);
		INodeValue secondValue=secondChild.getValue();
		if(secondValue instanceof Variable){
			Variable variable=(Variable)secondValue;
			switch(variable.getType()){
			case INTEGER:
				column=(Integer)variable.getValue();
				break;
			default:
				throw new InterpretException(engineContext,secondChild,"[]表达式错误");
			}
		}else if(secondValue instanceof JQBracketVariable){
			JQBracketVariable variable=(JQBracketVariable)secondValue;
			switch(variable.getType()){
			case WILDCARD:
				column=context.getCurrentConvertColumn();
				if(column==null){
					throw new InterpretException("没有指定当前列号");
				}
				break;
			default:
				throw new InterpretException(engineContext,secondChild,"[]表达式错误");
			}
		}else if(secondValue instanceof Operator){
			column=context.getZbNumberEvaluator().eval(secondChild, context.getCurrentConvertColumn());
		}else{
			throw new InterpretException(engineContext,secondChild,"[]表达式错误");
		}
		
		// Example: for table T and children 2, 3, x the buffer receives "T[", then the zb name
		// mapped to (T, 2, 3), then "," with x's text, then "]"; the numbers 2 and 3 are not
		// written.
		String zbName=context.getZbName(tableName, row, column);
		// A null or empty mapping fails with the resolved pair in the message, leaving "T["
		// already in the buffer.
		if(zbName==null || "".equals(zbName)){
			throw new UndefinedObjectException("["+row+","+column+"]没有对应的指标代码");
		}
		stringBuf.append(zbName);
		
		// Children after the row and column pair are emitted unchanged, each preceded by a comma.
		for(int i=2;i<childCount;i++){
			stringBuf.append(",");
			jQBracketNode.getChild(i).run(engineContext,interpreter);
		}
		
		stringBuf.append("]");
		
		

		return null;
	}

}
