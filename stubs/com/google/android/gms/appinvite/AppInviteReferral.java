// A stand-in for com.google.android.gms.appinvite.AppInviteReferral (play-services-appinvite is not
// served); not the real library. Only the members the app calls: a referral is the deep link that
// opened the app.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {
    private AppInviteReferral() {
    }

    public static boolean hasReferral(Intent intent) {
        return intent != null && intent.getData() != null;
    }
}
