package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.savedstate.R;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewTreeOwners {
    /**
     * Stores owner on the view under the view_tree_saved_state_registry_owner tag. A null owner
     * clears it.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View $this$setViewTreeSavedStateRegistryOwner, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter($this$setViewTreeSavedStateRegistryOwner, "<this>");
        $this$setViewTreeSavedStateRegistryOwner.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
