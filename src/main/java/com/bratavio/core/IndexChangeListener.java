/*
 * Single-method callback that hands its implementer one int index.
 */
package com.bratavio.core;

public interface IndexChangeListener {

    void onIndexChanged(int i);
}
