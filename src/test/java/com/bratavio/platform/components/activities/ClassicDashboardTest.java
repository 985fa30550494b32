package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.StatusItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The classic dashboard (Mobsec) on this unpaid, unregistered install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClassicDashboardTest {

    private static View find(View view, Object key) {
        if (key.equals(view.getTag() instanceof StatusItem ? ((StatusItem) view.getTag()).getId() : null)
                || (view instanceof Button && key.equals(((Button) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstStartAsksForTheAgreementThenRowsPanelAndMenuOpenTheirScreens() {
        Mobsec screen = Robolectric.buildActivity(Mobsec.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Until the agreement is accepted it is asked for (request 100); the dashboard is built under it.
        assertEquals(ScrAgreement.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Anti-theft (row 2) is off: the offer to turn it on (dialog 10) opens.
        find(root, 2).performClick();
        Intent offer = shadowOf(screen).getNextStartedActivity();
        assertEquals(DialogManager.class.getName(), offer.getComponent().getClassName());
        assertEquals(10, offer.getIntExtra("dialog", 0));

        // The licence panel of an unregistered install leads to activation.
        screen.findViewById(R.id.panel_1).performClick();
        assertEquals("com.bratavio.platform.components.activities.ScrActivationHome",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With no secret code set, the menu's settings open at once.
        String settings = screen.getString(R.string.menu_settings);
        if (find(root, settings) == null) {
            screen.onPrepareOptionsMenu(null);
        }
        find(root, settings).performClick();
        assertEquals(ScrSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void clearSecretCode() {
        MobsecSettings.setPasswordProtectionEnabled(false);
        MobsecSettings.instance.savePassword("");
    }

    @Test
    public void anEnabledSecretCodeGuardsTheSettingsUntilItIsAccepted() {
        MobsecSettings.instance.savePassword("4711");
        MobsecSettings.setPasswordProtectionEnabled(true);
        Mobsec screen = Robolectric.buildActivity(Mobsec.class).setup().get();
        shadowOf(screen).getNextStartedActivityForResult();
        View root = screen.getWindow().getDecorView();
        String settings = screen.getString(R.string.menu_settings);
        if (find(root, settings) == null) {
            screen.onPrepareOptionsMenu(null);
        }
        find(root, settings).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScrGSValidateSecretCode.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(14, asked.requestCode);
        assertEquals("settings", asked.intent.getStringExtra("LoadScreen"));

        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(ScrSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
