package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bratavio.platform.ui.ScrDummyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The app's own service: alive between create and destroy; a removed task brings the dummy screen up. */
@RunWith(RobolectricTestRunner.class)
public class MobsecServiceTest {
    @Test
    public void lifecycleAndTaskRemoval() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MobsecService> controller = Robolectric.buildService(MobsecService.class).create();
        MobsecService service = controller.get();
        assertSame(service, MobsecService.getInstance());
        assertEquals(3, service.onEvent(1, null));

        service.onTaskRemoved(new Intent());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ScrDummyTask.class.getName(), started.getComponent().getClassName());

        controller.destroy();
        assertNull(MobsecService.getInstance());
    }
}
