/*
 * Forwards view lifecycle events to a ClientBase. Start runs its start handler, stop cancels the
 * created response and then the pending task, and binding does nothing.
 */
package com.bratavio.core;

import android.view.View;

final class ViewEventListener implements ViewCallback {
    final ClientBase owner;

    ViewEventListener(Owner globalCallbackClient, ClientBase client) {
        this.owner = client;
    }

    @Override
    public final void onViewBound(View view) {
    }

    @Override
    public final void onStart() {
        owner.getStartHandler().handleStart();
    }

    @Override
    public final void onStop() {
        owner.createResponse().cancel();
        owner.getPendingTask().cancel();
    }
}
