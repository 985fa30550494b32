package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The black list screens: the call list shows call-blocked numbers; removing from it keeps SMS blocking. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlackListScreensTest {

    @After
    public void tearDown() {
        BlackListManager list = BlackListManager.getInstance();
        while (list.getCount() > 0) {
            list.update(list.getEntry(0), false, false);
        }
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
    public void callListShowsCallBlockedNumbersAndAddsThroughTheDialog() {
        BlackListManager.getInstance().add("5550101", "", false, true);
        BlackListManager.getInstance().add("5550102", "", true, false);
        ScrBlackList screen = Robolectric.buildActivity(ScrBlackList.class,
                new Intent(RuntimeEnvironment.getApplication(), ScrBlackList.class).putExtra("type", 2)).setup().get();
        ListView list = screen.findViewById(com.bratavio.platform.R.id.mainlist);
        assertEquals(1, list.getAdapter().getCount());

        String add = screen.getString(com.bratavio.platform.R.string.menu_add);
        if (findButton(screen.getWindow().getDecorView(), add) == null) screen.onPrepareOptionsMenu(null);
        findButton(screen.getWindow().getDecorView(), add).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DialogManager.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("dialog", 0));
        assertEquals(2, started.getIntExtra("type", 0));

        Robolectric.buildActivity(DialogManager.class, started).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("555-0105");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BlackListEntry added = BlackListManager.getInstance().match("5550105");
        assertTrue(added.isCallBlocked());
        assertFalse(added.isSmsBlocked());
    }

    @Test
    public void removingFromTheCallListKeepsSmsBlocking() {
        BlackListEntry both = BlackListManager.getInstance().add("5550103", "", true, true);
        BlackListManager.getInstance().add("5550104", "", true, false);
        ScrRemoveFromBlackList screen = Robolectric.buildActivity(ScrRemoveFromBlackList.class,
                new Intent(RuntimeEnvironment.getApplication(), ScrRemoveFromBlackList.class).putExtra("type", 2)).setup().get();
        ListView list = screen.findViewById(com.bratavio.platform.R.id.mainlist);
        assertEquals(1, list.getAdapter().getCount());
        screen.onItemClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ScrRemoveFromBlackList.removeSelected(screen);
        assertFalse(both.isCallBlocked());
        assertTrue(both.isSmsBlocked());
        assertEquals(2, BlackListManager.getInstance().getCount());
    }

    @Test
    public void confirmedRemovalFromTheFullListDropsOnlyThePickedEntryOnce() {
        BlackListManager.getInstance().add("5550106", "", true, true);
        BlackListManager.getInstance().add("5550107", "", false, true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScrRemoveFromBlackList screen = Robolectric.buildActivity(ScrRemoveFromBlackList.class).setup().get();
        ListView list = screen.findViewById(com.bratavio.platform.R.id.mainlist);
        assertEquals(2, list.getAdapter().getCount());
        screen.onItemClick(list, list.getAdapter().getView(1, null, list), 1, 1);
        // The confirmation's OK, delivered twice.
        screen.onActivityResult(8, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        screen.onActivityResult(8, -1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(1, BlackListManager.getInstance().getCount());
        assertEquals("5550106", BlackListManager.getInstance().getEntry(0).getNumber());
    }
}
