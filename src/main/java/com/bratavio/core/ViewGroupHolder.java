/*
 * Keeps the one ViewGroup given at construction and returns that same reference from getContainer.
 */
package com.bratavio.core;

import android.view.ViewGroup;

public final class ViewGroupHolder {
    private final ViewGroup container;

    public ViewGroupHolder(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }
}
