/*
 * A Checkable item typed by its own class, so its change listener receives the concrete item along
 * with the new checked state.
 */
package com.bratavio.core;

import android.widget.Checkable;

public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {

    public interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C c, boolean z);
    }

    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> onCheckedChangeListener);
}
