/*
 * Lazily created singleton listener for DateMonitor; on event 10 it stores true under
 * PREF_ONE_DAY_ALLOWED in the Mobsec preferences. register and unregister add and remove it with
 * DateMonitor using the same arguments, 0 and 86400000 ms, which is one day.
 */
package com.bratavio.core;

import com.bratavio.java.notifier.DateMonitor;

public class SendLocationMonitor implements EventListener3 {
    private static SendLocationMonitor instance;

    public static SendLocationMonitor getInstance() {
        if (instance == null) {
            instance = new SendLocationMonitor();
        }
        return instance;
    }

    @Override
    public int onEvent(int event, Object data) {

        if (event == 10) {
            if (Logger2.loggingEnabled) Logger2.logMessage("ACTIVATION", 1, "registerSendLocationMonitor : flag changed ");

            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_ONE_DAY_ALLOWED", true);
        }
        // Every event returns 0, whether or not it was handled.
        return 0;
    }

    public void unregister(){
        if (Logger2.loggingEnabled) Logger2.logMessage("ACTIVATION", 1, "registerSendLocationMonitor : unregistered ");
        // Removal passes the same 0 and one-day interval as register, so the two calls must be
        // changed together.
        DateMonitor.getInstance().removeListener(this, 0, 86400000L);
    }

    public void register(){
        if (Logger2.loggingEnabled) Logger2.logMessage("ACTIVATION", 1, "registerSendLocationMonitor : registered ");
        DateMonitor.getInstance().addListener(this, 0, 86400000L);
    }

    private SendLocationMonitor() {

    }
}
