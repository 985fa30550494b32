package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.bratavio.core.WebSecurityController;
import com.bratavio.core.WebSecurityDbHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.security.SecuritySettings;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.websecurity.RestrictedWebsiteStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The classic web security settings and their restricted websites list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RestrictedWebsitesTest {

    @After
    public void tearDown() {
        SecuritySettings.getInstance().setRestrictAccessEnabled(false);
        SecuritySettings.getInstance().setCategoryRestrictionEnabled(false);
        RestrictedWebsiteStore.getInstance().remove("example.org");
        WebSecurityController.removeUrl("school.example", true);
    }

    @Test
    public void restrictedWebsitesOpenOnlyWhileAccessIsRestricted() {
        ScrWebsecuritySettings screen = Robolectric.buildActivity(ScrWebsecuritySettings.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(7, list.getCount());
        list.performItemClick(null, 6, 6);
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.performItemClick(null, 5, 5);
        assertTrue(SecuritySettings.getInstance().isRestrictAccessEnabled());
        list.performItemClick(null, 6, 6);
        assertEquals(ScrRestrictedWebsites.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesOpenOnlyWhileRestrictedAndListNoneWithoutTheEngine() {
        ScrWebsecuritySettings screen = Robolectric.buildActivity(ScrWebsecuritySettings.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        list.performItemClick(null, 3, 3);
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.performItemClick(null, 2, 2);
        assertTrue(SecuritySettings.getInstance().isCategoryRestrictionEnabled());
        list.performItemClick(null, 3, 3);
        Intent categories = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrRestrictedSitesCatList.class.getName(), categories.getComponent().getClassName());

        ScrRestrictedSitesCatList catList = Robolectric.buildActivity(ScrRestrictedSitesCatList.class, categories).setup().get();
        ListView categoryList = catList.findViewById(R.id.mainlist);
        // The categories load on their own thread, then list on the UI thread.
        for (int i = 0; i < 200 && categoryList.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { break; }
        }
        assertEquals(0, categoryList.getAdapter().getCount());
        assertFalse(catList.findViewById(R.id.btnSetDefault).isEnabled());
    }

    @Test
    public void excludedWebsitesOpenWhileCategoriesAreRestrictedAndOfferTheirRemoval() {
        WebSecurityController.addUrl("school.example", 0, true);
        ScrWebsecuritySettings screen = Robolectric.buildActivity(ScrWebsecuritySettings.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        list.performItemClick(null, 4, 4);
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 4, 4);
        Intent excluded = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrExcludedWebsites.class.getName(), excluded.getComponent().getClassName());

        ScrExcludedWebsites websites = Robolectric.buildActivity(ScrExcludedWebsites.class, excluded).setup().get();
        assertEquals(1, ((ListView) websites.findViewById(R.id.mainlist)).getCount());
        websites.onMenuItemSelected(new OptionsMenu(websites, websites).addItem(2, "remove"));
        assertEquals(ScrRemoveFromExcludedWebsites.class.getName(),
                shadowOf(websites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedWebsiteIsListedAndBlocked() {
        ScrRestrictedWebsites screen = Robolectric.buildActivity(ScrRestrictedWebsites.class).setup().get();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(0, list.getCount());
        screen.onMenuItemSelected(new OptionsMenu(screen, screen).addItem(1, "add"));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(26, add.getIntExtra("dialog", 0));

        Robolectric.buildActivity(DialogManager.class, add).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(WebSecurityDbHelper.getInstance().isBlocked(false, "http://example.org/news"));
        assertFalse(WebSecurityDbHelper.getInstance().isBlocked(false, "http://example.com/"));
        screen.onActivityResult(0, -1, null);
        assertEquals(1, list.getCount());
    }
}
