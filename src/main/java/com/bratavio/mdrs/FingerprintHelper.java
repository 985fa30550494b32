package com.bratavio.mdrs;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Fingerprint sign-in through the system's FingerprintManager. Results reach the caller's
 * AuthenticationCallback: onAuthenticated on a match, and onAuthenticationEvent with reason 0 for
 * a finger that did not match, 1 for an error (the sensor stopped listening) and 2 for a hint.
 */
public final class FingerprintHelper {
    public interface AuthenticationCallback {
        void onAuthenticated();

        void onAuthenticationEvent(int reason, int typeOfTrigger, CharSequence helpString, boolean isCancelCalled);
    }

    private static FingerprintHelper instance;
    private final FingerprintManager manager;
    private CancellationSignal cancellation;

    private FingerprintHelper(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static synchronized FingerprintHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FingerprintHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** True when the device has a sensor and at least one enrolled finger. */
    public static boolean isFingerprintAvailable(Context context) {
        return getInstance(context).isFingerprintEnabled();
    }

    public boolean isFingerprintEnabled() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening; a scan already running is cancelled first. The crypto object and the
     * cancellation signal may be null (a new signal is made); restart asks nothing more here.
     */
    public synchronized void authenticate(Context context, FingerprintManager.CryptoObject crypto, CancellationSignal signal,
                                          final AuthenticationCallback callback, boolean restart) {
        if (!isFingerprintEnabled()) {
            return;
        }
        stopListening();
        final CancellationSignal current = signal != null ? signal : new CancellationSignal();
        cancellation = current;
        manager.authenticate(crypto, current, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthenticated();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationEvent(0, 0, null, false);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthenticationEvent(1, errorCode, errString, current.isCanceled());
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.onAuthenticationEvent(2, helpCode, helpString, false);
            }
        }, null);
    }

    public synchronized void stopListening() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
