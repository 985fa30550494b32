package com.bratavio.mdrs;

import static org.junit.Assert.assertEquals;

import com.bratavio.platform.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer menu: the go-pro entry the menu inserts on every opening is listed once. */
@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {
    @Test
    public void insertingAnEntryAgainReplacesIt() {
        List<MenuItem> items = new ArrayList<>();
        items.add(MenuItem.create(0, R.string.dashboard_menu_home, R.drawable.phone_ic_home_sidebar_selector));
        items.add(MenuItem.create(1, R.string.dashboard_menu_settings, R.drawable.phone_ic_setting_sidebar_selector));
        items.add(MenuItem.create(3, R.string.phone_lbl_dash_scr_nav_drawer_title_log));
        MenuAdapter adapter = new MenuAdapter(items);

        adapter.insertItem(3, MenuItem.create(12, R.string.dashboard_menu_go_pro, R.drawable.ic_menu_cart));
        assertEquals(4, adapter.getItemCount());
        adapter.insertItem(3, MenuItem.create(12, R.string.dashboard_menu_extend_pro, R.drawable.ic_menu_cart));
        assertEquals(4, adapter.getItemCount());
        assertEquals(12, items.get(3).getId());
        assertEquals(R.string.dashboard_menu_extend_pro, items.get(3).getTitleId());
        // Headers have no icon and are not clickable entries.
        assertEquals(1, adapter.getItemViewType(2));
    }
}
