package com.bratavio.core;

/**
 * Runs the battery saver's cleanup of background apps on a worker thread. cancelTask interrupts it,
 * which killRunningApps checks before each package.
 */
public final class PowerSavingManager {

    private static Thread task;

    private PowerSavingManager() {}

    public static synchronized void executeTask() {
        cancelTask();
        task = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BatteryUIHelper.INSTANCE.killRunningApps(false);
                } catch (InterruptedException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("BATTERY", 3, "PowerSavingManager: task cancelled");
                    }
                }
            }
        }, "PowerSavingTask");
        task.start();
    }

    public static synchronized void cancelTask() {
        if (task != null) {
            task.interrupt();
            task = null;
        }
    }
}
