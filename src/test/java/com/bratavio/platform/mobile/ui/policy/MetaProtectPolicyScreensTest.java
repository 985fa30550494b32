package com.bratavio.platform.mobile.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.mdrs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The console policy screens, over the policy settings saved for this device. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MetaProtectPolicyScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearPolicy() {
        PrefsHelper.remove(context, "PREF_USAGE_REPORTS_SENT", "PREF_NOTIFICATION_SETTING_NAME");
    }

    @Test
    public void permissionScreenListsThePermissionsThePolicyNeeds() {
        ShadowEnvironment.addExternalDir("sdcard");
        PrefsHelper.putString(context, "PREF_USAGE_REPORTS_SENT", "PREF_NOTIFICATION_SETTING_NAME", "{\"settingNames\":[2]}");

        MetaProtectPolicyPermissionActivity activity =
                Robolectric.buildActivity(MetaProtectPolicyPermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.permissionsList);
        int count = list.getAdapter().getItemCount();
        assertTrue(count > 0);
        assertEquals(context.getString(R.string.policy_permissions_subtitle, String.valueOf(count)),
                ((android.widget.TextView) activity.findViewById(R.id.permissionsSubtitle)).getText().toString());
    }

    @Test
    public void featureScreenWithNothingPendingCloses() {
        PrefsHelper.putString(context, "PREF_USAGE_REPORTS_SENT", "PREF_NOTIFICATION_SETTING_NAME", "{\"settingNames\":[]}");

        ActivityController<MetaProtectPolicyFeatureActivity> controller =
                Robolectric.buildActivity(MetaProtectPolicyFeatureActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
    }
}
