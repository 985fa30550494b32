/*
 * Static helpers that wrap android.util.Base64, returning null instead of a result for empty input
 * or, when decoding, malformed input, and logging entry and exit only while Logger2.loggingEnabled
 * is set.
 */
package com.bratavio.core;

import android.util.Base64;

public class Base64Codec {

	private static final String CLASS_LOG_TAG = "EncoderService : ";

	public Base64Codec() {
	}

	// Will decode base 64 string to bytes
	public static byte[] decode(String base64String, int flags) {

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBURLCATLIB",
					1, CLASS_LOG_TAG + "Entry. decode");
		}
		// Stays null on every early return, so a caller cannot tell empty input from malformed
		// input by the result alone.
		byte[] decodedBytes = null;

		if (StringUtils.isEmpty(base64String)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB",
						1, CLASS_LOG_TAG
								+ "Invalid input to decode.");
			}
			return null;
		}
		try {
			// Base64.decode throws IllegalArgumentException on bad padding or characters, which is
			// caught below and turned into a null result.
			decodedBytes = Base64.decode(base64String, flags);

		} catch (IllegalArgumentException illegalArgumentException) {

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB",
						5, CLASS_LOG_TAG
								+ "Exception occurred while decoding. "
								+ illegalArgumentException);
			}
			return null;
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBURLCATLIB",
					1, CLASS_LOG_TAG + "Exit. decode");
		}
		return decodedBytes;
	}

	// Will encode bytes to base 64 string
	public static String encode(byte[] bytesToEncode, int flags) {

		String base64Encoded = null;
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBURLCATLIB",
					1, CLASS_LOG_TAG + "Entry. encode");
		}

		// Null and zero-length arrays both yield null, not an empty string.
		if (null == bytesToEncode || 0 == bytesToEncode.length) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("WEBURLCATLIB",
						1, CLASS_LOG_TAG
								+ "Invalid input to encode.");
			}
			return null;
		}
		base64Encoded = Base64.encodeToString(bytesToEncode, flags);
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("WEBURLCATLIB",
					1, CLASS_LOG_TAG + "Exit. encode");
		}
		return base64Encoded;
	}

}
