package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.core.EventTracker;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.common.ActivityLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legacy anti-theft settings behind the secret code: set-up, recovery and the settings rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyAntiTheftSettingsTest {
    private final AntiTheftConfig config = AntiTheftConfig.getInstance();

    @After
    public void tearDown() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), "Mobsec");
        ActivityLauncher.getInstance().setReturnScreen(null);
    }

    private static Intent flow(Class<?> screen, String key, String value) {
        return new Intent(AppController.getAppContext(), screen).putExtra(key, value);
    }

    @Test
    public void blockOnSimChangeRowEnablesTheNotifyRow() {
        ScrAtSettings screen = Robolectric.buildActivity(ScrAtSettings.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);

        // While blocking on a SIM change is off, the notify row does nothing.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.performItemClick(null, 0, 0);
        assertTrue(config.isSecretCodeEnabled());
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrAtSimChgNotification.class.getName(), next.getComponent().getClassName());
        assertEquals("NUMBERS_FOR_SIM_CHANGE_NOTIFICATION", next.getStringExtra("CURRENT_SCREEN"));
    }

    @Test
    public void securityAnswersMustMatchTheStoredOnes() {
        config.setQuestion1(0);
        config.setQuestion2(1);
        config.setAnswer1("rex");
        config.setAnswer2("paris");
        ScrAtSecurityAnswers screen = Robolectric.buildActivity(ScrAtSecurityAnswers.class).setup().get();
        EditText answer1 = screen.findViewById(R.id.etAnswer1);
        EditText answer2 = screen.findViewById(R.id.etAnswer2);

        answer1.setText("rex");
        answer2.setText("Paris");
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(ScrAtInvalidAnswers.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", answer1.getText().toString());

        answer1.setText(" rex ");
        answer2.setText("paris");
        screen.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrAtVitalInfo1.class.getName(), next.getComponent().getClassName());
        assertEquals("FORGOT_CODE_FLOW", next.getStringExtra("FLOW"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newSecretCodeNeedsAnEqualConfirmationAndReturnsToSettings() {
        ActivityLauncher.getInstance().setReturnScreen(ScreenId.ATSETTINGS);
        ScrAtVitalInfo1 screen = Robolectric.buildActivity(ScrAtVitalInfo1.class,
                flow(ScrAtVitalInfo1.class, "FLOW", "FORGOT_CODE_FLOW")).setup().get();
        EditText code = screen.findViewById(R.id.etSecretCode);
        EditText confirmation = screen.findViewById(R.id.etConfirmSecretCode);

        code.setText("1234");
        confirmation.setText("1235");
        assertFalse(screen.nextButton.isEnabled());
        confirmation.setText("1234");
        assertTrue(screen.nextButton.isEnabled());

        screen.nextButton.performClick();
        assertEquals("1234", config.getSecretCode());
        assertEquals(ScrAtSettings.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(ActivityLauncher.getInstance().getPendingScreen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearingOrShorteningAConfirmedCodeDisablesTheButtonAgain() {
        ScrAtVitalInfo1 screen = Robolectric.buildActivity(ScrAtVitalInfo1.class,
                flow(ScrAtVitalInfo1.class, "FLOW", "FORGOT_CODE_FLOW")).setup().get();
        EditText code = screen.findViewById(R.id.etSecretCode);
        EditText confirmation = screen.findViewById(R.id.etConfirmSecretCode);
        code.setText("1234");
        confirmation.setText("1234");
        assertTrue(screen.nextButton.isEnabled());

        confirmation.setText("");
        assertFalse(screen.nextButton.isEnabled());
        confirmation.setText("1234");
        code.setText("12");
        assertFalse(screen.nextButton.isEnabled());
    }

    @Test
    public void lastSetUpStepStoresTheNumberAndCompletesTheSetUp() {
        ScrAtVitalInfo screen = Robolectric.buildActivity(ScrAtVitalInfo.class).setup().get();
        ((EditText) screen.findViewById(R.id.acVNoOnBlockedDev)).setText(" +1 555 0100 ");
        assertTrue(screen.btnNext.isEnabled());

        screen.btnNext.performClick();
        assertTrue(config.isConfigured());
        assertEquals("+1 555 0100", config.getBlockedDeviceNumber());
        assertEquals("+1 555 0100", config.getSimChangeNumberOne());
        assertTrue(EventTracker.getInstance().isEnabled(2));
        // Settings opens with the "set up" dialog (20) over it.
        Intent dialog = shadowOf(screen).getNextStartedActivity();
        assertEquals(20, dialog.getIntExtra("dialog", 0));
        assertEquals(ScrAtSettings.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void simChangeNumbersMustDiffer() {
        config.setSimChangeNumberOne("5550100");
        ScrAtSimChgNotification screen = Robolectric.buildActivity(ScrAtSimChgNotification.class,
                flow(ScrAtSimChgNotification.class, "CURRENT_SCREEN", "NUMBERS_FOR_SIM_CHANGE_NOTIFICATION")).setup().get();
        screen.findViewById(R.id.rlTwo).performClick();
        EditText second = screen.findViewById(R.id.acVNoTwo);

        second.setText("555-0100");
        screen.btnSave.performClick();
        assertFalse(screen.isFinishing());
        assertNull(config.getSimChangeNumberTwo());

        second.setText("5550199");
        screen.btnSave.performClick();
        assertTrue(screen.isFinishing());
        assertEquals("5550199", config.getSimChangeNumberTwo());
    }

    @Test
    public void remoteWipeRowTogglesWipeAndListsTheFolders() {
        config.addFolder("/sdcard/DCIM");
        ScrAtRemoteWipeSettings screen = Robolectric.buildActivity(ScrAtRemoteWipeSettings.class).setup().get();
        assertEquals(1, ((ListView) screen.findViewById(R.id.mainlist)).getAdapter().getCount());

        screen.findViewById(R.id.custom_list_item).performClick();
        assertTrue(config.isRemoteWipeEnabled());
        screen.findViewById(R.id.btnRightIcon).performClick();
        assertEquals(11, shadowOf(screen).getNextStartedActivity().getIntExtra("dialog", 0));
    }
}
