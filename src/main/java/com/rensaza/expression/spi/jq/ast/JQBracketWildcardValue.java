/*
 * AST node for the value part of a bracket wildcard, holding up to two value elements in the order
 * they are added. Equality compares the two lists position by position, using the inherited
 * two-argument equals. The trace literal concatenates each element's braced text.
 */
package com.rensaza.expression.spi.jq.ast;

import com.rensaza.expression.core.ast.AbstractNodeValue;
import com.rensaza.expression.core.lang.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * JQBracketWildcard通配符值部分<p>
 * 范围数据（6~8）中，6=min,8=max
 */
public class JQBracketWildcardValue extends AbstractNodeValue {
    /** 值元素 */
    List<JQBracketWildcardValueElement> veList = new ArrayList<JQBracketWildcardValueElement>();

    /** 追加值元素，最多两个 */
    public void add(JQBracketWildcardValueElement valueElement){
        // The size is checked before adding, so the list never grows past two. A rejected third
        // element leaves the list unchanged and throws ParseException.
        if(veList.size() >= 2){
            throw new ParseException("最多只能有两个通配符范围表达式");
        }
        veList.add(valueElement);
    }

    public List<JQBracketWildcardValueElement> getList() {
        return veList;
    }

    @Override
    public String toString(){
        return getTraceLiteral();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj)) return false;

        List<JQBracketWildcardValueElement> otherList= ((JQBracketWildcardValue)obj).getList();

        int size = veList.size();
        if(size != otherList.size()) return false;

        // Order matters: elements {1} then {2} are not equal to {2} then {1}.
        for(int i=0; i<size; i++){
            JQBracketWildcardValueElement a = veList.get(i);
            JQBracketWildcardValueElement b = otherList.get(i);
            if(!equals(a, b)) return false;
        }
        return true;
    }

    @Override
    public String getTraceLiteral() {
        // The string is cached on first use, so elements added afterwards do not appear in it.
        // Example: elements {1} and {3~5} give "{1}{3~5}".
        if(traceLiteral == null){
            String s = "";
            for(JQBracketWildcardValueElement ele : veList){
                s += ele.toString();
            }
            traceLiteral = s;
        }
        return traceLiteral;
    }
}
