package com.bratavio.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parental control blocked/whitelisted URLs: what the URL list screens store for the web security engine. */
@RunWith(RobolectricTestRunner.class)
public class WebSecurityUrlListTest {
    @Test
    public void aBlockedUrlIsListedOnceInItsOwnListAndCanBeRemoved() {
        assertTrue(WebSecurityController.addUrl("https://blocked.example", 0, false));
        assertFalse(WebSecurityController.addUrl("https://blocked.example", 1, false));
        assertTrue(WebSecurityDbHelper.getInstance().isBlocked(false, "https://blocked.example/page"));
        assertFalse(WebSecurityDbHelper.getInstance().isBlocked(true, "https://blocked.example/page"));
        WebSecurityController.removeUrl("https://blocked.example", false);
        assertFalse(WebSecurityDbHelper.getInstance().isBlocked(false, "https://blocked.example/page"));
    }

    @Test
    public void anAllowedUrlGoesToTheAllowedList() {
        assertTrue(WebSecurityController.addUrl("https://school.example", 0, true));
        assertTrue(WebSecurityDbHelper.getInstance().isBlocked(true, "https://school.example/"));
        assertFalse(WebSecurityDbHelper.getInstance().isBlocked(false, "https://school.example/"));
    }
}
