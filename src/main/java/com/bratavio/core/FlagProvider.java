/*
 * Abstract source of boolean flag providers, with a lazily created, synchronized, process-wide
 * instance that defaults to DefaultFlagProvider.
 */
package com.bratavio.core;

public abstract class FlagProvider {
  public abstract Provider3<Boolean> getBooleanFlag(String str, boolean z);

  private static FlagProvider instance;

  public static synchronized FlagProvider getInstance() {
    if (instance == null) {
      instance = new DefaultFlagProvider();
    }
    return instance;
  }
}
