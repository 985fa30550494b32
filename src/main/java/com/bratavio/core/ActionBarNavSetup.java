package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfigurationKt$AppBarConfiguration$1;

public final class ActionBarNavSetup {
    // Builds the default configuration from the controller's graph when bit 2 of the mask is set.
    public static void setupActionBarWithNavControllerDefaults$default(androidx.appcompat.app.jjiiijliillliliil activity, NavController navController, TopLevelNavigationConfig topLevelNavigationConfig, int i, Object obj) {
        // When bit 2 is clear, the caller's configuration is used exactly as passed.
        if ((i & 2) != 0) {
            // The top-level destinations come from navController.lililijjjljljjill(). No openable
            // layout is set, and navigate-up uses the AppBarConfiguration default callback.
            topLevelNavigationConfig = new TopLevelNavigationConfig.Builder(navController.lililijjjljljjill()).setOpenableLayout(null).setNavigateUpCallback(new NavigateUpCallbackAdapter(AppBarConfigurationKt$AppBarConfiguration$1.INSTANCE)).build();
        }
        setupActionBarWithNavController(activity, navController, topLevelNavigationConfig);
    }

    /**
     * All three arguments must be non-null; each check throws before anything is delegated.
     */
    public static final void setupActionBarWithNavController(androidx.appcompat.app.jjiiijliillliliil activity, NavController navController, TopLevelNavigationConfig configuration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        ActionBarNavigationUi.setupActionBarWithNavController(activity, navController, configuration);
    }
}
