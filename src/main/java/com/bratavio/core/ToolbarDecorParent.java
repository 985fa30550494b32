/*
 * Operations on a toolbar-backed decor: querying icon and logo, checking and hiding the overflow
 * menu, collapsing the action view, wiring a menu presenter, dismissing popups, and setting
 * navigation icon, window callback and title.
 */
package com.bratavio.core;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;

public interface ToolbarDecorParent {
    boolean hasIcon();
    boolean hasLogo();
    void collapseActionView();
    boolean canShowOverflowMenu();
    boolean isOverflowMenuShowing();
    void initMenuPresenter(Menu menu, MenuPresenter.Callback cb);
    void dismissPopupMenus();
    boolean hideOverflowMenu();
    void setNavigationIcon(int resId);
    void setWindowCallback(Window.Callback cb);
    void setWindowTitle(CharSequence title);
}
