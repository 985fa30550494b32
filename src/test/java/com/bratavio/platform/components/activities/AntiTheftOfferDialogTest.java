package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Dialog 10: the legacy anti-theft page offers to set anti-theft up. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AntiTheftOfferDialogTest {

    @Test
    public void theAntiTheftPageOffersTheSetUpWhichStartsWithTheSecretCode() {
        ScrAtHome page = Robolectric.buildActivity(ScrAtHome.class).setup().get();
        Intent offer = shadowOf(page).getNextStartedActivity();
        assertEquals(DialogManager.class.getName(), offer.getComponent().getClassName());
        assertEquals(10, offer.getIntExtra("dialog", 0));

        DialogManager manager = Robolectric.buildActivity(DialogManager.class, offer).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setUp = shadowOf(manager).getNextStartedActivity();
        assertEquals(ScrAtVitalInfo1.class.getName(), setUp.getComponent().getClassName());
        assertEquals("SETUP_ANTITHEFT_FLOW", setUp.getStringExtra("FLOW"));
        assertEquals(true, manager.isFinishing());
    }
}
