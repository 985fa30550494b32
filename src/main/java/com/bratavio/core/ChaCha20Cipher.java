/*
 * Supplies the ChaCha20 layout to StreamCipherState: a 12-byte nonce, and a 16-word state holding
 * constants and key, a 32-bit block counter and the nonce.
 */
package com.bratavio.core;

import java.security.InvalidKeyException;

final class ChaCha20Cipher extends StreamCipherState {
    ChaCha20Cipher(byte[] key, int counter) throws InvalidKeyException {
        super(key, counter);
    }

    @Override // com.bratavio.core.StreamCipherState
    final int getNonceSize() {
        return 12;
    }

    @Override // com.bratavio.core.StreamCipherState
    final int[] createState(int[] nonce, int counter) {
        int length = nonce.length;
        if (length != 3) {
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(length * 32)));
        }
        // Word 12 takes the counter and words 13 to 15 the nonce; the lower words are left to
        // setConstants.
        int[] state = new int[16];
        StreamCipherState.setConstants(state, this.key);
        state[12] = counter;
        System.arraycopy(nonce, 0, state, 13, 3);
        return state;
    }
}
