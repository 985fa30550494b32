package com.bratavio.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.iiiliijjjiiijljij;
import androidx.appcompat.view.menu.ijijijijjiillljij;

/**
 * Pairs a menu with a popup anchored to the given view. Listener fields are read when events fire,
 * so they can be set or replaced after construction.
 */
public class PopupMenuWrapper {
    final ijijijijjiillljij popup;
    private final View anchorView;
    private final iiiliijjjiiijljij menu;
    MenuItemClickListener menuItemClickListener;
    DismissListener dismissListener;
    private final Context context;

    public PopupMenuWrapper(Context context, View view) {
        // Uses gravity 0 and the popupMenuStyle attribute with no default style resource.
        this(context, view, 0);
    }

    public PopupMenuWrapper(Context context, View view, int gravity) {
        this(context, view, gravity, AttrIds.popupMenuStyle, 0);
    }

    public PopupMenuWrapper(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchorView = view;
        menu = new iiiliijjjiiijljij(context);
        // Item clicks go to menuItemClickListener as it is at click time. With no listener set,
        // the click reports false, meaning not handled.
        menu.d(new iiiliijjjiiijljij.ijijijljiijijliil() {
            @Override
            public void ijijijljiijijliil(iiiliijjjiiijljij menu) {

            }

            @Override
            public boolean jiijijliillliliil(iiiliijjjiiijljij menu, MenuItem item) {
                if (menuItemClickListener != null) {
                    return menuItemClickListener.onMenuItemClick(item);
                }
                return false;
            }
        });
        popup = new ijijijijjiillljij(context, menu, view, false, popupStyleAttr, popupStyleRes);
        popup.jjiillljjliiiiiji(gravity);
        // Dismissal is forwarded only when a DismissListener is set. The listener receives this
        // wrapper, not the underlying popup.
        popup.ijijijijjiillljij(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismissed(PopupMenuWrapper.this);
                }
            }
        });
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        popup.jjliiiijiijjjjiil(forceShowIcon);
    }

    public void show() {
        popup.liliilijijijijljl();
    }

    /**
     * Items added to this menu are the ones the popup shows.
     */
    public Menu getMenu() {
        return menu;
    }

    /**
     * Each call returns a new inflater built on the same context.
     */
    public MenuInflater getMenuInflater() {
        return new PopupMenuInflater(context);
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
