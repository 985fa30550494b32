package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.JunkScanResult;
import com.bratavio.core.UiUtil;
import com.bratavio.core.settings.ScanSettingsStore;
import com.bratavio.platform.R;
import com.bratavio.platform.model.BoostHelper;
import com.bratavio.platform.mobile.ui.onboarding.AppTourActivity;
import com.bratavio.platform.mobile.ui.onboarding.WelcomeActivity;
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel;
import com.bratavio.platform.scan.ui.ScanActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Resource values as the screens use them: addresses that open, format strings that take their
 * arguments, arrays that hold the values the code picks by, buttons with a word, plain labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourceValuesTest {

    private static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview_component)).getLastLoadedUrl();
    }

    @Test
    public void dealerAndSupportPagesOpenTheVendorsAddresses() {
        assertTrue(loadedUrl(Robolectric.buildActivity(ScrLocateDealer.class).setup().get())
                .startsWith("https://www.vendor.example/"));
        assertTrue(loadedUrl(Robolectric.buildActivity(ScrWebSupport.class).setup().get())
                .startsWith("https://www.vendor.example/"));
    }

    @Test
    public void quickScanResultNamesTheDeviceState() throws InterruptedException {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowEnvironment.addExternalDir("sdcard");
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getNavController();
        activity.findViewById(R.id.scanInfoAction).performClick();
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() != R.id.nav_quick_scan_result; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.id.nav_quick_scan_result, nav.getCurrentDestination().getId());
        String status = ((TextView) activity.findViewById(R.id.quick_scan_everything_is)).getText().toString();
        assertEquals(activity.getString(R.string.your_device_is, activity.getString(R.string.safe)), status);
        assertFalse(status.contains("%"));
    }

    @Test
    public void quarantineSpinnerShowsTheStoredPeriod() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrScanSettingsInternal.class);
        intent.putExtra("ScanSettings", ScanSettingsPage.qurantine);
        ScrScanSettingsInternal screen = Robolectric.buildActivity(ScrScanSettingsInternal.class, intent).setup().get();
        Spinner spinner = screen.findViewById(R.id.spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        assertEquals("30 days", spinner.getAdapter().getItem(1).toString());
        assertEquals(30, ScanSettingsStore.getInstance().getQuarantinePeriod());
    }

    @Test
    public void agreementButtonsCarryTheirWords() {
        Activity agree = Robolectric.buildActivity(ScrAgreement.class).setup().get();
        assertEquals("I agree", ((Button) agree.findViewById(R.id.bt_IAgree)).getText().toString());
        assertEquals("Cancel", ((Button) agree.findViewById(R.id.bt_cancel)).getText().toString());
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append('|').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void classicDashboardShowsPlainLabels() {
        Mobsec screen = Robolectric.buildActivity(Mobsec.class).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(screen.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("|Anti-theft") >= 0);
        assertFalse(shown.toString(), shown.toString().matches("(?s).*\\|(Title|Lbl|Msg|Btn|Button|Phone|List|Menu) .*"));
    }

    @Test
    public void welcomeAppTourCallBlockingAndToolsReadAsWords() {
        StringBuilder shown = new StringBuilder();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(WelcomeActivity.class, AppTourActivity.class, ScrCbHome.class, ScrTools.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            texts(activity.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.indexOf("|Next|") >= 0 && shown.indexOf("|Quarantine|") >= 0);
        assertFalse(shown.toString(), shown.toString().matches("(?s).*\\|(App name|Term condition|Agree tc|Cbhome|Qurantine).*"));
        assertEquals("Security", UiUtil.getAppName());
        // The boost results' sentences: the memory line with the figures PhoneBoostService puts in its
        // result (the total before the used memory) and PhoneBoostViewModel passes on.
        android.content.Context context = RuntimeEnvironment.getApplication();
        PhoneBoostViewModel boost = new PhoneBoostViewModel(RuntimeEnvironment.getApplication());
        boost.onResult(new JunkScanResult(BoostHelper.INSTANCE.formatSizeInUse(150f), BoostHelper.INSTANCE.formatSizeInUse(4096f),
                BoostHelper.INSTANCE.formatSizeInUse(2952f), "", new java.util.ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.88 GB of 4.00 GB memory in use", boost.getMemoryMessageSource().getValue());
        assertEquals("Fix these risks before you use Pay.", context.getString(R.string.risk_dlg_title3, "Pay"));
    }
}
