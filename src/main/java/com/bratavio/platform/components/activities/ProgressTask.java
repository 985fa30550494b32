package com.bratavio.platform.components.activities;

import java.util.TimerTask;

/** Moves ScrUpdate's progress bar to the update's progress on each tick. */
class ProgressTask extends TimerTask {
    private final ScrUpdate activity;

    ProgressTask(ScrUpdate activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.progressBar != null) {
                    activity.progressBar.setProgress(activity.updateManager.getProgress());
                }
            }
        });
    }
}
