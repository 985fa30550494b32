package com.bratavio.mdrs;

import com.bratavio.core.TopLevelNavigationConfig;

import androidx.navigation.NavController;

public final class NavControllerExtensions {
    /**
     * Both arguments are null-checked first, so a null throws before any navigation is attempted.
     */
    public static final boolean navigateUp(NavController $this$navigateUp, TopLevelNavigationConfig appBarConfiguration) {
        RuntimeChecks.checkNotNullParameter($this$navigateUp, "<this>");
        RuntimeChecks.checkNotNullParameter(appBarConfiguration, "appBarConfiguration");
        return NavigationSupport.navigateUp($this$navigateUp, appBarConfiguration);
    }
}
