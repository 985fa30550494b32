package com.bratavio.sdk.appinvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.bratavio.mdrs.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** App invites: an invite is sent and counted; the referrer a deep link or an install brings is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppInviteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        PrefsHelper.remove(app, "app_invite", "referrer");
        PrefsHelper.remove(app, "app_invite", "referrer_version");
        PrefsHelper.remove(app, "app_invite", "invites_sent");
    }

    @Test
    public void aDeepLinkKeepsItsReferrerAndALinkWithoutDataKeepsNone() {
        Robolectric.buildActivity(ScrDeepLinkListener.class, new Intent(Intent.ACTION_VIEW)).create();
        assertNull(PrefsHelper.getString(app, "app_invite", "referrer", null));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/invite?from=friend"));
        // An invitation link arrives with Play services' referral bundle.
        link.putExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE", new android.os.Bundle());
        Robolectric.buildActivity(ScrDeepLinkListener.class, link).create();
        assertEquals("https://vendor.example/invite?from=friend", PrefsHelper.getString(app, "app_invite", "referrer", null));
    }

    @Test
    public void anInstallReferrerIsKeptWithTheVersionItCameTo() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=friend", PrefsHelper.getString(app, "app_invite", "referrer", null));
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(version, PrefsHelper.getInt(app, "app_invite", "referrer_version", -1));
    }

    @Test
    public void anInviteIsSentThroughTheChooserAndCountedWhenDone() {
        Bundle invite = new Bundle();
        invite.putString("title", "Invite friends");
        invite.putString("message", "Try this app");
        invite.putString("deepLink", "https://vendor.example/invite");
        Activity screen = Robolectric.buildActivity(ScrAppInviteHome.class,
                new Intent(Intent.ACTION_SEND).putExtra("APP_INVITE_BUNDLE_BUNDLE", invite)).create().get();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this app https://vendor.example/invite", send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(1, PrefsHelper.getInt(app, "app_invite", "invites_sent", 0));
        assertEquals(true, screen.isFinishing());
    }
}
