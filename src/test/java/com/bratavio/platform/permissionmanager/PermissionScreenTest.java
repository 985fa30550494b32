package com.bratavio.platform.permissionmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.PermissionAdapter2;
import com.bratavio.core.PermissionDetailModel;
import com.bratavio.core.PermissionModel;
import com.bratavio.core.PermissionsViewAdapter;
import com.bratavio.core.R;
import com.bratavio.core.SystemSettingPermissionsBinding;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.permissionmanager.backend.PermissionController;
import com.bratavio.platform.permissionmanager.ui.activities.PermissionActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The permission screen a feature opens shows each special-access step with its labels. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionScreenTest {

    @After
    public void tearDown() {
        AppPinUtil.INSTANCE.setPinLockedOut(false);
        PermissionActivity.Companion.setPermissionListener(null);
    }

    @Test
    public void featureStepsAreListedWithTheirLabels() {
        // Web security (8): accessibility first; Play Store advisor (16): overlay, then notification access.
        SystemSettingPermissionsBinding web = open(8);
        assertEquals("Web security needs accessibility access", web.footerText.getText().toString());
        assertEquals(4, web.itemsRecycler.getAdapter().getItemCount());
        assertEquals(string(R.string.accessibility_enabel_step_1), stepLabel(web.itemsRecycler, 0));

        SystemSettingPermissionsBinding advisor = open(16);
        advisor.secondaryButton.performClick();
        assertEquals("Play Store app advisor needs notification access", advisor.footerText.getText().toString());
        assertEquals(string(R.string.notification_permission_1), stepLabel(advisor.itemsRecycler, 0));
    }

    @Test
    public void antiSpywareAsksForAllFilesAccessItHasNot() {
        // Anti-spyware (1) on SDK 35 needs all-files access, which the user has not given the app
        // (Robolectric has no storage volume unless one is added, and allows every app-op unless told).
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                "android:manage_external_storage", Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ERRORED);
        assertEquals("Antispyware manage external storage permission is needed", open(1).footerText.getText().toString());
    }

    @Test
    public void reboundDetailRowKeepsOneLayoutListener() {
        PermissionsViewAdapter adapter = new PermissionsViewAdapter(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new PermissionModel("android.permission.CAMERA", "Camera", "", true, false,
                        Collections.singletonList(new PermissionDetailModel(null, "Takes pictures", true)))));
        View row = adapter.getChildView(0, 0, true, null, null);
        adapter.getChildView(0, 0, true, row, null);
        adapter.getChildView(0, 0, true, row, null);
        ViewTreeObserver observer = ((PermissionsViewAdapter.ItemViewHolder) row.getTag()).getText().getViewTreeObserver();
        Object listeners = ReflectionHelpers.getField(observer, "mOnGlobalLayoutListeners");
        assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(listeners, "size"));
    }

    private SystemSettingPermissionsBinding open(int feature) {
        PermissionController.Companion.requestPermission(feature, (com.bratavio.core.PermissionResultListener) (granted, results) -> { }, false);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getBindingSystemPermissions();
    }

    private static String stepLabel(RecyclerView list, int position) {
        PermissionAdapter2 adapter = (PermissionAdapter2) list.getAdapter();
        PermissionAdapter2.PermissionViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.getPermissionName().getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
