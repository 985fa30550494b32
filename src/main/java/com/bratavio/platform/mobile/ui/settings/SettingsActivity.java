/*
 * Hosts the settings screen with a toolbar as its action bar, closes itself from one menu item,
 * and rebuilds itself when the theme preference changes.
 */
package com.bratavio.platform.mobile.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bratavio.core.LayoutIds;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.PreferencesHelper;
import com.bratavio.core.ViewIds;

import kotlin.text.StringsKt;

public final class SettingsActivity extends PinProtectedActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.settings_activity);
        // The settings fragments set the title and the up button on this action bar.
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this fixed id finishes the activity and consumes the event. Every
        // other item goes to the default handling.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key must equal "theme" exactly, case included, and a null key does not match. The
        // stored value, or an empty string if it is unset, is logged, then recreate() rebuilds the
        // activity.
        if (StringsKt.equals(key, "theme", false)) {
            Log.d(SettingsActivity.class.getSimpleName(), String.valueOf(PreferencesHelper.getPreferences(getBaseContext()).getString("theme", "")));
            recreate();
        }
    }
}
