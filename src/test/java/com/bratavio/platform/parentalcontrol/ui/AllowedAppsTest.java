package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.AppWebListModel;
import com.bratavio.core.BlockedListStore;
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel;
import com.bratavio.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parental control's allowed apps: the row's page, and an installed app picked on its add page. */
@RunWith(RobolectricTestRunner.class)
public class AllowedAppsTest {
    private static final String GAME = "org.example.game";

    @After
    public void clear() {
        BlockedListStore.getInstance().clearBlockedData("AllowedAppList");
        BlockedListStore.getInstance().setFirstTimeOpen(true);
    }

    @Test
    public void installedAppPickedOnTheAddPageIsListedAsAllowed() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GAME;
        info.applicationInfo.nonLocalizedLabel = "Example Game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName game = new ComponentName(GAME, GAME + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
        BlockedListStore.getInstance().setFirstTimeOpen(false);

        ParentalControlActivity activity = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.parentalControlFragment);
        NavController nav = host.getNavController();
        assertEquals(R.id.nav_parental_control, nav.getCurrentDestination().getId());
        nav.navigate(R.id.action_nav_parental_control_to_nav_allowed_apps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_allowed_apps, nav.getCurrentDestination().getId());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.allowedAppRecyclerview)).getAdapter().getItemCount());

        activity.findViewById(R.id.addButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_add_app, nav.getCurrentDestination().getId());
        AddAppFragment page = (AddAppFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = page.requireView().findViewById(R.id.allowedAppRecyclerview);
            if (list.getAdapter() != null) break;
        }
        ParentalControlViewModel viewModel = new ViewModelProvider(activity).get(ParentalControlViewModel.class);
        List<AppWebListModel> offered = new ArrayList<>(viewModel.getDownloadedApps());
        offered.addAll(viewModel.getSystemApps());
        assertEquals(offered.size(), list.getAdapter().getItemCount());
        int index = -1;
        for (int i = 0; i < offered.size(); i++) {
            if ("Example Game".equals(offered.get(i).getTitle())) index = i;
        }
        assertTrue("the launcher app is offered", index >= 0);
        page.onItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.nav_allowed_apps, nav.getCurrentDestination().getId());
        assertTrue(BlockedListStore.getInstance().getBlockedData("AllowedAppList").contains("Example Game"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.allowedAppRecyclerview)).getAdapter().getItemCount());
    }
}
