package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Encrypted settings: a write is kept and read back at once. */
@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Test
    public void aWriteAsTheFirstCallIsSavedAndReadBackAtOnce() throws Exception {
        // As in a fresh process where nothing has opened the store yet.
        SettingsManager.store = null;
        assertTrue(SettingsManager.writeSettings("TestSettings", new JSONObject().put("limit", 5)));
        assertEquals(5, SettingsManager.readSettings("TestSettings").getInt("limit"));
    }
}
