/*
 * Static helper that scrolls a ListView by a pixel offset by delegating to ListView.scrollListBy
 * through the nested Api class.
 */
package com.bratavio.core;

import android.widget.ListView;

public final class ListViewCompat {
    public static void scrollListBy(ListView lv, int i) {
        Api.scrollListBy(lv, i);
    }

    static class Api {
        static boolean canScrollList(ListView listView, int direction) {
            return listView.canScrollList(direction);
        }

        static void scrollListBy(ListView listView, int y) {
            listView.scrollListBy(y);
        }
    }
}
