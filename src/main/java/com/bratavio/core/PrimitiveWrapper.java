/*
 * Deprecated pair of accessors giving a KeyManager and its TypedBridge for one primitive type P.
 */
package com.bratavio.core;

@Deprecated
public interface PrimitiveWrapper<P> {
  KeyManager<P> getPrimitiveFactory();

  TypedBridge<?, P> getKeyTypeInfo();
}
