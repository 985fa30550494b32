package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.core.antispam.BlockedSms;
import com.bratavio.platform.R;
import com.bratavio.platform.model.SmsBundleConverter;
import com.bratavio.platform.storage.BlockedSmsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A blocked SMS's screen: its fields, and restoring it through dialog 5 takes it off the blocked list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrAsBlockedSmsTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("blocked_sms", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void restoreDialogTakesTheSmsOffTheBlockedList() {
        long id = BlockedSmsStore.add("5550190", "win a prize", 1000L, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrAsBlockedSms.class)
                .putExtras(SmsBundleConverter.toBundle(new BlockedSms(id, "5550190", "win a prize", 1000L, 1)));
        ScrAsBlockedSms screen = Robolectric.buildActivity(ScrAsBlockedSms.class, intent).setup().get();
        assertEquals(screen.getString(R.string.lbl_blocked_sms_from) + " 5550190",
                ((TextView) screen.findViewById(R.id.sourceAddress)).getText().toString());

        String restore = screen.getString(R.string.menu_restore);
        if (findButton(screen.getWindow().getDecorView(), restore) == null) screen.onPrepareOptionsMenu(null);
        findButton(screen.getWindow().getDecorView(), restore).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(5, started.getIntExtra("dialog", 0));

        DialogManager dialogs = Robolectric.buildActivity(DialogManager.class, started).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(dialogs).getResultCode());
        assertEquals("[]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("blocked_sms", Context.MODE_PRIVATE).getString("entries", ""));
    }
}
