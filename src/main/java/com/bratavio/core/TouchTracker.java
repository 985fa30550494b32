/*
 * Declares callbacks for touch input, namely raw motion events, coordinates with a type code and
 * touched views, plus methods that turn a context, label, view and activity into strings.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface TouchTracker {
    String buildKey(Context context, String label, View view);

    String buildLabel(Context context, String label, View view, Activity activity);

    String describeContext(Context context);

    String describeView(Context context, View view, Activity activity);

    void handleMotion(MotionEvent event);

    void onCoordinates(int x, int y, int type);

    void onViewTouched(View view);
}
