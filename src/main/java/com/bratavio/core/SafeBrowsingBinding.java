package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of activity_safe_browsing_overlay: the bad-site dialog it includes (overlay_dialog) as content. */
public final class SafeBrowsingBinding implements ViewBinding {
    private final View root;
    public final PermissionDialogBinding2 content;

    private SafeBrowsingBinding(View root) {
        this.root = root;
        this.content = new DialogResultBinding(null, root.findViewById(R.id.content));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SafeBrowsingBinding inflate(LayoutInflater inflater) {
        return new SafeBrowsingBinding(inflater.inflate(R.layout.activity_safe_browsing_overlay, null, false));
    }
}
