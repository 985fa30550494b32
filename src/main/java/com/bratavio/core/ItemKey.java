/*
 * Key built from a label, an index and a kind, where an index of -1 acts as a wildcard in equals.
 */
package com.bratavio.core;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

class ItemKey implements Marker {
    private int index;
    private String label;
    private int kind;

    ItemKey(String label, int index, int kind) {
        this.label = label;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        int i = this.index;
        // An index of -1 on either side means the index is not compared.
        if (i == -1 || itemKey.index == -1) {
            return TextUtils.equals(this.label, itemKey.label) && this.kind == itemKey.kind;
        }
        return TextUtils.equals(this.label, itemKey.label) && this.index == itemKey.index && this.kind == itemKey.kind;
    }

    @Override
    public int hashCode() {
        // The index is left out of the hash so that keys equal only through the -1 wildcard, e.g.
        // ("a", -1, 2) and ("a", 5, 2), still land in the same bucket.
        return ObjectsCompat.hash(this.label, this.kind);
    }
}
