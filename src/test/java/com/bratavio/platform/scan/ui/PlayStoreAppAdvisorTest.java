package com.bratavio.platform.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratavio.core.FirstRunPreferencesImpl;
import com.bratavio.core.PermissionItemList;
import com.bratavio.core.PreferencesHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.permissionmanager.ui.activities.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Play Store app advisor: info page, status page, and switching it on without its permission. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayStoreAppAdvisorTest {

    @After
    public void tearDown() {
        PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("playstoreAppAdvisor").commit();
        FirstRunPreferencesImpl.getInstance().setFirstTimeUser(true);
        AppPinUtil.INSTANCE.setPinLockedOut(false);
        PermissionActivity.Companion.setPermissionListener(null);
    }

    @Test
    public void continueShowsTheStatusAndTheSwitchAsksForTheMissingPermission() {
        ScanUtil.startPlayStoreAdvisor(RuntimeEnvironment.getApplication(), false);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlaystoreAppAdvisorActivity screen = Robolectric.buildActivity(PlaystoreAppAdvisorActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The info page says what the advisor is; its button reads "continue".
        assertEquals(screen.getString(R.string.btn_continue), ((TextView) screen.findViewById(R.id.btnContinue)).getText().toString());
        screen.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.playstore_app_advisor_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof PlayStoreAppAdvisorStatusFragment);
        CompoundButton toggle = screen.findViewById(R.id.enable_playstore_advisor);
        assertFalse(toggle.isChecked());
        assertEquals(screen.getString(R.string.enable_playstore_advisor),
                ((TextView) screen.findViewById(R.id.enable_playstore_advisor_text)).getText().toString());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionItemList asked = ask.getParcelableExtra("PermissionsRequested");
        // Feature 16 asks for the notification listener (and the overlay), neither held.
        assertEquals(android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                asked.getPermissions().get(asked.getPermissions().size() - 1).getPermission());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blurLayout).getVisibility());

        // Leaving the permission screen without granting: the request ends, the advisor stays off.
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        permissions.onBackPressed();
        assertTrue(permissions.isFinishing());
        assertFalse(AppPinUtil.INSTANCE.isPinLockedOut());
        assertFalse(PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication()).getBoolean("playstoreAppAdvisor", true));
        assertFalse(toggle.isChecked());
    }
}
