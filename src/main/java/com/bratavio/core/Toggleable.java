/*
 * Single-method interface through which an implementer reports whether it is enabled.
 */
package com.bratavio.core;

public interface Toggleable {
    boolean isEnabled();
}
