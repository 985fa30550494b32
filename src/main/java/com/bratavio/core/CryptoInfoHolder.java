/*
 * Keeps subsample encryption parameters in public fields and, on API 16 and above, also in a
 * platform MediaCodec.CryptoInfo that getCryptoInfo exposes. setEncryption writes both copies. On
 * API 24 and above it also calls the CryptoInfoWrapper with 0, 0.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.media.MediaCodec;

public final class CryptoInfoHolder {
    private final MediaCodec.CryptoInfo cryptoInfo;
    public int[] clearBytes;
    public int[] encryptedBytes;
    private final CryptoInfoWrapper bindingHelper;
    public byte[] iv;
    public byte[] key;
    public int state;
    public int subSampleCount;

    public CryptoInfoHolder() {
        // Below API 16 cryptoInfo is null, so getCryptoInfo returns null there.
        this.cryptoInfo = MathUtils2.SDK_INT >= 16 ? new MediaCodec.CryptoInfo() : null;
        // The wrapper exists only from API 24, matching the guarded call in setEncryption; below
        // that the field is null.
        this.bindingHelper = MathUtils2.SDK_INT >= 24 ? new CryptoInfoWrapper(this.cryptoInfo, null) : null;
    }

    @TargetApi(16)
    public final MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    public final void setEncryption(int numSubSamples, int[] clearBytes, int[] encryptedBytes, byte[] key, byte[] iv, int cryptoMode) {
        this.subSampleCount = numSubSamples;
        this.clearBytes = clearBytes;
        this.encryptedBytes = encryptedBytes;
        this.key = key;
        this.iv = iv;
        this.state = 1;
        if (MathUtils2.SDK_INT >= 16) {
            MediaCodec.CryptoInfo cryptoInfo2 = this.cryptoInfo;
            // The arrays are assigned by reference, so later changes to the caller's arrays show
            // in both the fields and the platform object.
            cryptoInfo2.numSubSamples = numSubSamples;
            cryptoInfo2.numBytesOfClearData = clearBytes;
            cryptoInfo2.numBytesOfEncryptedData = encryptedBytes;
            cryptoInfo2.key = key;
            cryptoInfo2.iv = iv;
            cryptoInfo2.mode = 1;
            if (MathUtils2.SDK_INT >= 24) {
                this.bindingHelper.set(0, 0);
            }
        }
    }
}
