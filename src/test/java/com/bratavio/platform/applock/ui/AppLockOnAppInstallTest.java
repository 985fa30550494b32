package com.bratavio.platform.applock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.core.RString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A newly installed app is offered for locking; without App Lock's permissions "Lock" opens App Lock,
 * and Back closes the offer with its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppLockOnAppInstallTest {
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNewAppIsNamedAndLockLeadsToAppLock() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppLockOnAppInstallActivity.class)
                .putExtra("EXTRA_INFO_APP_PKG", "com.example.chat").putExtra("EXTRA_INFO_APP_NAME", "Chat");
        AppLockOnAppInstallActivity screen = Robolectric.buildActivity(AppLockOnAppInstallActivity.class, intent).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        View content = popup.getWindow().getDecorView();
        assertNotNull(withText(content, "Chat"));

        withText(content, app.getString(RString.lbl_lock_app)).performClick();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !AppLockActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheOfferAndItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppLockOnAppInstallActivity.class)
                .putExtra("EXTRA_INFO_APP_PKG", "com.example.chat").putExtra("EXTRA_INFO_APP_NAME", "Chat");
        AppLockOnAppInstallActivity screen = Robolectric.buildActivity(AppLockOnAppInstallActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
