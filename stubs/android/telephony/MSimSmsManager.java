// A stand-in for the vendor framework class android.telephony.MSimSmsManager (present only on some
// dual-SIM devices), not the real class. It behaves as on a device without it: every call fails.
package android.telephony;

import android.app.PendingIntent;

import java.util.ArrayList;

public class MSimSmsManager {
    private MSimSmsManager() {
    }

    public static MSimSmsManager getDefault() {
        throw new UnsupportedOperationException("MSimSmsManager is not available on this device");
    }

    public ArrayList<String> divideMessage(String text) {
        throw new UnsupportedOperationException("MSimSmsManager is not available on this device");
    }

    public void sendMultipartTextMessage(String destinationAddress, String scAddress, ArrayList<String> parts,
            ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int subscription) {
        throw new UnsupportedOperationException("MSimSmsManager is not available on this device");
    }
}
