/*
 * Watches service-state broadcasts. When the radio state changes and the SIM counts as ready, it
 * starts a SIM change detector on its own thread and sends a message to the app controller. The
 * last service and voice registration states are kept in static fields shared by all instances, so
 * repeated broadcasts are dropped. isSimReadyOrAbsent gives a first readiness guess from the "ss"
 * extra, and a known in-service or out-of-service state can override it.
 */
package com.bratavio.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.ServiceState;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.SimChangeStatus;
import com.bratavio.core.AppController;
import com.bratavio.platform.utils.AppStatus;
import com.bratavio.platform.utils.SimChangeDetector;

/**
 * Broadcast receiver to notify application when SIM status changes
 */
public class SimStateReceiver extends BroadcastReceiver {
    /**
     * Both start at -1, the same default used when an extra is missing. A first broadcast that
     * lacks both extras therefore counts as unchanged and is ignored.
     */
    private static int lastServiceState = -1;
    private static int lastVoiceRegState = -1;

    /**
     * Invoked when the service state changed action is triggered
     * <p>
     * @param context The context through which we can get system services
     * @param intent The intent triggered
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.SERVICE_STATE".equals(intent.getAction())) {
            String simState = intent.getStringExtra("ss");
            boolean isReady = isSimReadyOrAbsent(simState);

            int serviceState = intent.getIntExtra("state", -1);
            int voiceRegState = intent.getIntExtra("voiceRegState", -1);
            if (serviceState == lastServiceState && voiceRegState == lastVoiceRegState) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SIM MONITOR", 3, "SimStateReceiver: returning as no change in states");
                }
                return;
            }

            lastServiceState = serviceState;
            lastVoiceRegState = voiceRegState;

            // Either state being STATE_IN_SERVICE or STATE_OUT_OF_SERVICE forces readiness to true
            // whatever "ss" holds. For example, state 1 with "ss" set to "LOADED" on a non-HTC
            // device still goes on.
            if (serviceState == ServiceState.STATE_IN_SERVICE || serviceState == ServiceState.STATE_OUT_OF_SERVICE ||
                    voiceRegState == ServiceState.STATE_IN_SERVICE || voiceRegState == ServiceState.STATE_OUT_OF_SERVICE) {
                isReady = true;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SIM MONITOR", 3,
                        "SimStateReceiver: States: " + serviceState + "," + voiceRegState + "," + simState + ", isSimReadyOrAbsent: " + isReady);
            }

            // The detector starts only when no shutdown, monitor block, SIM change in progress or
            // running detector is flagged, so a running detector is not started a second time from
            // here.
            if (isReady && !ShutDownReceiver.isShuttingDown && !AppStatus.isSimMonitorBlocked() && !SimChangeStatus.inProgress && !SimChangeDetector.isRunning()) {
                try {
                    SimChangeDetector.detectorThread = new Thread(new SimChangeDetector(false), "SimChangeDetectService");
                    SimChangeDetector.detectorThread.start();
                } catch (Exception ex) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SIM MONITOR", 5, "SimStateReceiver :: Exception: " + ex);
                    }
                }

                // This message is sent even when starting the thread threw, because that exception
                // is caught above.
                AppController.getInstance().sendMessage(68, null, 125);
            }
        }
    }

    /**
     * @param simState The value of the var to be checked for Sim Ready or Absent Status
     * @return boolean SIM Ready or Absent status
     */
    private boolean isSimReadyOrAbsent(String simState) {
        if ("READY".equals(simState) ||
                "ABSENT".equals(simState)) {
            return true;
        } else if ("HTC".equals(Build.MANUFACTURER) && "LOADED".equals(simState)) {
            return true;
        } else {
            return false;
        }
    }
}
