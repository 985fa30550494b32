/*
 * Flag3 subtype; createBooleanFlag boxes the default and passes it to Flag3's constructor with the
 * int 1.
 */
package com.bratavio.core;

public final class FlagValue<T> extends Flag3<T> {
  // Created with the given default value.
  public static Flag3<Boolean> createBooleanFlag(String name, boolean defaultValue) {
    return new FlagValue(name, Boolean.valueOf(defaultValue), 1);
  }

  protected FlagValue(String name, T defaultValue, int i) {
    super(name, defaultValue, i);
  }
}
