package com.bratavio.platform.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the activities coming to the front: activityResuming is told when one resumes and
 * closingSystemDialogs when the system closes its dialogs. A watcher is registered when made and
 * stays until unregister.
 */
public abstract class ActivityWatcher {
    private static final List<ActivityWatcher> watchers = new CopyOnWriteArrayList<>();

    protected ActivityWatcher() {
        watchers.add(this);
    }

    public abstract void activityResuming(int pid);

    public abstract void closingSystemDialogs(String reason);

    protected void unregister(ActivityWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Tells every registered watcher that an activity resumes. */
    public static void notifyActivityResuming(int pid) {
        for (ActivityWatcher watcher : watchers) {
            watcher.activityResuming(pid);
        }
    }
}
