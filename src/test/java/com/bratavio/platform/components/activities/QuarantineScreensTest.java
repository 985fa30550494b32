package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.quarantine.QuarantineManager;
import com.bratavio.platform.R;
import com.bratavio.sdk.antivirus.QuarantineTestFiles;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** The classic quarantine screens: the list of quarantined files, restoring and deleting them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuarantineScreensTest {
    private File file;

    @Before
    public void setUp() throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "infected.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not really an app".getBytes("UTF-8"));
        }
        assertTrue(QuarantineTestFiles.quarantine(file.getPath(), "Android.Test.A"));
        file.delete();
    }

    @After
    public void tearDown() {
        QuarantineManager manager = QuarantineManager.getInstance();
        for (String name : manager.getPaths()) {
            manager.remove(manager.find(name));
        }
        file.delete();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheFileAndItsMenuOpensRestore() {
        ScrQntMainScreen screen = Robolectric.buildActivity(ScrQntMainScreen.class).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(1, list.getAdapter().getCount());
        screen.onItemSelected(new com.bratavio.platform.ui.OptionsMenu(screen, screen).addItem(16, "restore"));
        assertEquals(ScrQntRestore.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void confirmedRestorePutsTheCheckedFileBack() {
        ScrQntRestore screen = Robolectric.buildActivity(ScrQntRestore.class).setup().get();
        idle();
        screen.onClick(screen.findViewById(R.id.button_selectall_vertical));
        assertTrue(screen.checkedItems[0]);
        screen.onActivityResult(8, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(file.exists());
        assertEquals(0, QuarantineManager.getInstance().getPaths().length);
    }

    @Test
    public void declinedRemovalKeepsTheFileAndConfirmedRemovalDeletesIt() {
        ScrQntRemove screen = Robolectric.buildActivity(ScrQntRemove.class).setup().get();
        idle();
        screen.onClick(screen.findViewById(R.id.button_selectall_vertical));
        screen.onActivityResult(8, Activity.RESULT_CANCELED, new Intent());
        assertEquals(1, QuarantineManager.getInstance().getPaths().length);

        screen.onActivityResult(8, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(0, QuarantineManager.getInstance().getPaths().length);
        assertFalse(file.exists());
    }

    /** The restore screen; Robolectric gives createPendingResult no sender, so this one keeps the dialog's answer. */
    public static class RestoreScreen extends ScrQntRestore {
        Intent answer;

        @Override
        public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
            answer = data;
            return PendingIntent.getBroadcast(this, 0, new Intent("answer"), PendingIntent.FLAG_IMMUTABLE);
        }
    }

    @Test
    public void tickedRowAndConfirmedDialogRestoreTheFile() {
        RestoreScreen screen = Robolectric.buildActivity(RestoreScreen.class).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.mainlist);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.single_text_view)).getText().length() > 0);
        row.findViewById(R.id.check_box_right).performClick();
        assertTrue(screen.checkedItems[0]);

        screen.findViewById(R.id.button_remove_vertical).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        screen.onActivityResult(8, Activity.RESULT_OK, screen.answer);
        idle();
        assertTrue(file.exists());
        assertEquals(0, QuarantineManager.getInstance().getPaths().length);
    }
}
