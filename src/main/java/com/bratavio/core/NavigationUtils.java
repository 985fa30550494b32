/*
 * Finds the NavController for a view ID inside an activity, rejecting a null activity before
 * delegating to Navigation.findNavController.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class NavigationUtils {
    public static final NavController findNavController(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return Navigation.findNavController(activity, i);
    }
}
