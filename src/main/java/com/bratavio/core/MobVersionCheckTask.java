package com.bratavio.core;

/**
 * The daily check of the mobile (SIM) version, run as the unique work of its tag. Activation of a
 * fresh user on a GSM SIM ends it (cancelDailyCheck).
 */
public final class MobVersionCheckTask {

    private static final String WORK_TAG = "MOB_VERSION_DAILY_CHECK";
    private static final MobVersionCheckTask INSTANCE = new MobVersionCheckTask();

    private MobVersionCheckTask() {
    }

    public static MobVersionCheckTask getInstance() {
        return INSTANCE;
    }

    public void cancelDailyCheck() {
        WorkScheduler2.cancelWorkByTag(AppController.getAppContext(), WORK_TAG);
    }
}
