package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

import com.bratavio.platform.ui.ListItem2;

/** A tap on an app of ScrAppsControl opens the system page where that app's permissions are controlled. */
class AppsItemClickListener implements AdapterView.OnItemClickListener {
    private final ScrAppsControl screen;

    AppsItemClickListener(ScrAppsControl screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's title is the package name (ScrAppsControl).
        String packageName = (String) ((ListItem2) parent.getItemAtPosition(position)).data[1];
        screen.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }
}
