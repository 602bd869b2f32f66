/*
 * Finds the innermost cause of an exception by following getCause links.
 */
package com.rensaza.expression.util;

public class ExceptionUtil {

	public static Throwable getRootCause(Exception e){
		Throwable throwable = e;
		// The walk is capped at ten links, so a longer or cyclic chain returns the tenth cause
		// rather than the true root.
		int MAX_LEVEL = 10;		
		for(int i=0;i<MAX_LEVEL;i++){
			Throwable cause = throwable.getCause();
			if(cause == null){
				break;
			}
			throwable = cause;
		}		
		return throwable;
	}
}
