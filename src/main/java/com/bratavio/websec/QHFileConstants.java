package com.bratavio.websec;

/**
 * The 88-byte header of the web-security data files. Its last four bytes (offset 84) hold the
 * CRC-32 of the data after the header, as WSUtil.WritePCSettings stores it.
 */
public class QHFileConstants {
	private static final int WS_HEADER_SIZE = 88;
	private static final int WS_HEADER_CRC_OFFSET = 84;

	public static boolean VerifyWSHeader(byte[] byarrHeader, long lChecksum) {
		if (null == byarrHeader || WS_HEADER_SIZE > byarrHeader.length) {
			return false;
		}
		byte[] byarrCrc = new byte[4];
		System.arraycopy(byarrHeader, WS_HEADER_CRC_OFFSET, byarrCrc, 0, 4);
		return Converter.BytearrayToInt(byarrCrc) == (int) lChecksum;
	}
}
