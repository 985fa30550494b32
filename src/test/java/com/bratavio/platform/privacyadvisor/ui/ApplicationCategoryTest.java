package com.bratavio.platform.privacyadvisor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.BlockSdk;
import com.bratavio.core.PreferenceBinder2;
import com.bratavio.core.R;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Privacy advisor: tapping the high-risk group opens that group's page listing the high-risk app the start's scan rated. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApplicationCategoryTest {
    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void highRiskTapListsTheHighRiskApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = 10123;
        // Internet, sending SMS and reading contacts together rate an app high risk.
        info.requestedPermissions = new String[] {"android.permission.INTERNET", "android.permission.SEND_SMS", "android.permission.READ_CONTACTS"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);
        BlockSdk.initialize(app);
        PreferenceBinder2.getInstance().setInformationEnabled(false);

        Intent intent = new Intent(app, PrivacyAdvisorActivity.class).putExtra(PrivacyAdvisorActivity.EXTRA_INFO_PAGE, false);
        PrivacyAdvisorActivity activity = Robolectric.buildActivity(PrivacyAdvisorActivity.class, intent).setup().get();
        // The screen's start scans the installed apps on a thread of its own.
        for (int i = 0; i < 100 && PreferenceBinder2.getInstance().getAppList().get(0).getApps().isEmpty(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.privacy_advisor_fragment);
        ((PrivacyAdvisorFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = Navigation.findNavController(activity, R.id.privacy_advisor_fragment);
        assertEquals(R.id.application_category_fragment, nav.getCurrentDestination().getId());
        RecyclerView apps = activity.findViewById(R.id.appList);
        assertEquals(1, apps.getAdapter().getItemCount());
    }
}
