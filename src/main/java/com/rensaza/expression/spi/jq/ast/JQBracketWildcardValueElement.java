/*
 * Collects the numbers of one wildcard element both as an expanded set of integers and as literal
 * text rebuilt for display. Single values are added directly. A range arrives as two addRange
 * calls: the first stores the start, and the second expands start through end into the set.
 * Equality compares only the expanded sets, so {1,2,3} and {1~3} are equal.
 */
package com.rensaza.expression.spi.jq.ast;

import java.util.HashSet;
import java.util.Set;

/**
 * 通配符值元素，如{1,3~5}
 */
public class JQBracketWildcardValueElement {
    /** 展开后的全部序号值 */
    Set<Integer> valueSet = new HashSet<Integer>();

    /** 下次追加前是否输出逗号 */
    boolean printComma = false;
    /** 等待结束值的范围起始值 */
    String beginRange = null;

    /** 字面值输出缓冲 */
    StringBuilder literalBuf = new StringBuilder();

    /** 追加单个值 */
    public void addSingle(String num){
        // A comma precedes every entry except the first, whether that entry is a single value or a
        // range.
        if(printComma){
            literalBuf.append(",");
        }else{
            printComma = true;
        }
        literalBuf.append(num);
        valueSet.add(Integer.valueOf(num));
    }

    /** 追加范围值 */
    public void addRange(String num){
        // Only the first addRange of a pair is held here. Nothing is written to the literal until
        // the end value arrives.
        if(this.beginRange == null){ //先记录范围起始值
            this.beginRange = num;
        }else{
            if(printComma){
                literalBuf.append(",");
            }else{
                printComma = true;
            }
            literalBuf.append(this.beginRange);
            literalBuf.append("~");
            literalBuf.append(num);
            //V1~V2展开
            int v1 = Integer.valueOf(this.beginRange);
            this.beginRange = null;
            int v2 = Integer.valueOf(num);
            // Both ends are inclusive: "3" then "5" adds 3, 4 and 5. An end below the start adds
            // nothing, though the literal still records the range.
            for(int i=v1; i<=v2; i++){
                valueSet.add(i);
            }
        }
    }

    public Set<Integer> getValueSet(){
        return valueSet;
    }

    @Override
    public String toString(){
        if(literalBuf.length() == 0) return "{}";
        return "{" + literalBuf.toString() + "}";
    }

    public boolean equals(Object a, Object b){
        if(a == null){
            return b == null;
        }
        return a.equals(b);
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj) return true;
        if(!getClass().isInstance(obj)) return false;

        JQBracketWildcardValueElement element = (JQBracketWildcardValueElement) obj;
        return equals(this.valueSet, element.getValueSet());
    }

}
