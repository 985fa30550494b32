/*
 * Runs Schedule objects of recurrence type 2 while the device is charging, once the battery
 * percent reaches each schedule's level, and no more than once per 24 hours per schedule.
 * registerSchedule adds the schedule, checks the current battery state at once and registers a
 * power receiver. Power connect registers a battery receiver, power disconnect unregisters it, and
 * each battery change reruns the check. The single shared instance owns the list and both
 * receivers, and removing the last schedule unregisters both.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;

/**
 * Simple Class to be used for schedule based trigger
 */

public class ScheduledAlarmNotifier {

    private static final String TAG = "ScheduledAlarmNotifier: ";

    /**
     * Created eagerly when the class initializes; getInstance and both receivers reach the
     * notifier only through it.
     */
    private static ScheduledAlarmNotifier sInstance = new ScheduledAlarmNotifier();

    /**
     * Non-null while registered; each register method returns early when its field is set, so
     * repeated calls never register a second receiver of that kind.
     */
    private BatteryReceiver batteryReceiver;

    private PowerReceiver powerReceiver;

    /**
     *  Schedules to be scheduled
     */

    private ArrayList<Schedule> schedules;

    private ScheduledAlarmNotifier() {

        schedules = new ArrayList<>(2);
    }

    /**
     * Handle Battery changed, called when Battery changed intent is notified
     */

    private void handleBatteryChanged(Intent intent) {

        boolean validateSchedule = false;

        // registerReceiver with a null receiver returns null when no battery broadcast is
        // available, and then nothing runs.
        if (intent != null) {

            boolean isCharging = false;

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // FULL counts as charging, so a device left on the charger at 100% still runs due
            // schedules.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

            // When the device is not charging, no schedule runs and no battery receiver is
            // registered from here.
            if(isCharging) {

                int batteryPercent = getBatteryPercent(intent);

                long currTime = System.currentTimeMillis();

                // The loop iterates the live list. Adding or removing a schedule from inside
                // execute makes the loop throw ConcurrentModificationException.
                for(Schedule schedule : schedules) {

                    // Runs at most once per 24 hours
                    if(schedule.isState() && currTime - schedule.getLastExecuted() >= 86400000L) {

                        // Example: at 80%, a due schedule that needs 90 is skipped and sets
                        // validateSchedule, so battery changes keep being watched until a later
                        // one reaches 90.
                        if(batteryPercent >= schedule.getBatteryLevel()) {

                            // The stamp is set before execute, so even if execute throws, the
                            // schedule cannot rerun within 24 hours (86,400,000 ms).
                            schedule.setLastExecuted(System.currentTimeMillis());

                            schedule.execute();
                        } else {
                            validateSchedule = true;
                        }
                    }
                }

                /**
                 * if Schedule is not reached battery percent then register the battery receiver
                 */

                if(validateSchedule) {

                    registerBatteryReceiver();
                }

            }
        }
    }

    private void addAndWatchBattery(Schedule schedule) {

        // A second add of the same schedule stores another copy, and one unregister removes only
        // one of them.
        schedules.add(schedule);

        // With a null receiver, registerReceiver only returns the current sticky battery intent
        // and registers nothing.
        Intent batteryIntent = AppController.getInstance().getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // A schedule whose conditions already hold runs here, inside registerSchedule on the
        // caller's thread.
        handleBatteryChanged(batteryIntent);

        registerPowerReceiver();
    }

    /**
     * To Get Battery Percentage from the battery intent
     */

    private int getBatteryPercent(Intent battery) {

        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

        // Integer math truncates: level 199 on scale 200 gives 99, and a missing level reads as 0.
        return level * 100 / scale;
    }

    public void registerSchedule(Schedule schedule) {

        if(Logger2.loggingEnabled) {

            Logger2.logMessage("GENERAL", 1, TAG + "registerSchedule : " + schedule);
        }

        // 2: schedule triggered while the device is charging
        if (schedule.getRecurrenceType() == 2) {

            // Other recurrence types are ignored, both here and in unregisterSchedule.
            addAndWatchBattery(schedule);
        }
    }

    private void registerPowerReceiver() {

        if(powerReceiver != null) {

            return;
        }

        powerReceiver = new PowerReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_POWER_CONNECTED);

        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        Context context = AppController.getAppContext();

        context.registerReceiver(powerReceiver, filter);
    }

    private void registerBatteryReceiver() {

        if(batteryReceiver != null) {

            return;
        }

        batteryReceiver = new BatteryReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_BATTERY_CHANGED);

        Context context = AppController.getAppContext();

        // Battery-changed broadcasts are sticky, so registering delivers the current state to
        // onReceive right away and reruns handleBatteryChanged.
        context.registerReceiver(batteryReceiver, filter);
    }

    private void unregisterPowerReceiver() {

        if(powerReceiver != null) {

            // finally clears the field even when unregisterReceiver throws, so a later register
            // call makes a new receiver; the exception still propagates.
            try {

                Context context = AppController.getAppContext();

                context.unregisterReceiver(powerReceiver);
            } finally {

                powerReceiver = null;
            }
        }
    }

    private void removeSchedule(Schedule schedule) {

        schedules.remove(schedule);

        // Receivers stay registered while any schedule remains; only an empty list tears both
        // down.
        if(schedules.isEmpty()) {

            unregisterPowerReceiver();

            unregisterBatteryReceiver();
        }
    }

    private void unregisterBatteryReceiver() {

        if(batteryReceiver != null) {

            try {

                Context context = AppController.getAppContext();

                context.unregisterReceiver(batteryReceiver);
            } finally {

                batteryReceiver = null;
            }
        }
    }

    public void unregisterSchedule(Schedule schedule) {

        if(Logger2.loggingEnabled) {

            Logger2.logMessage("GENERAL", 1, TAG + "unregisterSchedule : " + schedule);
        }

        if (schedule.getRecurrenceType() == 2) {

            removeSchedule(schedule);
        }
    }

    public static ScheduledAlarmNotifier getInstance()  {

        return sInstance;
    }

    static void onPowerDisconnected(ScheduledAlarmNotifier schedulerNotifier) {

        schedulerNotifier.unregisterBatteryReceiver();
    }

    static void handleBatteryIntent(ScheduledAlarmNotifier schedulerNotifier, Intent intent) {

        schedulerNotifier.handleBatteryChanged(intent);
    }

    private static class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Receivers hold no state and go through the singleton, so the schedules registered on
            // it are the ones checked.
            handleBatteryIntent(getInstance(), intent);
        }
    }

    static void onPowerConnected(ScheduledAlarmNotifier schedulerNotifier) {

        schedulerNotifier.registerBatteryReceiver();
    }

    private static class PowerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            /**
             *
             * If Power disconnected disable Battery Receiver and if connected then
             * register Battery Receiver
             */

            String action = intent.getAction();

            if(action == null) {

                return;
            }

            switch (action) {

                case Intent.ACTION_POWER_DISCONNECTED:

                    // Only battery watching stops; the power receiver stays registered, so the
                    // next connect restarts it.
                    onPowerDisconnected(getInstance());

                    break;

                case Intent.ACTION_POWER_CONNECTED:

                    // Does nothing if the battery receiver is already registered; otherwise the
                    // sticky delivery runs a check right away.
                    onPowerConnected(getInstance());

                    break;

            }
        }
    }
}
