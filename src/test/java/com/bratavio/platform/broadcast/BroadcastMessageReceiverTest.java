package com.bratavio.platform.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.DashboardCard;
import com.bratavio.core.NotificationCenter;
import com.bratavio.mdrs.BroadcastDialogFragment;
import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.sdk.broadcastmessage.BroadcastInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Broadcast messages: each priority's way to the user, and the action the user picks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BroadcastMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        NotificationCenter.getInstance().clearAll();
    }

    private void send(BroadcastInfo info) {
        app.sendBroadcast(new Intent("com.qh.broadcast.ACTION_GET_BROADCAST").putExtra("BroadcastInfo", info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BroadcastInfo message(int priority) {
        BroadcastInfo info = new BroadcastInfo();
        info.setId(7);
        info.setPriority(priority);
        info.setTitle("New feature");
        info.setDescription("Try the app lock");
        info.setExtraMessage("Free this week");
        info.setExtra("https://vendor.example/news");
        return info;
    }

    @Test
    public void aPriorityOneMessageGoesToTheMessageCenter() {
        int before = NotificationCenter.getInstance().getElementCount();
        send(message(1));
        assertEquals(before + 1, NotificationCenter.getInstance().getElementCount());
        DashboardCard card = NotificationCenter.getInstance().getElements().get(0);
        assertEquals("New feature", card.getTitle2(app).toString());
        assertEquals("Try the app lock\nFree this week", card.getDescription(app).toString());
    }

    @Test
    public void aPriorityTwoMessageIsADialogWhoseOkOpensTheMessagesLink() {
        send(message(2));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScrDialogHelperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BroadcastDialogFragment.class.getName(), started.getStringExtra("fragmentclass"));

        Robolectric.buildActivity(ScrDialogHelperActivity.class, started).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New feature", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://vendor.example/news", opened.getDataString());
    }

    @Test
    public void aPriorityThreeMessageIsAToastWithItsExtraLine() {
        send(message(3));
        assertTrue(ShadowToast.showedToast("Try the app lock\nFree this week"));
    }
}
