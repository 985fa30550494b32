package com.bratavio.platform.screentime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.NumberPicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.AppSetTimeListModel;
import com.bratavio.core.PreferenceBinder5;
import com.bratavio.core.ScreenTimeConsoleHelper;
import com.bratavio.core.UsageDatabaseHolder;
import com.bratavio.platform.R;
import com.bratavio.platform.features.ScreenTimeUtil;
import com.bratavio.platform.screentime.backend.ScreenTimeController;
import com.bratavio.platform.screentime.viewmodel.ScreenTimeViewModel;

import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** Screen time: the daily limit, each app's limit and the report, on the screens past the info page. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTimeTest {
    private static final String GAME = "org.example.game";

    @After
    public void clear() {
        ScreenTimeUtil.setScreenTimeLimit(0);
    }

    private ScreenTimeActivity openScreenTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenTimeActivity.class)
                .putExtra(ScreenTimeActivity.EXTRA_INFO_PAGE, true);
        ScreenTimeActivity activity = Robolectric.buildActivity(ScreenTimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_screen_time, host(activity).getNavController().getCurrentDestination().getId());
        return activity;
    }

    private static NavHostFragment host(ScreenTimeActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.intruderFragment);
    }

    @Test
    public void dailyLimitIsSavedFromThePickers() {
        ScreenTimeActivity activity = openScreenTime();
        ((NumberPicker) activity.findViewById(R.id.numberPickerHour)).setValue(2);
        ((NumberPicker) activity.findViewById(R.id.numberPickerMin)).setValue(1);
        activity.findViewById(R.id.positiveButton).performClick();
        assertEquals(135, ScreenTimeUtil.getScreenTimeCount());
    }

    @Test
    public void dailyLimitPickersOpenOnTheFirstTapOnTheRow() {
        ScreenTimeActivity activity = openScreenTime();
        assertEquals(View.GONE, activity.findViewById(R.id.llTimePicker).getVisibility());
        activity.findViewById(R.id.clScreenTime).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTimePicker).getVisibility());
    }

    @Test
    public void appLimitIsSavedForTheChosenApp() throws Exception {
        ComponentName game = new ComponentName(GAME, GAME + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);

        ScreenTimeActivity activity = openScreenTime();
        activity.findViewById(R.id.clAppTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_set_app_time, host(activity).getNavController().getCurrentDestination().getId());

        ScreenTimeViewModel viewModel = new ViewModelProvider(activity).get(ScreenTimeViewModel.class);
        int index = -1;
        for (int i = 0; i < 100 && index < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            List<AppSetTimeListModel> items = viewModel.getAllItems();
            for (int j = 0; j < items.size(); j++) {
                if (GAME.equals(items.get(j).getPackageName())) index = j;
            }
        }
        assertTrue("the launcher app is listed", index >= 0);

        SetAppTimeFragment page = (SetAppTimeFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        page.onCode(index);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPickerHour)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerMin)).setValue(1);
        dialog.findViewById(R.id.positiveButton).performClick();

        long limit = 0;
        for (int i = 0; i < 100 && limit != 75; i++) {
            Thread.sleep(50);
            limit = UsageDatabaseHolder.Companion.getInstance(activity).getDatabase().appScreenTimeDao().getUsageLimit(GAME);
        }
        assertEquals(75, limit);
    }

    @Test
    public void reportShowsTodaysUseAgainstTheDailyLimit() throws Exception {
        long today = ScreenTimeController.getTimeStamp(0);
        UsageStatsManager manager = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(GAME).setFirstTimeStamp(today + 3_600_000L).setLastTimeStamp(today + 7_200_000L)
                .setTotalTimeInForeground(90 * 60_000L).build());
        ScreenTimeUtil.setScreenTimeLimit(60);

        ScreenTimeActivity activity = openScreenTime();
        activity.findViewById(R.id.clReport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.screenTimeReportFragment, host(activity).getNavController().getCurrentDestination().getId());
        TextView total = activity.findViewById(R.id.settotalHour);
        for (int i = 0; i < 100 && total.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1 h 30 min", total.getText().toString());
        assertEquals("1 h 0 min", ((TextView) activity.findViewById(R.id.todayMoreLessImg)).getText().toString());
        assertEquals("1 h 30 min", ((TextView) activity.findViewById(R.id.weeklytotalHour)).getText().toString());
    }

    @Test
    public void theConsoleReportKeepsADayThatUsedAnAppSinceUninstalled() {
        long yesterday = ScreenTimeController.getTimeStamp(-1);
        PreferenceBinder5.getInstance().setLastReportTime(yesterday);
        UsageStatsManager manager = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("org.example.removed").setFirstTimeStamp(yesterday + 3_600_000L)
                .setLastTimeStamp(yesterday + 7_200_000L).setTotalTimeInForeground(30 * 60_000L).build());

        JSONObject report = ScreenTimeConsoleHelper.screenTimeReports();
        assertNotNull(report);
        assertTrue(report.toString().contains("org.example.removed"));
    }
}
