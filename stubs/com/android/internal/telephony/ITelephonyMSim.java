// A stand-in for the vendor framework interface com.android.internal.telephony.ITelephonyMSim
// (present only on some dual-SIM devices), not the real one. No service hands out an instance here.
package com.android.internal.telephony;

public interface ITelephonyMSim {
    boolean endCall(int subscription);
}
