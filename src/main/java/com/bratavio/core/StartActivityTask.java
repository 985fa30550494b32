/*
 * A task that, when run, starts an activity for a result with the stored intent and request code,
 * so that activity's onActivityResult later gets the code back. A null intent makes execute do
 * nothing.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Intent;

final class StartActivityTask extends Task5 {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    StartActivityTask(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
