/*
 * Supplies the config value of the given AppEnvironment, read again on each get and checked for
 * null before it is returned.
 */
package com.bratavio.core;

public final class ValueProvider2 implements ValueSource2 {
  private final AppEnvironment source;

  @Override
  public final Object get() {
    String configValue = source.getConfigValue();
    Preconditions2.checkNotNull(configValue);
    return configValue;
  }

  public ValueProvider2(AppEnvironment appEnvironment) {
    this.source = appEnvironment;
  }
}
