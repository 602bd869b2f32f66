/*
 * Null-aware equality that compares arrays element by element, recursing into nested arrays, and
 * otherwise defers to left.equals.
 */
package com.rensaza.expression.util;

import java.lang.reflect.Array;

public class ObjectUtil {

	public static boolean equals(Object left, Object right){
		
		if(left == null){
			return right == null;
		}
		
		Class<?> leftcls = left.getClass();
		// Two arrays match when their lengths agree and every pair of elements is equal. Because
		// Array.get boxes each element, int[]{1,2} equals Integer[]{1,2}, while an array compared
		// with a non-array is unequal.
		if(leftcls.isArray()){
			Class<?> rightcls = right == null ? null : right.getClass();
			if(rightcls != null && rightcls.isArray()){
				int i,length = Array.getLength(left);
				if(length != Array.getLength(right)){
					return false;
				}
				for(i=0;i<length;i++){
					if(!equals(Array.get(left, i),Array.get(right, i))){
						return false;
					}
				}
				return true;
			}else{
				return false;
			}
		}
		
		return left.equals(right);
	}
	
}
