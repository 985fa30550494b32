package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import com.bratavio.core.AppCategoryController;
import com.bratavio.core.AppCategoryManager;
import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.ContentSettings;
import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.ServiceHandle;
import com.bratavio.platform.parentalcontrol.ui.ParentalControlOverlayActivity;
import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails;
import com.bratavio.platform.youtubesupervision.ui.YoutubeControlOverlayTest;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With the accessibility service on, the app whose window comes to the front reaches the
 * foreground-app listeners: parental control (module 48) covers an app of a blocked category,
 * app lock (module 34) locks a locked app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForegroundAppAccessibilityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's part: a window of the package comes up; returns the screen started then. */
    public static Intent bringToFront(Application app, WebSecAccessibilityService service, String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        shadowOf(BackgroundHandler.getInstance().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private String open(WebSecAccessibilityService service, String packageName) {
        Intent started = bringToFront(app, service, packageName);
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void aBlockedCategoryAppGetsTheParentalOverlayAndALockedAppTheAppLock() {
        YoutubeControlOverlayTest.enableAccessibilityService(app);
        // The Play Store's category of the game (fetched over the network on a phone), then the
        // Game category blocked as its page does.
        AppCategoryDetails game = new AppCategoryDetails();
        game.setPackageName("org.example.puzzle");
        game.setAppName("Puzzle");
        game.setCategoryName("Game");
        AppCategoryManager.AppCategoryAccess.insertAppCategory(app, game);
        AppCategoryController.INSTANCE.initLists(app);
        AppCategoryController.INSTANCE.addLockedPackage("Game");
        PreferenceBinder.Companion.getInstance().setAppLocked("com.example.locked", true);
        ((ServiceHandle) AppController.getInstance().getDataManager().getEntry(48)).start();
        ((ServiceHandle) AppController.getInstance().getDataManager().getEntry(34)).start();
        shadowOf(app).clearNextStartedActivities();
        WebSecAccessibilityService service = Robolectric.setupService(WebSecAccessibilityService.class);

        assertEquals(ParentalControlOverlayActivity.class.getName(), open(service, "org.example.puzzle"));
        assertEquals("Puzzle", ContentSettings.INSTANCE.getAppName());
        assertEquals("Game", ContentSettings.INSTANCE.getCatName());
        assertEquals("com.bratavio.platform.applock.temp.ScrAppLockActivity", open(service, "com.example.locked"));
        assertEquals(null, open(service, "org.example.notes"));
    }
}
