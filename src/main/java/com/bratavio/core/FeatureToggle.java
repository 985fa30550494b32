/*
 * Two-method contract that reports whether something is active and whether it is enabled.
 */
package com.bratavio.core;

public interface FeatureToggle {

    boolean isActive();

    boolean isEnabled();
}
