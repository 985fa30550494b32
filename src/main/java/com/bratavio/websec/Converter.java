package com.bratavio.websec;

/**
 * Number conversions of the web-security data files, which store numbers little-endian (their
 * texts are UTF-16LE). Byte arrays are read as unsigned values; a null or empty array reads as -1.
 */
public class Converter {

	public static long BytearrayToLong(byte[] byarrValue) {
		if (null == byarrValue || 0 == byarrValue.length) {
			return -1;
		}
		long lValue = 0;
		for (int i = Math.min(byarrValue.length, 8) - 1; i >= 0; i--) {
			lValue = (lValue << 8) | (byarrValue[i] & 0xff);
		}
		return lValue;
	}

	public static int BytearrayToInt(byte[] byarrValue) {
		if (null == byarrValue || 0 == byarrValue.length) {
			return -1;
		}
		int iValue = 0;
		for (int i = Math.min(byarrValue.length, 4) - 1; i >= 0; i--) {
			iValue = (iValue << 8) | (byarrValue[i] & 0xff);
		}
		return iValue;
	}

	public static byte[] ShortToByteArray(short sValue) {
		return new byte[] { (byte) sValue, (byte) (sValue >> 8) };
	}

	public static byte[] IntToByteArray(int iValue) {
		return new byte[] { (byte) iValue, (byte) (iValue >> 8), (byte) (iValue >> 16), (byte) (iValue >> 24) };
	}
}
