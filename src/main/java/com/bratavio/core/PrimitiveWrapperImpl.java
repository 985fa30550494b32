/*
 * Exposes a PrimitiveSet through PrimitiveRegistry, building a new PrimitiveWrapper2 for each
 * requested class.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * A {@link PrimitiveRegistry} backed by a {@link PrimitiveSet}.
 */
final class PrimitiveWrapperImpl implements PrimitiveRegistry {

  final PrimitiveSet primitiveSet;

  @Override
  public <Q> KeyManager<Q> getPrimitive(Class<Q> boundKlass) throws GeneralSecurityException {
    try {
      KeyManager<Q> keyManager =
          new PrimitiveWrapper2<>(primitiveSet, boundKlass);
      return keyManager;
    } catch (IllegalArgumentException e) {
      // Callers see an unsupported class as a GeneralSecurityException, with the original
      // exception as its cause.
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public Set<Class<?>> getPrimitiveClasses() {
    return primitiveSet.getPrimitiveClasses();
  }

  @Override
  public KeyManager<?> getDefaultPrimitive() {
    // Unlike getPrimitive, an IllegalArgumentException here is not converted.
    return new PrimitiveWrapper2<>(primitiveSet, primitiveSet.getPrimitiveClass());
  }

  @Override
  public Class<?> getWrappedClass() {
    // Returns the runtime class of the set itself, not of the primitive it holds.
    return primitiveSet.getClass();
  }

  @Override
  public Class<?> getKeyClass() {
    return null;
  }

  PrimitiveWrapperImpl(PrimitiveSet primitiveSet) {
    this.primitiveSet = primitiveSet;
  }
}
