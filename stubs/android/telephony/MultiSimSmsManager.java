// A stand-in for the vendor framework class android.telephony.MultiSimSmsManager (present only on
// some dual-SIM devices), not the real class. It behaves as on a device without it: every call fails.
package android.telephony;

public class MultiSimSmsManager {
    private MultiSimSmsManager() {
    }

    public static SmsManager getDefault(int simId) {
        throw new UnsupportedOperationException("MultiSimSmsManager is not available on this device");
    }
}
