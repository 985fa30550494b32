/*
 * Contract for a toolbar acting as a window's decor bar, covering title, icon, logo, menu,
 * navigation mode, display options, visibility and window callback, plus queries about overflow
 * menus and expanded action views.
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.iiiliijjjiiijljij;
import androidx.appcompat.view.menu.jijijijijijijilil;
import androidx.appcompat.widget.jjljljiljljljjlil;

public interface DecorToolbar {
    Context getContext();

    boolean canShowOverflowMenu();

    void collapseActionView();

    /**
     * Takes a target visibility value and a duration and hands back a VisibilityAnimator.
     */
    VisibilityAnimator animateVisibility(int visibility, long duration);

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    boolean isIconified();

    void setCollapsible(boolean collapsible);

    void restoreHierarchyState();

    int getNavigationMode();

    ViewGroup getCustomView();

    CharSequence getTitle();

    /**
     * The title can be set from text here or from a resource id through setTitleRes;
     * setWindowTitle takes its own CharSequence.
     */
    void setTitle(CharSequence title);

    void setWindowTitle(CharSequence windowTitle);

    void setTitleRes(int resId);

    Menu getMenu();

    /**
     * Icon and logo each have two setters, one taking a resource id and one taking a Drawable.
     */
    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setLogo(int resId);

    void setLogo(Drawable logo);

    /**
     * The menu and its callback are passed together; setMenuCallbacks below takes the same
     * callback type plus a second one.
     */
    void setMenu(Menu menu, jijijijijijijilil.ijijijljiijijliil cb);

    void setMenuPrepared();

    void dismissPopupMenus();

    void setHomeButtonEnabled(boolean enable);

    void setNavigationMode(int mode);

    void invalidateMenu();

    void setDisplayOptions(int options);

    void setVisibility(int visibility);

    void setMenuPresenter(jjljljiljljljjlil presenter);

    void setMenuCallbacks(jijijijijijijilil.ijijijljiijijliil presenterCallback, iiiliijjjiiijljij.ijijijljiijijliil menuBuilderCallback);

    int getDisplayOptions();

    void setWindowCallback(Window.Callback cb);

    boolean isOverflowMenuShowing();
}
