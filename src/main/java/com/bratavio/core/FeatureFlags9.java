/*
 * Declares one boolean check, isEnabled, that implementers answer without arguments.
 */
package com.bratavio.core;

public interface FeatureFlags9 {
    boolean isEnabled();
}
