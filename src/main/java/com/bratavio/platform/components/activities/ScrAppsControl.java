/*
 * Lists each installed package that requests at least one permission. Each row shows a checkmark
 * icon, the package name as title and a generated description, and AppsItemClickListener handles
 * clicks.
 */
package com.bratavio.platform.components.activities;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;
import java.util.List;

public class ScrAppsControl extends SettingsListBaseClass {
    private ArrayList getPackagesWithPermissions() {
        // Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions; packages
        // that request none leave it null and are skipped.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(4096);
        ArrayList packageNames = new ArrayList();
        for (int i = 0; i < packages.size(); i++) {
            if (((PackageInfo) packages.get(i)).requestedPermissions != null) {
                Log.i("Package info-->", "permission-->" + ((PackageInfo) packages.get(i)).requestedPermissions.length);
                packageNames.add(((PackageInfo) packages.get(i)).packageName);
            }
        }
        return packageNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList itemList = new ArrayList();
        ArrayList packageNamesList = getPackagesWithPermissions();
        int packageNumber = packageNamesList.size();
        for (int x = 0; x < packageNumber; x++) {
            String appname = (String) packageNamesList.get(x);
            String description = "Description for " + ((String) packageNamesList.get(x));
            itemList.add(new ListItem2(ItemDisplayType.IMAGE_DOUBLE_TEXT, new Object[]{Integer.valueOf(R.drawable.ic_checkmark), appname, description}));
        }
        // adapter and listView are inherited fields; findViewById finds mainlist only if the
        // current content view, which this class never sets, contains it.
        this.adapter = new SettingsAdapter(this, this, itemList);
        this.listView = (ListView) findViewById(R.id.mainlist);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AppsItemClickListener(this));
        setTitle("Apps Control");
    }
}
