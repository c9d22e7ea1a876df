/*
 * Converts one byte to two uppercase hex characters and back, looking up each nibble in the shared
 * digit table.
 */
package com.elririo.tvshow.itrustoor.util;

public class TransferType {

	private static String hexStr = "0123456789ABCDEF";

	/**
	 * 普通字节转换成十六进制字符串
	 * 
	 * @param data
	 * @return
	 */
	public String BinaryToHexString(byte data) {
		String hexString = "";
		// Masking before shifting keeps the nibble in 0–15 even for negative bytes, so (byte)0xAB
		// gives 10 and 11, which is "AB".
		int high = ((data & 0xF0) >> 4);
		int low = data & 0x0F;
		hexString += String.valueOf(hexStr.charAt(high));
		hexString += String.valueOf(hexStr.charAt(low));
		return hexString;
	}

	/**
	 * 十六进制字符串转换成普通字节
	 * 
	 * @param hexString
	 * @return Byte
	 */
	public byte HexStringToBinary(String hexString) {
		byte high = 0;
		byte low = 0;

		high = (byte) (hexStr.indexOf(hexString.charAt(0)) << 4);
		low = (byte) hexStr.indexOf(hexString.charAt(1));
		return (byte) (high | low);
	}
}
