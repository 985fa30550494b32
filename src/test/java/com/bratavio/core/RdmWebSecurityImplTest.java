package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The console's parental-control settings ("prntlCtrlSettings"), as WebSecService registers them. */
@RunWith(RobolectricTestRunner.class)
public class RdmWebSecurityImplTest {
    private final RdmWebSecurityImpl handler = new RdmWebSecurityImpl();

    @After
    public void clear() {
        ParentalControlRepository store = BlockedListStore.getInstance();
        store.clearBlockedData("BlockedUrlList");
        store.clearBlockedData("WhiteUrlList");
        ParentalControlState.setPlaystoreBlock(false);
    }

    @Test
    public void appliedSettingsAreStoredAndReportedBack() throws Exception {
        JSONObject settings = new JSONObject().put("enabled", 0).put("playstoreBlock", 1)
                .put("blockedUrls", new JSONArray().put("bad.example")).put("whitelistedUrls", new JSONArray().put("ok.example"));
        assertEquals(0, handler.applySettings(settings).length());
        assertTrue(BlockedListStore.getInstance().getBlockedData("BlockedUrlList").contains("bad.example"));
        assertTrue(ParentalControlState.getPlaystoreBlock());

        JSONObject reported = handler.getUpdateAllDetails();
        assertEquals("ok.example", reported.getJSONArray("whitelistedUrls").getString(0));
        assertEquals(1, reported.getInt("playstoreBlock"));
        assertEquals(0, reported.getInt("enabled"));
    }

    @Test
    public void turningOnWithoutAccessibilityIsRefusedAndSavesNothing() throws Exception {
        JSONObject settings = new JSONObject().put("enabled", 1).put("blockedUrls", new JSONArray().put("bad.example"));
        JSONObject reply = handler.applySettings(settings);
        assertEquals("ERROR", reply.getString("status"));
        assertFalse(BlockedListStore.getInstance().isParentalControlEnabled());
        assertFalse(BlockedListStore.getInstance().getBlockedData("BlockedUrlList").contains("bad.example"));
    }
}
