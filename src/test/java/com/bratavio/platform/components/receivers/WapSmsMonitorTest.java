package com.bratavio.platform.components.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.EventListener3;
import com.bratavio.core.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WAP push: checked only while SMS blocking is on; the pushed link is read from the message. */
@RunWith(RobolectricTestRunner.class)
public class WapSmsMonitorTest {
    private final List<Object> seen = new ArrayList<>();
    private final EventListener3 listener = (type, obj) -> {
        seen.add(obj);
        return 0;
    };

    @After
    public void tearDown() {
        AppController.getInstance().removeNotifier(22, listener, 1000);
    }

    private static Intent push() {
        byte[] data = {0x02, 0x0C, 0x03, 'w', 'w', 'w', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', 0x00, 0x01};
        return new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED").putExtra("origaddr", "+15550100").putExtra("data", data);
    }

    @Test
    public void pushIsIgnoredWhileBlockingIsOff() {
        AppController.getInstance().addNotifier(22, listener, 1000);
        new WapSmsMonitor().onReceive(RuntimeEnvironment.getApplication(), push());
        assertTrue(seen.isEmpty());
    }

    @Test
    public void pushIsCheckedWithItsLinkWhileBlockingIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.putBoolean(context, "Mobsec", "PREF_SMS_BLOCKING", true);
        AppController.getInstance().addNotifier(22, listener, 1000);
        new WapSmsMonitor().onReceive(context, push());
        assertEquals(1, seen.size());
        ControlMessage message = (ControlMessage) seen.get(0);
        assertEquals("+15550100", message.getAddress());
        assertEquals("http://www.example\n", message.getBody());
    }
}
