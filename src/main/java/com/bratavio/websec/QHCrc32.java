package com.bratavio.websec;

import java.nio.charset.StandardCharsets;

/**
 * CRC-32 (the usual reflected polynomial 0xEDB88320) of the web-security data files and domain
 * names. GetBuffCrc32Ex continues a running value without the start and end inversion, so callers
 * start it at 0xffffffff and invert the end result themselves.
 */
public class QHCrc32 {
	private static final long[] TABLE = new long[256];

	static {
		for (int n = 0; n < 256; n++) {
			long c = n;
			for (int k = 0; k < 8; k++) {
				c = (0 != (c & 1)) ? (0xEDB88320L ^ (c >>> 1)) : (c >>> 1);
			}
			TABLE[n] = c;
		}
	}

	public long GetBuffCrc32Ex(byte[] byarrBuffer, int iLength, long lCrc) {
		long c = lCrc & 0xffffffffL;
		for (int i = 0; i < iLength; i++) {
			c = TABLE[(int) ((c ^ byarrBuffer[i]) & 0xff)] ^ (c >>> 8);
		}
		return c;
	}

	/** Complete CRC-32 of the string's UTF-8 bytes. */
	public long GetStringCrc32(String strValue) {
		byte[] byarrValue = strValue.getBytes(StandardCharsets.UTF_8);
		return GetBuffCrc32Ex(byarrValue, byarrValue.length, 0xffffffffL) ^ 0xffffffffL;
	}
}
