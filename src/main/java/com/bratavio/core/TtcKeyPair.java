package com.bratavio.core;

import com.google.android.gms.internal.ads.zzduy;

/**
 *  Holds the "ttc" tag together with two keys.
 */
final class TtcKeyPair {

  /**
   * Every instance has this same tag, whatever tag is passed in.
   */
  final String tag = "ttc";

  final zzduy primaryKey;
  final zzduy secondaryKey;

  TtcKeyPair(String tag, zzduy primaryKey, zzduy secondaryKey) {
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
  }
}
