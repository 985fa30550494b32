/*
 * Casts the given key object to h9 and builds an AesGcmSivKey from the two values read from it.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.h9;

import java.security.GeneralSecurityException;

final class AesGcmSivKeyCreator extends KeyCreatorBase {
  @Override
  public final Object createPrimitive(Object obj)
      throws GeneralSecurityException {
    // An argument of any other type fails here with a ClassCastException.
    h9 key = (h9) obj;
    return new AesGcmSivKey(key.jijijillijiljll11().k(),
        key.lijiljiiljilijiji().iljilijlililijlij());
  }

   AesGcmSivKeyCreator(Class cls) {
    super(cls);
  }
}
