package com.bratavio.core;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trusted SIM list as saved in TrustedSims.properties. */
@RunWith(RobolectricTestRunner.class)
public class TrustedSimListTest {

    @Test
    public void aStoredEntryWithoutTitleKeepsTheOtherEntriesWhenOneIsAdded() throws Exception {
        JSONArray stored = new JSONArray()
                .put(new JSONObject().put("IMSI", "404450000000001"))
                .put(new JSONObject().put("IMSI", "404450000000002").put("simTitle", "Op - 2"));
        SettingsManager.writeSettings("TrustedSims.properties", new JSONObject().put("trustedSims", stored));
        // As in a fresh process: the list is loaded from the file on first use.
        Field instance = TrustedSimList.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        TrustedSimList.Companion.getInstance().addEntry(new SimInfo("404450000000003", "Op - 3"));

        assertEquals(3, SettingsManager.readSettings("TrustedSims.properties").getJSONArray("trustedSims").length());
    }
}
