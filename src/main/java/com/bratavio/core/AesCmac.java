/*
 * Computes an AES-CMAC tag. The constructor derives two subkeys from the key once. compute chains
 * the data through AES block by block, masks the last block with one subkey and truncates the
 * result. Each compute call builds its own Cipher, so calls share only the key and the subkeys,
 * which never change after construction.
 */
package com.bratavio.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac implements MacFunction {
    private final byte[] subkey1;
    private final byte[] subkey2;
    private final SecretKey key;

    public AesCmac(byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyChecks.checkKeyLength(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = newCipher();
        // Mode 1 is Cipher.ENCRYPT_MODE. Both subkeys come from encrypting a block of zero bytes,
        // and subkey2 is derived from subkey1, so they depend only on the key.
        cipher.init(1, this.key);

        this.subkey1 = CmacBlockUtil.doubleBlock(cipher.doFinal(new byte[16]));
        this.subkey2 = CmacBlockUtil.doubleBlock(this.subkey1);
    }

    @Override
    public final byte[] compute(byte[] data, int outputLength) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        } else {
            Cipher cipher = newCipher();
            cipher.init(1, this.key);
            int length = data.length;
            double size = (double)length;
            // There is at least one block even for empty data: 0 bytes gives 1, 20 bytes gives
            // ceil(1.25) = 2, and 32 bytes gives 2.
            int blockCount = Math.max(1, (int)Math.ceil(size / (double)16));
            byte[] lastBlock;
            // A complete last block is masked with subkey1, a partial one is padded and masked with subkey2
            if ((blockCount - 1) * 16 + 16 == length) {
                lastBlock = XorUtils.xor(data, (blockCount - 1) * 16, this.subkey1, 0, 16);
            } else {
                size = (double)((blockCount - 1) * 16);
                // For 20 bytes this copies bytes 16 to 19. For empty data the remainder is empty
                // before padding.
                byte[] remainder = Arrays.copyOfRange(data, (int)size, length);
                lastBlock = XorUtils.xorBlocks(CmacBlockUtil.padBlock(remainder), this.subkey2);
            }

            byte[] state = new byte[16];

            // Every block except the last is xored into the running state and encrypted, starting
            // from a zero state.
            for(int blockIndex = 0; blockIndex < blockCount - 1; ++blockIndex) {
                state = cipher.doFinal(XorUtils.xor(state, 0, data, blockIndex * 16, 16));
            }

            byte[] mac = cipher.doFinal(XorUtils.xorBlocks(lastBlock, state));
            // Values of outputLength above 16 were rejected earlier. Smaller values keep the
            // leading bytes, so 8 returns bytes 0 to 7 of the tag.
            mac = Arrays.copyOf(mac, outputLength);
            return mac;
        }
    }

    private static Cipher newCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherProvider instance = CipherProvider.instance;

        return instance.getCipher("AES/ECB/NoPadding");
    }
}
