// A stand-in for the vendor framework class android.telephony.gemini.GeminiSmsManager (present only
// on some dual-SIM devices), not the real class. It behaves as on a device without it: every call fails.
package android.telephony.gemini;

import android.app.PendingIntent;

import java.util.ArrayList;

public class GeminiSmsManager {
    private GeminiSmsManager() {
    }

    public static ArrayList<String> divideMessage(String text) {
        throw new UnsupportedOperationException("GeminiSmsManager is not available on this device");
    }

    public static void sendMultipartTextMessageGemini(String destinationAddress, String scAddress,
            ArrayList<String> parts, int simId, ArrayList<PendingIntent> sentIntents,
            ArrayList<PendingIntent> deliveryIntents) {
        throw new UnsupportedOperationException("GeminiSmsManager is not available on this device");
    }
}
