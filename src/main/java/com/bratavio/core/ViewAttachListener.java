/*
 * Waits for a view to be attached to a window and then calls ViewHolderOwner.access$2800 with the
 * owner, that view, the held OfferRenderer and the value 10; detaching does nothing.
 */
package com.bratavio.core;

import android.view.View;

final class ViewAttachListener implements View.OnAttachStateChangeListener {
    final ViewHolderOwner owner;
    final OfferRenderer holder;

    @Override
    public final void onViewAttachedToWindow(final View view) {
        ViewHolderOwner.access$2800(this.owner, view, this.holder, 10);
    }

    ViewAttachListener(final ViewHolderOwner owner, final OfferRenderer holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
}
