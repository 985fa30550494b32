/*
 * View binding for a toolbar layout rooted in a ConstraintLayout. bind looks up four required
 * children by id, binds the included toolbar content through ToolbarContentBinding, and returns an
 * object holding them all.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class HomeToolbarBinding {
    /**
     * The layout root passed to bind, kept private.
     */
    private final ConstraintLayout rootView;

    public final ImageView notificationIcon;

    public final AppCompatButton upgradeButton;

    public final ToolbarContentBinding includedToolbar;

    public final Toolbar toolbar;

    private HomeToolbarBinding(ConstraintLayout rootView,
                               ImageView notificationIcon,
                               AppCompatButton upgradeButton,
                               ToolbarContentBinding includedToolbar,
                               Toolbar toolbar) {
        this.rootView = rootView;
        this.notificationIcon = notificationIcon;
        this.upgradeButton = upgradeButton;
        this.includedToolbar = includedToolbar;
        this.toolbar = toolbar;
    }

    /**
     * Looks up the notification icon, upgrade button, included layout and toolbar in that order,
     * stopping at the first missing one and throwing NullPointerException with that id's resource
     * name. Example: with no upgrade button, id still holds homeToolbarUpgrade at the throw. A
     * root that is not a ConstraintLayout fails the cast.
     */
    public static HomeToolbarBinding bind(View rootView) {
        int id;
        id = ViewIds6.homeToolbarNotification;
        ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (notificationIcon != null) {
            id = ViewIds6.homeToolbarUpgrade;
            AppCompatButton upgradeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (upgradeButton != null) {
                id = ViewIds6.include;
                View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
                if (includedToolbarView != null) {
                    // The nested layout is bound before the toolbar lookup, so any failure inside
                    // that bind comes first.
                    ToolbarContentBinding includedToolbar = ToolbarContentBinding.bind(includedToolbarView);
                    id = ViewIds6.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new HomeToolbarBinding((ConstraintLayout) rootView, notificationIcon, upgradeButton,
                                includedToolbar, toolbar);
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
