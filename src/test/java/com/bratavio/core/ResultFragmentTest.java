package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ResultFragment: a cancelled password prompt (request 999) sends back the cancel flag and keeps the code. */
@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {
    public static class Screen extends ResultFragment {
    }

    @Test
    public void cancelledPasswordPromptSetsTheCancelFlag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();

        screen.onActivityResult(999, Activity.RESULT_CANCELED, null);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra(ResultFragment.KEY_PASSWD_CANCELED, false));
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertTrue(screen.getResultData().getBooleanExtra(ResultFragment.KEY_PASSWD_CANCELED, false));
    }
}
