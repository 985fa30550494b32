/*
 * Recovery step for RemoteFunction: casts the failure to Exception, then returns the bm7 from one
 * fixed y7 call, whatever the failure was.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

final class FailureRecovery implements RemoteFunction {

  private final Converter converter;

  FailureRecovery(Converter converter) {
    this.converter = converter;
  }

  @Override
  public final bm7 recover(Object obj) {
    Exception exception = (Exception) ((Throwable) obj);
    return y7.ijijijljiijijliil("");
  }
}
