package com.bratavio.core;

/**
 * Told about a row of an app/URL list (ItemListAdapter9): a click on the row or on its delete box.
 */
public interface ItemListener {
    void onItemClick(int position);

    void onDelete(int position);
}
