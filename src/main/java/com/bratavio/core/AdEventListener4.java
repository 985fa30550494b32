/*
 * A single-method callback interface whose onAdEvent takes one argument.
 */
package com.bratavio.core;

public interface AdEventListener4 {
  void onAdEvent(com.google.android.gms.internal.ads.wm adEvent);
}
