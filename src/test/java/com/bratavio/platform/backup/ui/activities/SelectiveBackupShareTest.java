package com.bratavio.platform.backup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sharing media to the app (the share target) on this unpaid install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectiveBackupShareTest {

    @Test
    public void sharedImageIsRefusedWithoutAValidLicence() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"));
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
        boolean offered = false;
        for (ResolveInfo target : targets) {
            offered |= SelectiveBackupActivity.class.getName().equals(target.activityInfo.name);
        }
        assertTrue(offered);

        SelectiveBackupActivity screen = Robolectric.buildActivity(SelectiveBackupActivity.class, share).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.restricted), ShadowToast.getTextOfLatestToast());
    }
}
