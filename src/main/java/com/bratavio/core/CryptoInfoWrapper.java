package com.bratavio.core;

import android.annotation.TargetApi;

/**
 * Targets API 24, where MediaCodec.CryptoInfo.Pattern is available.
 */
@TargetApi(24)
final class CryptoInfoWrapper {
  final android.media.MediaCodec.CryptoInfo cryptoInfo;
  final android.media.MediaCodec.CryptoInfo.Pattern pattern;

  CryptoInfoWrapper(android.media.MediaCodec.CryptoInfo cryptoInfo, Placeholder2 placeholder) {
    this.cryptoInfo = cryptoInfo;
    CryptoSupport.init();
    // This single Pattern object is created once and reused by every set() call.
    this.pattern = CryptoPatternCompat.create(0, 0);
  }

  void set(int encryptBlocks, int skipBlocks) {
    // The requested block counts are not applied; the pattern is always reset to 0/0
    pattern.set(0, 0);
    cryptoInfo.setPattern(pattern);
  }
}
