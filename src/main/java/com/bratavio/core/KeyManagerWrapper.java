/*
 * Adapts a KeyTypeDescriptor and a PrimitiveSet to PrimitiveRegistry, creating a TypedKeyManager
 * over both for each primitive class requested.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;
import java.util.Set;

final class KeyManagerWrapper implements PrimitiveRegistry {
  final KeyTypeDescriptor primitiveSet;
  final PrimitiveSet keyManager;

  @Override
  public final <Q> KeyManager<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
    try {
      // A primitive class that TypedKeyManager rejects with IllegalArgumentException is reported
      // as GeneralSecurityException.
      return new TypedKeyManager<>(this.primitiveSet, this.keyManager, cls);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final Set<Class<?>> getSupportedPrimitives() {
    return primitiveSet.supportedPrimitives();
  }

  @Override
  public final KeyManager<?> getDefaultPrimitive() {
    KeyTypeDescriptor set = this.primitiveSet;
    // The default uses the descriptor's first supported primitive class.
    return new TypedKeyManager<>(set, this.keyManager, set.firstSupportedPrimitive());
  }

  KeyManagerWrapper(KeyTypeDescriptor set, PrimitiveSet appendOnlyEntity) {
    this.primitiveSet = set;
    this.keyManager = appendOnlyEntity;
  }

  @Override
  public final Class<?> getKeyClass() {
    // Returns the runtime class of the descriptor object itself, not a class that it describes.
    return primitiveSet.getClass();
  }

  @Override
  public final Class<?> getKeyManagerClass() {
    return keyManager.getClass();
  }
}
