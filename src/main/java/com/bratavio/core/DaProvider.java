/*
 * Supplies a newly created DaFactory, typed as Object, on each get call.
 */
package com.bratavio.core;

public final class DaProvider
  implements ValueSource2<Object> {
  private final AppComponents factory;

  public DaProvider(AppComponents factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    return new DaFactory();
  }
}
