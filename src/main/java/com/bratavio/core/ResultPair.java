package com.bratavio.core;

/**
 * Immutable pair of a RequestBuilder3 and a ScanResultParcel; the constructor accepts null for
 * either field.
 */
public final class ResultPair {
   public final RequestBuilder3 first;
   public final ScanResultParcel second;

   public ResultPair(RequestBuilder3 first, ScanResultParcel second) {
      this.first = first;
      this.second = second;
   }
}
