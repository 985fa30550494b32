/*
 * Runnable that, when run, passes the stored view to owner.onViewClicked, so the click is handled
 * wherever the Runnable is executed.
 */
package com.bratavio.core;

import android.view.View;

final class ViewActionRunnable2 implements Runnable {
    final ViewActionTarget owner;
    final View view;

    @Override
    public final void run() {
        this.owner.onViewClicked(this.view);
    }

    ViewActionRunnable2(ViewActionTarget viewActionTarget, View view) {
        this.owner = viewActionTarget;
        this.view = view;
    }
}
