package com.bratavio.platform.virusprotection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.scan.ThreatQueue;
import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.platform.components.activities.ScrThreatAlert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A queued threat and the scheduled alert broadcast open the classic threat alert. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QHThreatAlertTest {

    @After
    public void tearDown() {
        while (ThreatQueue.getInstance().remove() != null) {
        }
    }

    @Test
    public void scheduledAlertOpensTheThreatScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ThreatQueue.getInstance().add(new ThreatInfo("com.example.bad", "Bad", "Android.Trojan.X", 1, 0));
        QHThreatAlert.getInstance().schedule();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScrThreatAlert.class.getName(), started.getComponent().getClassName());
    }
}
