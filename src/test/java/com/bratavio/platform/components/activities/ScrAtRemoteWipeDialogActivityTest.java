package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.antitheft.AntiTheftConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Adding folders to the remote wipe list through the folder picker. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrAtRemoteWipeDialogActivityTest {

    @After
    public void tearDown() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), "Mobsec");
    }

    @Test
    public void checkedFoldersJoinTheWipeList() {
        File photos = new File(Environment.getExternalStorageDirectory(), "Photos");
        photos.mkdirs();
        ScrAtRemoteWipeDialogActivity screen = Robolectric.buildActivity(ScrAtRemoteWipeDialogActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView() != null ? dialog.getListView() : (ListView) shadowOf(dialog).getView();
        list.setItemChecked(0, true);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {photos.getAbsolutePath()}, AntiTheftConfig.getInstance().getWipeFolders());
        assertTrue(screen.isFinishing());
    }
}
