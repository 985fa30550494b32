/*
 * Callback receiving a change source and a flag, returning a boolean.
 */
package com.bratavio.core;

public interface ValueChangeListener {
    boolean onValueChanged(ChangeSource source, boolean z);
}
