package com.bratavio.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news messenger NewsController's download and reads go through. */
@RunWith(RobolectricTestRunner.class)
public class MessengerTest {
    private static String folder() throws Exception {
        return Files.createTempDirectory("news").toFile().getAbsolutePath() + File.separator;
    }

    private static void write(String path, byte... data) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }

    @Test
    public void aFreshFolderAsksForTheMessageFileThenForTheNews() throws Exception {
        String dir = folder();
        MessengerStatus status = new MessengerStatus();
        Messenger messenger = new Messenger(dir, dir, status);
        assertEquals(1, status.code);
        State state = new State();

        assertArrayEquals(new String[]{"msg32.htm"}, messenger.getFileNamesToDownload(state, new MessengerStatus()));
        // Without the saved copy of the last message, the message counts as changed.
        assertTrue(messenger.isNewsUpdateAvailable(state, new MessengerStatus()));
        assertArrayEquals(new String[]{"avnews.nws"}, messenger.getFileNamesToDownload(state, new MessengerStatus()));

        MessengerStatus update = new MessengerStatus();
        assertFalse(messenger.updateNews(state, update));
        assertEquals(5, update.code);
    }

    @Test
    public void anUnchangedMessageMeansNoUpdate() throws Exception {
        String dir = folder();
        write(dir + "msg32.htm", (byte) 7, (byte) 1);
        write(dir + "msg32old.inf", (byte) 7);
        Messenger messenger = new Messenger(dir, dir, new MessengerStatus());
        State state = new State();
        assertFalse(messenger.isNewsUpdateAvailable(state, new MessengerStatus()));
        assertArrayEquals(new String[]{"msg32.htm"}, messenger.getFileNamesToDownload(state, new MessengerStatus()));

        write(dir + "msg32.htm", (byte) 8);
        assertTrue(messenger.isNewsUpdateAvailable(state, new MessengerStatus()));
    }

    @Test
    public void missingNewsFilesGiveNoNewsAndAMissingFileStatus() throws Exception {
        String dir = folder();
        Messenger messenger = new Messenger(dir, dir, new MessengerStatus());
        MessengerStatus one = new MessengerStatus();
        assertNull(messenger.getNews(one));
        assertEquals(5, one.code);
        MessengerStatus list = new MessengerStatus();
        assertNull(messenger.getNewsList(list));
        assertEquals(5, list.code);
    }
}
