/*
 * Holds five public, non-final static int identifiers whose numeric values are assigned here and
 * can be reassigned at runtime.
 */
package com.bratavio.core;

public final class ConfigIds {
    public static int assume_strong_biometrics_models = 2130903072;
    public static int crypto_fingerprint_fallback_prefixes = 2130903079;
    public static int crypto_fingerprint_fallback_vendors = 2130903080;
    public static int delay_showing_prompt_models = 2130903082;
    public static int hide_fingerprint_instantly_prefixes = 2130903083;
}
