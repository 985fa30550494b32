/*
 * Converts between byte arrays and two-character hexadecimal strings, in lower or upper case.
 */
package com.bratavio.lib.util.codec;

public class QhHexEncoder {

	private static final String HEX_LOWER_CASE = "0123456789abcdef";
	
	private static final String HEX_UPPER_CASE = "0123456789" + "ABCDEF";

	public static final String toHex(byte[] binary, boolean upperCase) {

		String ret = "";

		// Null input gives an empty string rather than null.
		if (binary == null) {
			return ret;
		}

		StringBuffer retBuf = new StringBuffer(binary.length * 2);
		for (int i = 0; i < binary.length; i++) {
			appendHex(retBuf, binary[i], upperCase);
		}
		ret = retBuf.toString();
		return ret;

	}

	public static final byte[] toByte(String hexString) {

		if (hexString == null) {
			return null;
		}
		
		if (hexString.trim().equals("")) {
			return null;
		}
		
		// Reads pairs of characters; an odd trailing character is ignored, so "abc" gives one
		// byte.
		int binLength = hexString.length() / 2;
		
		byte[] xferBytes = new byte[binLength];
		
		for (int i = 0; i < binLength; i++) {			
			// Parsing "ff" gives 255, and byteValue turns it into -1; a non-hex pair throws
			// NumberFormatException.
			int value = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
			xferBytes[i] = (byte)value;
		}
		
		return xferBytes;
	}


	private static final void appendHex(StringBuffer sb, byte b, boolean upperCase) {

		if (upperCase) {
			// Masking with 0x0f drops sign extension, so byte -1 becomes "ff" or "FF", with the
			// high nibble first.
			sb.append(HEX_UPPER_CASE.charAt((b >> 4) & 0x0f)).append( 
					HEX_UPPER_CASE.charAt(b & 0x0f));
		} else {
			sb.append(HEX_LOWER_CASE.charAt((b >> 4) & 0x0f)).append( 
					HEX_LOWER_CASE.charAt(b & 0x0f));
		}
	}

}
