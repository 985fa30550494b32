/*
 * Callback pair reporting strings added to or removed from a list.
 */
package com.bratavio.core;

import java.util.List;

public interface ListListener {
    void onItemsAdded(List<String> addedItems);
    void onItemsRemoved(List<String> removedItems);
}
