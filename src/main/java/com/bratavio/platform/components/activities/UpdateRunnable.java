package com.bratavio.platform.components.activities;

import com.bratavio.core.UpdateResult;

/**
 * ScrUpdate's worker: waits for the engine's update, then stops the progress timer and shows the
 * outcome (1 updated, 3 up to date, anything else failed; no answer at all counts as no network).
 */
class UpdateRunnable implements Runnable {
    private final ScrUpdate activity;

    UpdateRunnable(ScrUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.updateManager.awaitUpdate();
        } catch (IllegalStateException e) {
            // The engine is not started: there is no result.
        }
        final UpdateResult result = activity.updateManager.getResult();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.progressTimer != null) {
                    activity.progressTimer.cancel();
                    activity.progressTimer = null;
                }
                if (result == null) {
                    activity.updateState = UpdateState.update_failed_no_network;
                } else if (result.getResult() == 1) {
                    activity.updateState = UpdateState.update_successful;
                } else if (result.getResult() == 3) {
                    activity.updateState = UpdateState.Up_to_date;
                } else {
                    activity.updateState = UpdateState.update_failed;
                }
                activity.showState();
            }
        });
    }
}
