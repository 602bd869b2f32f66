/*
 * Static helpers for the jqb expressions. They find the string-expression function in a function
 * chain, rank bracket-expression types by level, decide whether a filter result passes, and
 * rewrite "if … then … else …" text into an if(…) call. The type helpers call each other:
 * getZbType uses pickZbType to combine the types of an operator's operands.
 */
package com.rensaza.expression.spi.jq.engine;

import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.core.ast.FunctionEntry;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.ast.INodeValue;
import com.rensaza.expression.core.engine.IEngineContext;
import com.rensaza.expression.core.function.IFunction;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.spi.jq.ast.JQBracketVariable;
import com.rensaza.expression.spi.jq.ast.JQBracketVariableType;
import com.rensaza.expression.spi.jq.function.IJQBHasStringExprArgFunction;
import com.rensaza.expression.spi.jq.normalize.JQBZbType;

/**
 * Helper for jqb component
 *
 */
public class JQBHelper {


    /**
     * Walks the FunctionEntry chain through getNext and returns the first function that implements
     * IJQBHasStringExprArgFunction. It returns null when no entry in the chain does.
     */
    static public IJQBHasStringExprArgFunction getJQBStringExprArgFunction(FunctionEntry functionEntry){
        FunctionEntry current=functionEntry;
        FunctionEntry next=current.getNext();
        IFunction function = current.getFunction();
        if(function instanceof IJQBHasStringExprArgFunction){
            return (IJQBHasStringExprArgFunction)function;
        }
        if(next!=null){
            return getJQBStringExprArgFunction(next);
        }
        return null;
    }

    /**
     * Keeps the type with the higher level. On a tie it returns type1, because the test is
     * strictly greater-than.
     */
    static public JQBZbType pickZbType(JQBZbType type0,JQBZbType type1){
        return type0.getLevel()>type1.getLevel()?type0:type1;
    }

    /**
     * A null or empty-string result counts as passing. Any non-empty string fails, and a Boolean
     * is used as is. Any other type is an interpretation error on filterNode.
     */
    static public boolean filterPassed(IEngineContext engineContext,INode filterNode,Object result){
        if(result==null){
            return true;
        }
        if(result instanceof String){
            if("".equals(result)){
                return true;
            }else{
                return false;
            }
        }else if(result instanceof Boolean){
            return (Boolean)result;
        }else{
            throw new InterpretException(engineContext,filterNode,"条件语句计算结果错误");
        }
    }

    /**
     * Works out the type of a bracket expression. An INTEGER variable gives NUMBER, a
     * NAMING_OBJECT variable gives DM, and a WILDCARD bracket variable gives WILDCARD. Any other
     * leaf throws.
     */
    static public JQBZbType getZbType(IEngineContext engineContext,INode node){
        INodeValue nodeValue = node.getValue();
        if(nodeValue instanceof Variable){
            Variable variable=(Variable)nodeValue;
            switch (variable.getType()){
                case INTEGER:
                    return JQBZbType.NUMBER;
                case NAMING_OBJECT:
                    return JQBZbType.DM;
                default:
                    throw new InterpretException(engineContext,node,"[]表达式错误");
            }
        }else if(nodeValue instanceof JQBracketVariable){
            JQBracketVariable jqBracketVariable=(JQBracketVariable)nodeValue;
            JQBracketVariableType type=jqBracketVariable.getType();
            if(type==JQBracketVariableType.WILDCARD){
                return JQBZbType.WILDCARD;
            }else{
                throw new InterpretException(engineContext,node,"[]表达式错误");
            }
        }else if(nodeValue instanceof Operator){
            // For an operator, each child is typed recursively and the highest-level type wins. An
            // operator with no children returns null.
            JQBZbType type=null;
            int numberOfChildren=node.getNumberOfChildren();
            for(int index=0;index<numberOfChildren;index++){
                if(type==null){
                    type=getZbType(engineContext,node.getChild(index));
                }else{
                    type=pickZbType(type,getZbType(engineContext,node.getChild(index)));
                }
            }
            return type;
        }else{
            throw new InterpretException(engineContext,node,"[]表达式错误");
        }
    }

    /**
     * Rewrites "if a then b else c" into "if(a,b,c)", keeping a trailing "{…}" block or "//"
     * comment after the closing parenthesis. For example, "if x>1 then 2 else 3 {u}" becomes
     * "if(x>1,2,3 ){u}".
     */
    static public String convertIfExpToIfFunc(String exp){
        if(exp==null||"".equals(exp)){
            return exp;
        }
        String result=exp.trim();
        // A line that is wholly a comment is returned trimmed and otherwise unchanged.
        if(result.startsWith("//")){
            return result;
        }
        int ifIndex=result.indexOf("if ");
        int IFIndex=result.indexOf("IF ");
        if(ifIndex==-1&&IFIndex==-1){
            return result;
        }
        // The keyword must open the expression. Text whose first "if " or "IF " is not at the
        // start is rejected with a RuntimeException.
        if(ifIndex!=-1&&!result.startsWith("if ")){
            throw new RuntimeException("无法转换表达式："+result);
        }
        if(IFIndex!=-1&&!result.startsWith("IF ")){
            throw new RuntimeException("无法转换表达式："+result);
        }
        // replaceAll changes every occurrence, so each keyword in the text is rewritten, not only
        // the first. None of the patterns contain regex metacharacters.
        result=result.replaceAll("if ","if(");
        result=result.replaceAll("IF ","if(");
        result=result.replaceAll(" then ",",");
        result=result.replaceAll(" THEN ",",");
        result=result.replaceAll(" else ",",");
        result=result.replaceAll(" ELSE ",",");
        // The closing parenthesis goes at the earliest of: the end of the text, the first "{", or
        // the first "//".
        int end=result.length();
        int startOfUI=result.indexOf("{");
        if(startOfUI!=-1&&startOfUI<end){
            end=startOfUI;
        }
        // 查找注释的开始位置
        int startOfComment=result.indexOf("//");
        if(startOfComment!=-1&&startOfComment<end){
            end=startOfComment;
        }
        String newResult;
        if (end == result.length()) {
            // 没有UI, 直接追加尾部
            newResult = result + ")";
        } else {
            // 在UI对象前追加尾部
            newResult = result.substring(0, end) + ")" + result.substring(end, result.length());
        }
        return newResult;
    }

}
