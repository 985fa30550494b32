/*
 * Declares two Boolean flags, each made by Flag3.create from a string key with default false.
 */
package com.bratavio.core;

public final class AdShieldFlags {
  public static final Flag3<Boolean> adKeyEnabled =
      Flag3.create("gads:ad_key_enabled", false);
  public static final Flag3<Boolean> adshieldInstrumentation =
      Flag3.create("gads:adshield:enable_adshield_instrumentation", false);
}
