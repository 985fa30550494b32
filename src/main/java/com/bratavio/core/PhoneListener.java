package com.bratavio.core;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import com.bratavio.mdrs.SimChangeStatus;
import com.bratavio.platform.receivers.ShutDownReceiver;
import com.bratavio.platform.utils.AppStatus;
import com.bratavio.platform.utils.SimChangeDetector;

/**
 * Follows the phone's service state. Coming into or out of service may mean another SIM, so the
 * SIM change check runs then, on the same terms as SimStateReceiver starts it.
 */
public class PhoneListener extends PhoneStateListener {
    private int lastState = -1;

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        int state = serviceState.getState();
        if (state == lastState) {
            return;
        }
        lastState = state;
        if ((state == ServiceState.STATE_IN_SERVICE || state == ServiceState.STATE_OUT_OF_SERVICE)
                && !ShutDownReceiver.isShuttingDown && !AppStatus.isSimMonitorBlocked()
                && !SimChangeStatus.inProgress && !SimChangeDetector.isRunning()) {
            SimChangeDetector.detectorThread = new Thread(new SimChangeDetector(false), "SimChangeDetectService");
            SimChangeDetector.detectorThread.start();
        }
    }
}
