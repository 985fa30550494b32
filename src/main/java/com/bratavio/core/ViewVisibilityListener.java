/*
 * Deprecated listener interface with two no-argument callbacks, onOpen and onClose.
 */
package com.bratavio.core;

@Deprecated
public interface ViewVisibilityListener {
    void onOpen();

    void onClose();
}
