package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The scan module's key-logger check over the enabled accessibility services. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KeyLoggerDetectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTextWatcherListedAfterTheOwnServiceIsFlagged() {
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabledAccessibilityServiceList(Arrays.asList(
                textWatcher(context.getPackageName(), "Bratavio Security"),
                textWatcher("com.example.keys", "Keys")));
        // The later service is checked, flagged and reported by its name.
        assertEquals("Keys", ScanController.detectKeyLogger(context));
        assertTrue(ScanController.isKeyLoggerNotified(context, "com.example.keys"));
    }

    private static AccessibilityServiceInfo textWatcher(String packageName, String label) {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED | AccessibilityEvent.TYPE_VIEW_FOCUSED;
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = packageName;
        resolveInfo.serviceInfo.name = packageName + ".WatchService";
        resolveInfo.serviceInfo.applicationInfo = new ApplicationInfo();
        resolveInfo.serviceInfo.applicationInfo.packageName = packageName;
        resolveInfo.serviceInfo.applicationInfo.nonLocalizedLabel = label;
        ReflectionHelpers.setField(info, "mResolveInfo", resolveInfo);
        return info;
    }
}
