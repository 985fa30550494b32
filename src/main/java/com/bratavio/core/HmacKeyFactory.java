/*
 * Bridge that wraps a ProviderContext in a new HmacKeyImpl, with null as its second argument, and
 * reports Encryptor as both result and base class.
 */
package com.bratavio.core;

import java.util.logging.Logger;

public final class HmacKeyFactory implements TypedBridge {
  private static final Logger logger = Logger.getLogger(HmacKeyFactory.class.getName());

  HmacKeyFactory() {}

  @Override
  public final Object resolve(ProviderContext primitiveSet) {
    return new HmacKeyImpl(primitiveSet, null);
  }

  @Override
  public final Class<Encryptor> getResultClass() {
    return Encryptor.class;
  }

  @Override
  public final Class<Encryptor> getBaseClass() {
    return Encryptor.class;
  }
}
