package com.bratavio.platform.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.ButtonView;
import com.bratavio.core.ItemListAdapter;
import com.bratavio.core.MobsecSettings;
import com.bratavio.core.R;
import com.bratavio.platform.scan.ui.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Global settings: the feature list, the way into a feature's settings, and the general settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The scan permissions include all-files access, whose check reads the external storage. */
    @Before
    public void externalStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(SettingsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.global_setting_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsTheFeaturesWithSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        RecyclerView list = list(activity);
        assertEquals(6, list.getAdapter().getItemCount());
        ItemListAdapter.ItemViewHolder first = (ItemListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        first.getBinding().executePendingBindings();
        assertEquals(activity.getString(R.string.full_scan), first.getBinding().titleView.getText().toString());
    }

    @Test
    public void scanRowLeadsToTheScanSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        ItemListAdapter.ItemViewHolder first = (ItemListAdapter.ItemViewHolder) list(activity).findViewHolderForAdapterPosition(0);
        first.getBinding().titleView.performClick();
        idle();
        // Without the scan permissions the row asks first; its action button goes on to the settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(R.id.sub_text);
            assertEquals(activity.getString(R.string.msg_missing_permission), message.getText().toString());
            dialog.findViewById(R.id.action_btn).performClick();
            idle();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !ScanActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("calledForScanSetting", false));
    }

    @Test
    public void generalSettingsSwitchTurnsTheStatusIconOnAndOff() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.generalSettingsCard).performClick();
        idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.general_setting_fragment, nav.getCurrentDestination().getId());
        ButtonView notifications = activity.findViewById(R.id.primaryButton);
        boolean before = MobsecSettings.isStatusIconEnabled();
        assertEquals(before, notifications.toggle.isChecked());
        notifications.toggle.setChecked(!before);
        assertEquals(!before, MobsecSettings.isStatusIconEnabled());
        notifications.toggle.setChecked(before);
        assertEquals(before, MobsecSettings.isStatusIconEnabled());
    }
}
