package com.bratavio.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bratavio.platform.browser.Model.AddSWProfileData;
import com.bratavio.platform.browser.Model.SWBrowserDataTypeConverter;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The secure browser profile's URL lists, as the browser hands them over. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UrlFilterUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearProfile() {
        setProfile("{}");
    }

    /** Only a URL that contains a whitelist entry counts as whitelisted. */
    @Test
    public void onlyAUrlContainingAWhitelistEntryIsWhitelisted() {
        setProfile("{\"whitelistUrls\":[\"school.example\"]}");
        assertTrue(UrlFilterUtils.checkUrlList(app, "https://school.example/maths"));
        assertFalse(UrlFilterUtils.checkUrlList(app, "https://games.example/"));
    }

    private void setProfile(String bws) {
        AddSWProfileData profile = new AddSWProfileData();
        profile.setBwsData(SWBrowserDataTypeConverter.toBrowserData(bws));
        SwProfileManager.getInstance(app).updateProfiles(Collections.singletonList(profile));
    }
}
