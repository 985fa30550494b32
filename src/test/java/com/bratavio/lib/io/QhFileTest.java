package com.bratavio.lib.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QhFileTest {

    /** After a move by rename, the object stands for the file at its new place. */
    @Test
    public void movedFileReportsItsNewPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File from = new File(app.getFilesDir(), "a.txt");
        assertTrue(from.createNewFile());
        String to = new File(app.getFilesDir(), "b.txt").getAbsolutePath();
        QhFile file = new QhFile(from.getAbsolutePath());
        assertTrue(file.moveTo(app, to));
        assertEquals(to, file.getPath());
        assertTrue(file.exists());
    }
}
