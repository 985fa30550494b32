/*
 * A List that adds copying, indexed and bulk item access, and appending zzesf items.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

import java.util.List;

public interface ItemList extends List {
    ItemList copy();

    Object getItem(int i);

    List<?> getItems();

    void addItem(zzesf item);
}
