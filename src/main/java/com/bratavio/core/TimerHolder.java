/*
 * Wraps one QhTimerReceiver built from the given timer value and forwards cancelTimer to it.
 */
package com.bratavio.core;

import com.bratavio.platform.receivers.QhTimerReceiver;

public class TimerHolder {

    private QhTimerReceiver mqTimerReceiver;

    public TimerHolder(long mhTimer) {

        mqTimerReceiver = new QhTimerReceiver(mhTimer);

    }

    public void cancelTimer() {

        mqTimerReceiver.cancelTimer();

    }
}
