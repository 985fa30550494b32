/*
 * Subclass of SettingsStore2 whose createEmptyResult ignores the given listener set and returns a
 * broadcaster over an empty set. Its constructor passes only the view, fetcher and media content
 * to the parent.
 */
package com.bratavio.core;

import android.view.View;

import java.util.Collections;
import java.util.Set;

final class EmptyResultAdapter extends SettingsStore2 {
    @Override
    public final ListenerBroadcaster3 createEmptyResult(Set<ListenerHolder<ReadyCallback>> set) {
        return new ListenerBroadcaster3(Collections.emptySet());
    }

    EmptyResultAdapter(CustomRenderer customRenderer, View view, AdWebView adWebView, AdFetcher adFetcher, AdMediaContent adMediaContent) {
        super(view, null, adFetcher, adMediaContent);
    }
}
