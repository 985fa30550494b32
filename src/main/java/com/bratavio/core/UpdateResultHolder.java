/*
 * Runs an antivirus update and blocks the calling thread until the SDK reports a result.
 * awaitUpdate registers this object as the listener, sets the update URLs and starts the check
 * while holding lock, then waits on lock. onResult stores the result, wakes the waiter and
 * unregisters the listener. onStatus and onCancel change the progress and result that the getters
 * return.
 */
package com.bratavio.core;

import com.bratavio.sdk.antivirus.AntivirusFacade;

public class UpdateResultHolder implements ResultCallback2 {
    private int progress;
    private UpdateResult result;
    private Object lock = new Object();

    @Override
    public void onResult(Object rawResult) {
        result = (UpdateResult) rawResult;
        // notifyAll needs the lock. awaitUpdate holds lock from registration until wait releases
        // it, so a result delivered from another thread cannot send its notify before the wait has
        // begun.
        synchronized (lock) {
            lock.notifyAll();
        }
        AntivirusFacade.removeListener(this);
    }

    public void awaitUpdate() {
        synchronized (lock) {
            AntivirusFacade.setListener(this);
            try {
                // The SDK starts an update only once it has the update URLs, which
                // UpdateController.callUpdateThread sets first as well.
                AntivirusFacade.setUpdateUrls(HttpConstants.getUpdateUrls());
                ScanModel settings = AppController.getInstance().getSettings();
                // Without settings no check is started, so the listener is removed and the method
                // returns without waiting.
                if (settings == null) {
                    AntivirusFacade.removeListener(this);
                    return;
                }
                AntivirusFacade.enableAndCheck(settings.isRisky());
            } catch (IllegalStateException | IllegalArgumentException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("UPDATE", 5, "update() : Exception: ", e);
                }
                AntivirusFacade.removeListener(this);
                return;
            }
            try {
                lock.wait();
            } catch (InterruptedException ignored) {}
        }
    }

    @Override
    public void onCancel() {
        progress = 0;
        result = null;
    }

    public void resetProgress() {
        this.progress = 0;
    }

    public UpdateResult getResult() {
        return result;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isAvailable() {
        return AntivirusFacade.isActive();
    }

    @Override
    public void onStatus(int percentage) {
        // percentage * 100 / 100 gives back percentage in integer arithmetic, so 42 stays 42.
        progress = percentage * 100/100;
    }
}
