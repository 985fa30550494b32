/*
 * Declares one no-argument callback, refresh, for implementers to act on.
 */
package com.bratavio.core;

public interface Refreshable {
    void refresh();
}
