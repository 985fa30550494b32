/*
 * WeakReference typed to View, so a view held here can still be garbage-collected.
 */
package com.bratavio.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference<View> {
    public ViewWeakReference(View referent) {
        super(referent);
    }
}
