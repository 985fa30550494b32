/*
 * Scroll-change listener that is attached to a view's tree observer and holds its real listener
 * only through a weak reference. It forwards each event while that listener is alive, and it
 * unregisters itself once the listener has been collected, so the observer never keeps the
 * listener reachable.
 */
package com.bratavio.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class WeakScrollListener extends ViewTreeListenerBase implements ViewTreeObserver.OnScrollChangedListener{
    private final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    @Override
    public final void onScrollChanged() {
        final ViewTreeObserver.OnScrollChangedListener listener = listenerRef.get();
        if (listener != null) {
            listener.onScrollChanged();
        } else {
            // Once the referent is gone, any later event could do nothing, so the wrapper removes
            // itself through the base class.
            unregister();
        }
    }

    @Override
    protected final void attach(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(this);
    }

    @Override
    protected final void detach(ViewTreeObserver observer) {
        observer.removeOnScrollChangedListener(this);
    }

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listenerRef = new WeakReference<ViewTreeObserver.OnScrollChangedListener>(listener);
    }
}
