package com.bratavio.sdk.appinvite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.PrefsHelper;

/**
 * App invites: the share intent an invite is sent with (bundle keys "title", "message",
 * "deepLink"), the count of invites sent, and the referrer an install or a deep link brought,
 * kept in the "app_invite" preferences with the version it came to.
 */
public final class AppInviteHelper {
    static final String PREFS = "app_invite";
    static final String KEY_REFERRER = "referrer";
    static final String KEY_REFERRER_VERSION = "referrer_version";
    static final String KEY_INVITES_SENT = "invites_sent";

    private AppInviteHelper() {
    }

    /** An install's referrer broadcast (extra "referrer"). */
    public static void handleReceivedIntent(Context context, Intent intent) throws PackageManager.NameNotFoundException {
        String referrer = intent.getStringExtra("referrer");
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        PrefsHelper.putString(context, PREFS, KEY_REFERRER, referrer);
        PrefsHelper.putInt(context, PREFS, KEY_REFERRER_VERSION, version);
    }

    /** The chooser that sends the invite, or null when the bundle holds no message. */
    public static Intent buildInviteIntent(Context context, Bundle bundle) {
        String message = bundle.getString("message");
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        String link = bundle.getString("deepLink");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(link) ? message : message + " " + link);
        return Intent.createChooser(send, bundle.getString("title"));
    }

    /** Counts a sent invite; a cancelled one is not counted. */
    public static void handleInviteResult(Activity activity, int resultCode, Intent data) throws PackageManager.NameNotFoundException {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        int sent = PrefsHelper.getInt(activity, PREFS, KEY_INVITES_SENT, 0);
        PrefsHelper.putInt(activity, PREFS, KEY_INVITES_SENT, sent + 1);
    }

    /** The deep link that opened the app. */
    public static void storeReferrer(Intent intent) {
        PrefsHelper.putString(AppController.getAppContext(), PREFS, KEY_REFERRER, intent.getDataString());
    }
}
