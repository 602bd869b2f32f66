/*
 * Small helpers for creating directories and turning strings into streams.
 */
package com.rensaza.expression.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class IOUtil {
	
	public static void makeDirectory(String directoryName){
		File file = new File(directoryName);
		// An existing directory is accepted as is. Otherwise mkdirs creates it along with any
		// missing parents, and a failure throws, including when a plain file already has that
		// name.
		if(file.exists() && file.isDirectory()){
			return;
		}else if(file.mkdirs()){
			return;
		}else{
			throw new RuntimeException("创建目录【"+directoryName+"】时错误，可能是权限不允许或路径参数配置不合法！");
		}
	}
	
	/**
	 * Encodes the whole string at once in the named charset; an unknown charset name raises
	 * UnsupportedEncodingException.
	 */
	public static InputStream toInputStream(String s,String charset)throws UnsupportedEncodingException{
		return new ByteArrayInputStream(s.getBytes(charset));
	}

}
