/*
 * Static form of a Kotlin extension function: navigateUp rejects null arguments, then returns
 * NavigationUI.navigateUp's result for the given controller and app bar configuration.
 */
package com.bratavio.mdrs;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerExtensions {
    public static final boolean navigateUp(NavController $this$navigateUp, AppBarConfiguration appBarConfiguration) {
        // If the receiver is null, it is reported under the name "<this>".
        Intrinsics.checkNotNullParameter($this$navigateUp, "<this>");
        Intrinsics.checkNotNullParameter(appBarConfiguration, "appBarConfiguration");
        return NavigationUI.navigateUp($this$navigateUp, appBarConfiguration);
    }
}
