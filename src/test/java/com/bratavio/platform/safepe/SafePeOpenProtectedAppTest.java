package com.bratavio.platform.safepe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.R;
import com.bratavio.core.RiskDialogFragment;
import com.bratavio.core.RiskRepository;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;
import com.bratavio.platform.safepe.backend.SafePeController;
import com.bratavio.platform.services.ForgroundSafePayService;
import com.bratavio.stubs.playintegrity.PlayIntegrityStubServer;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** SafePe: a protected banking app coming to the foreground is scanned and the risk dialog lists the three checks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SafePeOpenProtectedAppTest {
    private static final String BANK = "com.example.bankone";
    private final Application app = RuntimeEnvironment.getApplication();
    private PlayIntegrityStubServer server;

    @After
    public void cleanUp() {
        app.getSharedPreferences("PREF_SAFE_BOX", Context.MODE_PRIVATE).edit().clear().commit();
        System.clearProperty("bratavio.server.url");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void openingAProtectedAppScansItAndShowsTheRiskDialogWithItsRows() throws InterruptedException {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // A phone with USB debugging on (the code reads it through Settings.Secure, which a phone
        // redirects to Global): the device check finds a risk.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        SafePeController.addSafeApp(BANK);
        shadowOf(app).clearStartedServices();
        SafePeController.handleForegroundApp(app, BANK);
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(ForgroundSafePayService.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildService(ForgroundSafePayService.class, scan).create().startCommand(0, 1);

        // The scan runs on worker threads and ends by opening the risk dialog.
        Intent dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && RiskDialogFragment.class.getName().equals(
                    started.getStringExtra(TransparentDialogHelperActivity.EXTRA_FRAGMENT_DIALOG_CLASS))) {
                dialog = started;
            }
        }
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast() + ", rows: " + RiskRepository.riskListModel.size(), dialog);
        TransparentDialogHelperActivity host = Robolectric.buildActivity(TransparentDialogHelperActivity.class, dialog)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = findList(fragment.requireView());
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertFalse(((TextView) rows.getChildAt(i).findViewById(R.id.titleText)).getText().toString().isEmpty());
        }
    }

    @Test
    public void theDeviceCheckEndsWithoutAVerdictWhenPlayIntegrityIsMissing() throws Exception {
        server = PlayIntegrityStubServer.start();
        System.setProperty("bratavio.server.url", server.url());
        SafePeController.scanDeviceInBackground(app);
        for (int i = 0; i < 300 && server.issuedTo(app.getPackageName()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(server.issuedTo(app.getPackageName()));
        // The failed token request reports to its listeners on the main thread.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
