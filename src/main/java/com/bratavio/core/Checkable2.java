/*
 * Declares a single query for whether an implementation is enabled.
 */
package com.bratavio.core;

public interface Checkable2 {
    boolean isEnabled();
}
