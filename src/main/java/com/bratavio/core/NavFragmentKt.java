/*
 * Looks up the NavController that owns a fragment by delegating to NavHostFragment, after Kotlin's
 * parameter check throws on a null fragment.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavFragmentKt {

    public static final NavController findNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return NavHostFragment.Companion.findNavController(fragment);
    }
}
