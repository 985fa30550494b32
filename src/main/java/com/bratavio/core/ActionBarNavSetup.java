package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class ActionBarNavSetup {
    // Builds the default configuration from the controller's graph when bit 2 of the mask is set.
    public static void setupActionBarWithNavControllerDefaults$default(AppCompatActivity activity, NavController navController, AppBarConfiguration topLevelNavigationConfig, int i, Object obj) {
        // When bit 2 is clear, the caller's configuration is used exactly as passed.
        if ((i & 2) != 0) {
            // The top-level destinations come from navController.getGraph(). No openable
            // layout is set, and navigate-up uses the AppBarConfiguration default callback.
            topLevelNavigationConfig = new AppBarConfiguration.Builder(navController.getGraph()).setOpenableLayout(null).build();
        }
        setupActionBarWithNavController(activity, navController, topLevelNavigationConfig);
    }

    public static final void setupActionBarWithNavController(AppCompatActivity activity, NavController navController) {
        setupActionBarWithNavControllerDefaults$default(activity, navController, null, 2, null);
    }

    /**
     * All three arguments must be non-null; each check throws before anything is delegated.
     */
    public static final void setupActionBarWithNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        NavigationUI.setupActionBarWithNavController(activity, navController, configuration);
    }
}
