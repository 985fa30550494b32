/*
 * Declares one check that reports whether something is available right now.
 */
package com.bratavio.core;

public interface Availability2 {
    boolean isAvailable();
}
