/*
 * Maps a key object to a PrimitiveWrapper: the key is cast to la, and the value reached through
 * two calls on it is wrapped. The constructor only passes the primitive class up to
 * PrimitiveMapper.
 */
package com.bratavio.core;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class RawKeyMapper extends PrimitiveMapper {
   @Override
   public final Object getPrimitive(Object key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // A key that is not an la instance fails here with ClassCastException, which none of the
      // declared exceptions cover.
      com.google.android.gms.internal.ads.la keyProto = (com.google.android.gms.internal.ads.la) key;
      return new PrimitiveWrapper(keyProto.lijiljiiljilijiji().k());
   }

   RawKeyMapper(final Class primitiveClass) {
      super(primitiveClass);
   }
}
