/*
 * Formats a number as text from a value, a decimal count and a grouping flag, with an optional
 * minimum integer width. The sign is removed first, and the value is rounded half-up to the
 * decimal count. The result is then grouped by DecimalFormat or left plain, and zeros are padded
 * on the left. The sign is added back last. padLeft and thousandCharacter are standalone static
 * helpers for zero-padding and comma grouping.
 */
package com.rensaza.expression.spi.jq.function.text;

import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 将数字规范化.
 * 参数：
 * value:规范化目标值
 * decimal:规范化小数点位数
 * isFormat:是否规范化。规范化格式：,###,###
 * length:规范化长度，不足长度左侧填充0，如decimal为零，不含小数点。
 *
 */
public class FormatNum extends AbstractValueFunction {
	
	@Override
	public Object run(Object... args) {
		if(args == null || args.length < 3){
			throw new UnsupportedArgumentException("FormatNum", args);
		}
		
		Object value = args[0];
		Object decimal = args[1];
		Object isFormat = args[2];
		
		if(!(value instanceof Integer) && !(value instanceof Double) && !(value instanceof BigDecimal)){
			throw new UnsupportedArgumentException("FormatNum", args);
		}
		if(!(decimal instanceof Integer)){
			throw new UnsupportedArgumentException("FormatNum", args);
		}
		if(!(isFormat instanceof Boolean)){
			throw new UnsupportedArgumentException("FormatNum", args);
		}
		int length = 0;
		// With a fourth argument, length is the minimum number of integer digits. Without one,
		// length is 0 and no padding is done.
		if(args.length == 3){
			length = 0;
		}else if(args.length == 4){
			if(!(args[3] instanceof Integer)){
				throw new UnsupportedArgumentException("FormatNum", args);
			}
			length = (Integer)args[3];
		}else{
			throw new UnsupportedArgumentException("FormatNum", args);
		}
		BigDecimal bval = new BigDecimal(value.toString());
		boolean isMinus = false;
		if(bval.abs().compareTo(bval) != 0){
			bval = bval.abs();
			isMinus = true;
		}
		int num = Integer.parseInt(decimal.toString());
		// For example, 2.345 with decimal 2 becomes 2.35.
		bval = bval.setScale(num,BigDecimal.ROUND_HALF_UP);//四舍五入
		String intPart = null;
		// 未加千分位的数值字符串，用于计算整数位长度
		String plain = bval.toString();
		String ret = bval.toString();
		boolean grouping = Boolean.parseBoolean(isFormat.toString());
		if(grouping){
			StringBuffer buff = new StringBuffer(",###,###");
			if(num > 0){
				buff.append(".");
				while(num > 0){
					buff.append("0");
					num--;
				}
			}
			// The pattern has exactly as many fraction zeros as bval's scale, so DecimalFormat has
			// nothing left to round.
			ret = new DecimalFormat(buff.toString()).format(bval);
		}else{
			ret = bval.toString();
		}
		if(length != 0){
			intPart = null;
			int did = plain.indexOf(".");
			if(did != -1){
				intPart = plain.substring(0,did);
			}else{
				intPart = plain;
			}
			if(intPart.length() < length){
				StringBuffer buff = new StringBuffer();
				buff.append(ret);
				
				int len = length - intPart.length();
				// Each pass adds one zero. In grouped mode, a comma is added first whenever the
				// leading group already has three digits. For example, 123 with decimal 0,
				// grouping on and length 5 becomes ",123", then "0,123", then "00,123".
				while(len > 0){
					if(grouping){
						int cid = buff.indexOf(",");
						int nid = buff.indexOf(".");
						int fl = buff.length();
						if(nid != -1){
							fl = nid;
						}
						if(cid == 3 || (cid == -1 && buff.substring(0, fl).length() == 3)){
							buff.insert(0, ",");
						}
					}
					buff.insert(0, 0);
					len--;
				}
				ret = buff.toString();
			}
		}
		// A value that rounds to zero gets no sign.
		if(isMinus && bval.signum() != 0){
			ret = "-" + ret;
		}
		return ret;
		
	}
	
	/**
	 * Left-pads with zeros up to padLen, for padLen from 0 to 16 and longer than the input.
	 * Otherwise the input is returned unchanged, and an out-of-range padLen also prints a notice.
	 */
	public static String padLeft(String irt,int padLen){
		int len=irt.length();
		String a="0000000000000000";
		if( (padLen>16) ||  (padLen<0) ){
			 System.out.print("左侧最多保留16位,请重新设置参数。忽略此设置的结果为：");
		}
		if(( padLen>len ) && ( padLen<=16 ) && ( padLen>=0 )){
			irt=a.substring(0, padLen-len)+irt;
			return irt;
		}else{			
			return irt;			
		}
	}
	
	/** 从右向左每三位插入一个逗号 */
	public static String thousandCharacter(String value){
        // The string is reversed so that groups of three can be cut from the left. For example,
        // "123456" becomes "654,321," with the trailing comma dropped, and reversed back to
        // "123,456".
        StringBuilder sb=new StringBuilder(value).reverse();		 
        String sc="";		 
	            for(int i=0;i<sb.length();i++){
	                if(3*i+3>sb.length()){ 
	                	sc=sc+sb.substring(3*i,sb.length());
	                    break;
	                }
	                sc=sc+sb.substring(3*i,3*i+3)+",";
	            }
	            if(sc.endsWith(",")) {
	            	sc=sc.substring(0,sc.length()-1);
	            }
		return new StringBuilder(sc).reverse().toString();        
	}
}
