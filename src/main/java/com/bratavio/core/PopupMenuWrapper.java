/*
 * Shows a popup menu anchored to a view, built on the appcompat MenuBuilder and MenuPopupHelper.
 * The constructor wires the menu's selection callback to the item click listener and the popup's
 * dismiss callback to the dismiss listener. Both listener fields are read only when an event
 * fires, so they may be set at any time before that. Callers fill getMenu(), for example through
 * getMenuInflater(), and then call show().
 */
package com.bratavio.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenuWrapper {
    final MenuPopupHelper popup;
    private final View anchorView;
    private final MenuBuilder menu;
    MenuItemClickListener menuItemClickListener;
    DismissListener dismissListener;
    private final Context context;

    public PopupMenuWrapper(Context context, View view) {
        // Gravity 0 and the default popupMenuStyle attribute apply through the constructor chain.
        this(context, view, 0);
    }

    public PopupMenuWrapper(Context context, View view, int gravity) {
        this(context, view, gravity, AttrIds.popupMenuStyle, 0);
    }

    public PopupMenuWrapper(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchorView = view;
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // With no listener the selection reports false, which leaves the item unhandled.
                if (menuItemClickListener != null) {
                    return menuItemClickListener.onMenuItemClick(item);
                }
                return false;
            }
        });
        popup = new MenuPopupHelper(context, menu, view, false, popupStyleAttr, popupStyleRes);
        popup.setGravity(gravity);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    // The listener receives this wrapper, not the underlying popup.
                    dismissListener.onDismissed(PopupMenuWrapper.this);
                }
            }
        });
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        popup.setForceShowIcon(forceShowIcon);
    }

    public void show() {
        popup.show();
    }

    public Menu getMenu() {
        return menu;
    }

    public MenuInflater getMenuInflater() {
        // A new inflater is made on each call, tied to the context given at construction.
        return new SupportMenuInflater(context);
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface MenuItemClickListener {

        boolean onMenuItemClick(MenuItem item);
    }

    public interface DismissListener {
        void onDismissed(PopupMenuWrapper popupMenuWrapper);
    }
}
