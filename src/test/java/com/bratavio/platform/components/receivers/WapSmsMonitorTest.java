package com.bratavio.platform.components.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.core.BlackListManager;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.EventListener3;
import com.bratavio.core.callblock.CallBlocker;
import com.bratavio.platform.components.activities.ScrAsHome;
import com.bratavio.platform.storage.BlockedSmsStore;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** WAP push: checked only while SMS blocking is on; the pushed link is read from the message. */
@RunWith(RobolectricTestRunner.class)
public class WapSmsMonitorTest {
    private final List<Object> seen = new ArrayList<>();
    private final EventListener3 listener = (type, obj) -> {
        seen.add(obj);
        return 0;
    };

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void tearDown() {
        AppController.getInstance().removeNotifier(22, listener, 1000);
        AppController.getInstance().disableProtection(5);
    }

    /** A WAP push (service indication) as the platform sends it: the sender under "address". */
    private static Intent push(String sender) {
        byte[] data = {0x02, 0x0C, 0x03, 'w', 'w', 'w', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', 0x00, 0x01};
        return new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED").setType("application/vnd.wap.sic")
                .putExtra("address", sender).putExtra("data", data);
    }

    /** Robolectric matches no MIME type of a manifest filter, so the push names its receiver. */
    private static void deliver(Application app, Intent push) {
        app.sendOrderedBroadcast(push.setComponent(new ComponentName(app, WapSmsMonitor.class)), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushFromABlackListedSenderIsBlockedWhileSmsBlockingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The SMS filter state asks the feature checks, which read the storage volumes a phone has.
        ShadowEnvironment.addExternalDir("sdcard");
        BlackListManager.getInstance().add("5550100", null, true, false);
        CallBlocker blocker = new CallBlocker();
        blocker.start();
        try {
            deliver(app, push("+15550100"));
            assertEquals(0, BlockedSmsStore.getCount());

            // SMS blocking is turned on where the user does it: SMS scan on the SMS filter screen.
            ScrAsHome filter = Robolectric.buildActivity(ScrAsHome.class).setup().get();
            ListView rows = filter.findViewById(com.bratavio.platform.R.id.mainlist);
            filter.onItemClick(rows, null, 0, 0);
            deliver(app, push("+15550100"));
            assertEquals(1, BlockedSmsStore.getCount());
            assertEquals("+15550100", BlockedSmsStore.getAll().get(0).getAddress());
        } finally {
            blocker.stop();
        }
    }

    @Test
    public void pushIsCheckedWithItsLinkWhileBlockingIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        AppController.getInstance().enableProtection(5);
        AppController.getInstance().addNotifier(22, listener, 1000);
        new WapSmsMonitor().onReceive(context, push("+15550100"));
        assertEquals(1, seen.size());
        ControlMessage message = (ControlMessage) seen.get(0);
        assertEquals("+15550100", message.getAddress());
        assertEquals("http://www.example\n", message.getBody());
    }

    @Test
    public void pushEndingInTheLinkMarkerIsCheckedWithoutALink() {
        AppController.getInstance().enableProtection(5);
        AppController.getInstance().addNotifier(22, listener, 1000);
        new WapSmsMonitor().onReceive(RuntimeEnvironment.getApplication(),
                push("+15550100").putExtra("data", new byte[]{0x02, 0x0C}));
        assertEquals(1, seen.size());
        assertEquals("", ((ControlMessage) seen.get(0)).getBody());
    }
}
