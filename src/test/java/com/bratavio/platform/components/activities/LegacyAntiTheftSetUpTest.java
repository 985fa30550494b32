package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legacy anti-theft set-up steps: security questions and the block screen's message. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyAntiTheftSetUpTest {
    private final AntiTheftConfig config = AntiTheftConfig.getInstance();

    @After
    public void tearDown() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), "Mobsec");
    }

    private static void pickQuestion(ScrAtSecurityQuestions screen, int button, int position) {
        screen.findViewById(button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScrAtSecurityQuestionsDialog.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_POSITION", position));
    }

    @Test
    public void setUpStoresTheChosenQuestionsAndTrimmedAnswersThenAsksForTheNumber() {
        ScrAtSecurityQuestions screen = Robolectric.buildActivity(ScrAtSecurityQuestions.class,
                new Intent(AppController.getAppContext(), ScrAtSecurityQuestions.class).putExtra("FLOW", "SETUP_ANTITHEFT_FLOW"))
                .setup().get();
        pickQuestion(screen, R.id.btnQuestion1, 2);
        ((EditText) screen.findViewById(R.id.etAnswer1)).setText(" rex ");
        ((EditText) screen.findViewById(R.id.etAnswer2)).setText("paris");
        // Both answers given but only one question chosen: Next stays off.
        assertFalse(screen.nextButton.isEnabled());
        pickQuestion(screen, R.id.btnQuestion2, 4);
        ((EditText) screen.findViewById(R.id.etAnswer2)).setText("paris");
        assertTrue(screen.nextButton.isEnabled());

        screen.nextButton.performClick();
        assertEquals(2, config.getQuestion1());
        assertEquals(4, config.getQuestion2());
        assertEquals("rex", config.getSecurityAnswer1());
        assertEquals(ScrAtVitalInfo.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blockScreenMessageIsTypedOrTheDefault() {
        ScrAtVitalInfo2 screen = Robolectric.buildActivity(ScrAtVitalInfo2.class).setup().get();
        EditText message = screen.findViewById(R.id.etMessageOnBlockedDev);
        message.setText("   ");
        assertFalse(screen.saveButton.isEnabled());
        message.setText(" Please call me ");
        screen.saveButton.performClick();
        assertEquals("Please call me", config.getBlockMessage());
        assertFalse(config.isUseDefaultMessage());

        ScrAtVitalInfo2 again = Robolectric.buildActivity(ScrAtVitalInfo2.class).setup().get();
        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(true);
        again.saveButton.performClick();
        assertEquals(again.getString(R.string.msg_at_default_block_screen_message), config.getBlockMessage());
        assertTrue(config.isUseDefaultMessage());
    }
}
