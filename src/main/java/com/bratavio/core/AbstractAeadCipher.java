/*
 * Encrypts a byte array with associated data and returns one array holding the nonce, then the
 * ciphertext, then a 16-byte Poly1305 tag. Both StreamCipherState objects come from the same key
 * and differ only in counter. The counter-1 state writes the nonce and ciphertext. The counter-0
 * state, given that nonce, yields the one-time Poly1305 key.
 */
package com.bratavio.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

abstract class AbstractAeadCipher implements Encryptor {
    private final StreamCipherState authState;
    private final StreamCipherState cipherState;

    /**
     * The constructor calls this before any subclass field is assigned, so implementations cannot
     * read their own fields here.
     */
    abstract StreamCipherState createState(byte[] keyBytes, int counter) throws InvalidKeyException;

    public AbstractAeadCipher(byte[] keyBytes) throws InvalidKeyException {
        this.authState = createState(keyBytes, 1);
        this.cipherState = createState(keyBytes, 0);
    }

    @Override // com.bratavio.core.Encryptor
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        int plaintextLength = plaintext.length;
        // Rejects lengths where adding the nonce and tag overhead would overflow int when the
        // output is sized.
        if (plaintextLength > Integer.MAX_VALUE - this.authState.getNonceSize() - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        ByteBuffer output = ByteBuffer.allocate(this.authState.getNonceSize() + plaintextLength + 16);
        if (output.remaining() < plaintextLength + this.authState.getNonceSize() + 16) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        int start = output.position();
        this.authState.encryptInto(output, plaintext);
        ((Buffer) output).position(start);
        byte[] nonce = new byte[this.authState.getNonceSize()];
        output.get(nonce);
        ((Buffer) output).limit(output.limit() - 16);
        ByteBuffer authAuxData = this.cipherState.deriveKey(nonce, 0);
        byte[] poly1305Key = new byte[32];
        authAuxData.get(poly1305Key);
        int fullLength = aad.length;
        // Rounds up to a multiple of 16: 20 AAD bytes give 16, plus 16 for the remainder, for 32
        // zero-padded bytes.
        int remainingPlaintextSize = fullLength & (-16);
        if ((fullLength & 15) != 0) {
            remainingPlaintextSize += 16;
        }
        int remainingCipherText = output.remaining();
        int textRemaining = remainingCipherText & (-16);
        if ((remainingCipherText & 15) != 0) {
            textRemaining += 16;
        }
        // Example: 20 AAD bytes and 33 ciphertext bytes make 32 + 48 + 16 = 96 bytes. The padding
        // gaps stay zero, and the last 16 bytes hold both lengths as little-endian longs.
        ByteBuffer auth = ByteBuffer.allocate(textRemaining + remainingPlaintextSize + 16).order(ByteOrder.LITTLE_ENDIAN);
        auth.put(aad);
        ((Buffer) auth).position(remainingPlaintextSize);
        auth.put(output);
        ((Buffer) auth).position(remainingPlaintextSize + textRemaining);
        auth.putLong(fullLength);
        auth.putLong(remainingCipherText);
        byte[] authTag = Poly1305.authenticate(poly1305Key, auth.array());
        ((Buffer) output).limit(output.limit() + 16);
        output.put(authTag);
        return output.array();
    }
}
