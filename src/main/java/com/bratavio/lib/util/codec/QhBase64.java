package com.bratavio.lib.util.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <code>QhBase64</code> is a simple Java class written to facilitate encoding and decoding of Base64. 
 */
public class QhBase64 {

	private static final QhBase64Encoder encoder = new QhBase64Encoder();

	private final static char [] ALPHABET =
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()
					;
	/**
	 * Indexed by character code; characters outside the alphabet keep 0.
	 */
	private static int [] toInt = new int [128];

	private static char [] map1 = new char [64];
	/**
	 * -1 marks characters that are not Base64 digits.
	 */
	private static byte [] map2 = new byte [128];
	
	static {

		//map1 - encoding map, 
		for(int i=0; i< ALPHABET.length; i++){
			toInt[ALPHABET[i]]= i;
		}
		map1 = new char[64];
		int i=0;
		for (char c='A'; c<='Z'; c++) map1[i++] = c;
		for (char c='a'; c<='z'; c++) map1[i++] = c;
		for (char c='0'; c<='9'; c++) map1[i++] = c;
		map1[i++] = '+'; map1[i++] = '/';
		
		//map2 - decoding map
		for (i=0; i<map2.length; i++) map2[i] = -1;
		for (i=0; i<64; i++) map2[map1[i]] = (byte)i;
	}



	// ************************************************************************************************

	/**
	 * Base64 decode a string.
	 * 
	 * @param source The string that contains the Base64 encoded data.
	 * @return A new byte array containing the unencoded binary data.
	 */
	public static byte[] decode(String source) {

		byte[] decodedBuf;
		
		// Only an initial size: every 4 characters give at most 3 bytes, e.g. 8 characters give 6.
		int expectedCapacity = source.length()/4*3;
		
		// initialize streams
		ByteArrayOutputStream baos = new ByteArrayOutputStream(expectedCapacity);
		
		// call decode
		try { encoder.decode(source, baos);
		} catch (IOException e) {
			// Rethrown unchecked so callers need no throws clause.
			throw new RuntimeException("exception decoding base64 string: " + e);
		}
		
		// get the data
		decodedBuf = baos.toByteArray();
		
		return decodedBuf;
	}

	/**
	 * Writes each decoded byte as one char (0 to 255) into the same buffer, then truncates it and
	 * returns the byte count. Overwriting is possible because 4 input characters give at most 3
	 * bytes, so the write index never passes the read index. Whitespace, non-ASCII and
	 * non-alphabet characters are skipped. A trailing group of fewer than 4 digits is dropped.
	 */
	public static int decodeInPlace(StringBuffer encodedDataParam) {

		int saveThree = 0;
		int ssiz = 0;
		int pad = 0;
		int o = 0;

		int asize = encodedDataParam.length();

		for (int i = 0; i < asize; i++) {
			char b = encodedDataParam.charAt(i);
			switch (b) {
			case '\t':
			case '\n':
			case '\r':
			case ' ':
				continue;
			case '=':
				pad++;
				// padding is decoded as zero bits
				b = 'A';
			}
			if (b > 127) {
				continue;
			}
			byte b4 = QhBase64.map2[b];
			if (b4 < 0) {
				continue;
			}

			saveThree = (saveThree << 6) | b4;
			ssiz = ssiz + 6;

			if (ssiz == 24) {

				// drop the bytes that only carry padding
				ssiz = ssiz - 8 * pad;

				// decoded bytes are written over the already consumed input
				while (ssiz > 0) {
					encodedDataParam.setCharAt(o++, (char) ((saveThree >>> 16) & 0xff));
					saveThree <<= 8;
					ssiz = ssiz - 8;
				}
				saveThree = 0;
				pad = 0;
			}
		}
		encodedDataParam.setLength(o);
		return o;
	}

	
	// ************************************************************************************************
		
	/**
	 * Encode an array of bytes using the Base64 algorithm.
	 * 
	 * @param data The byte array to encode.
	 * @return A <code>String</code> containing the encoded data.
	 */
	public static String encode(byte[] data) {
		int len = data.length;
		// Rounds up to whole 4-character groups, e.g. 4 bytes give 8 characters.
		char[] out = new char[((len + 2) / 3) * 4];
		int a = 0;
		int i = 0;
		while (i < len) {
			byte b0 = data[i++];
			byte b1 = (i < len) ? data[i++] : 0;
			byte b2 = (i < len) ? data[i++] : 0;
			// The sign extension of negative bytes is removed by the 0x3F mask.
			int o = b0 >> 2;
			out[a++] = ALPHABET[o & 0x3F];
			o = (b0 << 4) | ((b1 & 0xff) >> 4);
			out[a++] = ALPHABET[o & 0x3F];
			o = (b1 << 2) | ((b2 & 0xff) >> 6);
			out[a++] = ALPHABET[o & 0x3F];
			o = b2;
			out[a++] = ALPHABET[o & 0x3F];
		}

		/* Set the remaining bytes to the padding character if needed. */
		switch (len % 3) {
		case 1:
			out[--a] = '=';
		case 2:
			out[--a] = '=';
		}

		return new String(out);
	}

}
