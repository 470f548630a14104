/*
 * Computes the SHA-1 of a string and returns it as lowercase hex through Apache Commons Codec.
 */
package com.vellavio.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 信息摘要工具类
 */
public class DigestUtil {

	/**
	 * 
	 * @param password 需加密的字符串
	 */
	public static String sha1(String password){
		MessageDigest sha = null;
		String result = null, response = null;
		try {
			sha = MessageDigest.getInstance("SHA-1");
			sha.update(password.getBytes());
			// The separate MessageDigest result built here only goes to d_2.a and never reaches
			// the return value.
			result = bytesToString(sha.digest());
			com.b.a.d_2.a("自行加密后的结果:" + result, new Object[0]);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Only this line produces the returned value: the 20 digest bytes become a 40-character
		// hex string.
		response = new String(Hex.encodeHex(DigestUtils.sha1(password)));
		return response;
	}
	
	
	/**
	 * Joins each byte's signed decimal value with no separator. For example, the bytes {15, -1}
	 * give "15-1".
	 */
	private static String bytesToString(byte[] digest) {
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < digest.length; j++) {
			sb.append(digest[j]);
		}
		return sb.toString();
	}
}
