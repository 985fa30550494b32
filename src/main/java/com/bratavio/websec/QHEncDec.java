// Stand-in for the cipher of the web-security engine's data files, which is not in the tree.
// It deciphers nothing: both calls hand the buffer back unchanged.
package com.bratavio.websec;

/**
 * Encryption of the blocks of the web-security data files under a key.
 */
public class QHEncDec {

	public static byte[] DecryptBuffer(byte[] byarrBuffer, int iKey) {
		return byarrBuffer;
	}

	public static byte[] EncryptBuffer(byte[] byarrBuffer, int iKey) {
		return byarrBuffer;
	}
}
