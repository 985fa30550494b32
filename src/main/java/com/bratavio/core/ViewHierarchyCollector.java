/*
 * Adds a view_hierarchy bundle to a destination Bundle when a flag is on. The bundle holds the top
 * activity's class name, the width and height from a holder, and any parent parcelables.
 */
package com.bratavio.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

public final class ViewHierarchyCollector implements BundleContributor {
    public final List<Parcelable> parents;
    public final AdViewGroupHolder viewSize;
    public final Context context;

    public ViewHierarchyCollector(Context context, AdViewGroupHolder viewSize, List<Parcelable> parents) {
        this.context = context;
        this.viewSize = viewSize;
        this.parents = parents;
    }

    @Override
    public final void fillBundle(Object destination) {
        Bundle outer = (Bundle) destination;
        // When the flag is off, the destination is left untouched.
        if (!AdShieldFlags.adKeyEnabled.get().booleanValue()) return;

        Bundle hierarchyBundle = new Bundle();

        AppController.getInstance();
        String activityName = null;
        // Any failure while querying tasks is swallowed. activityName then stays null and is still
        // written under the key activity.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                // Asking for one task returns at most the topmost one, and its top activity gives
                // the class name.
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if ((tasks != null) && (!tasks.isEmpty())) {
                    ActivityManager.RunningTaskInfo topTask = tasks.get(0);
                    if ((topTask != null) && (topTask.topActivity != null)) {
                        activityName = topTask.topActivity.getClassName();
                    }
                }
            }
        } catch (Exception e) {
        }
        hierarchyBundle.putString("activity", activityName);
        Bundle sizeBundle = new Bundle();
        // The width and height are nested in their own size bundle rather than stored flat.
        sizeBundle.putInt("width", this.viewSize.width);
        sizeBundle.putInt("height", this.viewSize.height);
        hierarchyBundle.putBundle("size", sizeBundle);

        // An empty parents list leaves the parents key out rather than storing an empty array.
        if (this.parents.size() > 0) {
            hierarchyBundle.putParcelableArray("parents", this.parents.toArray(new Parcelable[this.parents.size()]));
        }

        outer.putBundle("view_hierarchy", hierarchyBundle);
    }
}
