/*
 * Lets Java callers link a NavigationView to a NavController: it rejects null arguments with
 * Kotlin's parameter check, then delegates to NavigationUI.setupWithNavController.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewKt {

    public static final void setupWithNavController(NavigationView navigationView, NavController navController) {
        Intrinsics.checkNotNullParameter(navigationView, "<this>");
        Intrinsics.checkNotNullParameter(navController, "navController");
        NavigationUI.setupWithNavController(navigationView, navController);
    }
}
