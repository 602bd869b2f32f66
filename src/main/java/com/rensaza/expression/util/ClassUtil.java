/*
 * Creates an object by class name through its no-argument constructor, and rethrows lookup or
 * construction failures unchanged.
 */
package com.rensaza.expression.util;

public class ClassUtil {
	
	public static Object newInstance(String className)throws Exception{
		Class<?> clazz = null;
		try{
			clazz = Class.forName(className);
			return clazz.newInstance();
		}catch(Exception e){
			throw e;
		}
	}

}
