package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewTreeOwners {
    /**
     * Stores owner on the view under the view_tree_saved_state_registry_owner tag. A null owner
     * clears it.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View $this$setViewTreeSavedStateRegistryOwner, SettingsProvider owner) {
        Intrinsics.checkNotNullParameter($this$setViewTreeSavedStateRegistryOwner, "<this>");
        $this$setViewTreeSavedStateRegistryOwner.setTag(ViewTags.view_tree_saved_state_registry_owner, owner);
    }
}
