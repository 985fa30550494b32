/*
 * ViewInspector that gathers the distinct root views of visible tracked ad views and passes each
 * one to a callback in depth order. The ad views come from the trackers of the SensorSource
 * singleton. An ad view counts only when it is attached, shown, and has no ancestor at alpha zero.
 * Each root is recorded once, and the callback then visits every root with the delegate inspector
 * and the same info object.
 */
package com.bratavio.core;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

public final class RootViewScanner implements ViewInspector {

    private final ViewInspector delegate;

    public RootViewScanner(ViewInspector delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject describeView(View root) {
        throw null;
    }

    @Override
    public void dispatchRootViews(View rootView, JSONObject info, ViewJsonCallback callback, boolean allowMain) {
        List<View> overlays = new ArrayList<>();
        SensorSource sensors = SensorSource.getInstance();
        // When there is no SensorSource instance, the list stays empty and the callback is never
        // called.
        if (sensors != null) {
            Collection<FriendlyObstructionTracker> obstructions = sensors.getTrackers();
            // Compares roots by reference rather than equals, with capacity sized from the tracker
            // count.
            IdentityHashMap<View, View> visited = new IdentityHashMap<>(2 * obstructions.size() + 3);
            for (FriendlyObstructionTracker tracker : obstructions) {
                View adView = tracker.getAdView();
                if (adView == null || !adView.isAttachedToWindow() || !adView.isShown()) {
                    continue;
                }
                // Skip views that sit inside a fully transparent ancestor.
                View current = adView;
                boolean transparent = false;
                while (current != null) {
                    if (current.getAlpha() == 0f) {
                        transparent = true;
                        break;
                    }
                    ViewParent parent = current.getParent();
                    current = parent instanceof View ? (View) parent : null;
                }
                if (transparent) {
                    continue;
                }
                View rootOf = adView.getRootView();
                if (rootOf == null || visited.containsKey(rootOf)) {
                    continue;
                }
                visited.put(rootOf, rootOf);
                // Keep the root views ordered by depth.
                float depth = ViewUtils2.getDepth(rootOf);
                int insertAt = overlays.size();
                while (insertAt > 0 && ViewUtils2.getDepth(overlays.get(insertAt - 1)) > depth) {
                    insertAt--;
                }
                overlays.add(insertAt, rootOf);
            }
        }
        int count = overlays.size();
        for (int i = 0; i < count; i++) {
            callback.visit(overlays.get(i), delegate, info);
        }
    }
}
