/*
 * MenuBuilder whose sub-menus are MenuPopupWrapper instances built around the newly added item.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class ContextMenuBuilder extends MenuBuilder {

    public ContextMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // addInternal adds the item to this menu and returns it; the cast expects a MenuItemImpl.
        MenuItemImpl item = (MenuItemImpl) addInternal(group,
                id, categoryOrder, title);
        MenuPopupWrapper subMenu = new MenuPopupWrapper(getContext(),
                                                        this,
                                                        item);
        // Attaching the wrapper to the item ties the returned sub-menu to that entry.
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
