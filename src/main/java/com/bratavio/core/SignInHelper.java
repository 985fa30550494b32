package com.bratavio.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;

/**
 * A stand-in for the host's Google sign-in (sign-in is a host service; this is not the real
 * one): the account to sign in with must be a Google account on this device. The outcome goes
 * to the handler as message 1 (signed in), 2 (sign-in could not run) or 3 (no such account).
 */
public final class SignInHelper {
    private SignInHelper() {
    }

    public static void startSignIn(Activity activity, String email, String serverClientId, PinCallback callback, Handler handler) {
        int result;
        try {
            result = 3;
            Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
            for (Account account : accounts) {
                if (account.name.equalsIgnoreCase(email)) {
                    result = 1;
                    break;
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SETTINGS", 1, "SignInHelper : startSignIn : " + e);
            }
            result = 2;
        }
        handler.sendEmptyMessage(result);
    }
}
