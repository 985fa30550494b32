package com.bratavio.platform.mobile.ui.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AntispywareSettings;
import com.bratavio.core.CardActionListener;
import com.bratavio.core.PrivacyScore;
import com.bratavio.core.PrivacyScoreNotification;
import com.bratavio.core.ScoreParameterController;
import com.bratavio.platform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The score screen, as the low-security-score notification opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScoreActivityTest {

    @Before
    public void mountSharedStorage() {
        // The all-files-access check (anti-theft's permissions) reads the primary shared storage,
        // which a real device always has.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void theLowScoreNotificationOpensTheSecurityScoreWithItsParameters() {
        Context context = RuntimeEnvironment.getApplication();
        Intent[] stack = shadowOf(new CardActionListener().getContentIntent(context)).getSavedIntents();
        Intent open = stack[stack.length - 1];
        assertEquals(ScoreActivity.class.getName(), open.getComponent().getClassName());

        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class, open).setup().get();
        ScoreParameterController controller = new ScoreParameterController();
        assertEquals(controller.getTitle(0), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(String.valueOf(controller.getSecurityScore()),
                ((TextView) screen.findViewById(R.id.totalScore)).getText().toString());
        RecyclerView parameters = screen.findViewById(R.id.recyclerView);
        assertEquals(controller.getSecurityScores().size(), parameters.getAdapter().getItemCount());
        assertTrue(parameters.getAdapter().getItemCount() >= 6);
    }

    @Test
    public void thePrivacyNotificationOpensThePrivacyScoreInstead() {
        Context context = RuntimeEnvironment.getApplication();
        Intent[] stack = shadowOf(new PrivacyScoreNotification().getContentIntent(context)).getSavedIntents();
        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class, stack[stack.length - 1]).setup().get();
        ScoreParameterController controller = new ScoreParameterController();
        assertEquals(controller.getTitle(1), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(String.valueOf(controller.getPrivacyScore()),
                ((TextView) screen.findViewById(R.id.totalScore)).getText().toString());
        RecyclerView parameters = screen.findViewById(R.id.recyclerView);
        assertEquals(controller.getPrivacyScores().size(), parameters.getAdapter().getItemCount());
    }

    @Test
    public void anAntispywareThatIsOnIsNotAskedToBeTurnedOn() {
        AntispywareSettings.setAntiSpywareEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        try {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_antispyware_subtitle),
                    new ScoreParameterController().getLabel(1, PrivacyScore.INDEX_ANTISPYWARE));
        } finally {
            AntispywareSettings.setAntiSpywareEnabled(false);
        }
    }
}
