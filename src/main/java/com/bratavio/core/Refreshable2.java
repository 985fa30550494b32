/*
 * Callback interface with a single onRefresh method taking no arguments and returning nothing.
 */
package com.bratavio.core;

public interface Refreshable2 {
    void onRefresh();
}
