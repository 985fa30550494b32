/*
 * Holds one process-wide static list of AlbumDisplay items. Every method is synchronized on the
 * class, so callers on any thread share the list one at a time. Removing an item, or clearing them
 * all, destroys any AlbumWebView among them first.
 */
package com.bratavio.core;

import java.util.LinkedList;
import java.util.List;

public class ItemRegistry {

    private static final List<AlbumDisplay> items = new LinkedList<>();

    public static synchronized void destroyAll() {
        // Each web view is destroyed before the list is emptied.
        for (AlbumDisplay item : items) {
            if (item instanceof AlbumWebView) {
                ((AlbumWebView) item).destroy();
            }
        }
        items.clear();
    }

    public static synchronized void remove(AlbumDisplay item) {
        if (item instanceof AlbumWebView) {
            ((AlbumWebView) item).destroy();
        }
        // The item is destroyed even when it is not in the list; removal drops only the first
        // equal entry.
        items.remove(item);
    }

    public static synchronized void add(AlbumDisplay item) {
        items.add(item);
    }

    public static synchronized void insert(AlbumDisplay item, int index) {
        // An index below 0 or above size() throws IndexOutOfBoundsException.
        items.add(index, item);
    }

    public static synchronized int indexOf(AlbumDisplay item) {
        return items.indexOf(item);
    }

    public static synchronized AlbumDisplay get(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to size() minus 1.
        return items.get(index);
    }

    public static synchronized int size() {
        return items.size();
    }
}
