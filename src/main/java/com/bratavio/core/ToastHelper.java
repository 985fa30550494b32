/*
 * Shows a short toast with a custom bottom layout stretched across the screen width, built either
 * from the given text or from a string resource.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context, String message) {
        // The context must be an Activity; any other context throws a ClassCastException here.
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View toastLayout = inflater.inflate(LayoutResources3.dialog_bottom, (ViewGroup) activity.findViewById(ViewIds4.dialog_toast));

        TextView text = toastLayout.findViewById(ViewIds4.dialog_text);
        text.setText(message);
        Toast toast = new Toast(activity.getApplicationContext());
        // Horizontal fill combined with bottom gravity spreads the toast across the full width at
        // the bottom edge, with no offset.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }

    public static void showToastById(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
