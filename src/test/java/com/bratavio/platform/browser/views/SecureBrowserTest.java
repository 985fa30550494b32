package com.bratavio.platform.browser.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.AlbumWebView;
import com.bratavio.core.BookmarkManager;
import com.bratavio.core.BrowserShortcutHelper;
import com.bratavio.core.ItemRegistry;
import com.bratavio.core.ViewIds4;

import androidx.appcompat.widget.ListPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The secure browser: a link opens in a tab, the menu's star saves it, and the bookmark list hands it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecureBrowserTest {
    private static final String PAGE = "https://vendor.example/news";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        BookmarkManager bookmarks = new BookmarkManager(app);
        bookmarks.open();
        bookmarks.clearBookmarks();
        ItemRegistry.destroyAll();
    }

    @Test
    public void aLinkOpensInATabAndItsBookmarkIsListedAndPickedBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(BrowserShortcutHelper.openInBrowser(caller, PAGE));
        Intent open = shadowOf(caller).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The link opens in the tab that comes after the current one.
        AlbumWebView tab = (AlbumWebView) ItemRegistry.get(ItemRegistry.size() - 1);
        assertEquals(PAGE, shadowOf(tab).getLastLoadedUrl());

        browser.findViewById(ViewIds4.omnibox_overflow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((ListPopupWindow) ReflectionHelpers.getField(browser, "overflowPopup")).getListView();
        ListAdapter items = menu.getAdapter();
        items.getView(0, null, menu).findViewById(ViewIds4.btn_bookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ListView rows = list.findViewById(ViewIds4.bookmarkRV);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(PAGE, ((TextView) row.findViewById(ViewIds4.urlText)).getText().toString());
        shadowOf(rows).performItemClick(0);
        ShadowActivity shadow = shadowOf(list);
        assertEquals(1, shadow.getResultCode());
        assertEquals(PAGE, shadow.getResultIntent().getStringExtra("url"));
        assertTrue(list.isFinishing());
    }
}
