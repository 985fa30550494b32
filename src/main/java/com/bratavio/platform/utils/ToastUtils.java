package com.bratavio.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.AppController;
import com.bratavio.lib.network.QhNetworkUtils;

/**
 * Toasts and small app facts for the legacy phone screens.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        Context context = AppController.getAppContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Shows the message with Toast's duration (0 short, 1 long), from any thread. */
    public static void showToast(final String message, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppController.getAppContext(), message, duration).show();
            }
        });
    }

    /** Shows the layout as a toast with the title, text and icon set in its views, from any thread. */
    public static void showCustomToast(final int layoutId, final int titleId, final String title, final int textId,
                                       final String text, final int iconId, final Bitmap icon, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = AppController.getAppContext();
                View view = LayoutInflater.from(context).inflate(layoutId, null);
                ((TextView) view.findViewById(titleId)).setText(title);
                ((TextView) view.findViewById(textId)).setText(text);
                ((ImageView) view.findViewById(iconId)).setImageBitmap(icon);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(duration);
                toast.show();
            }
        });
    }

    public static void showToast(int resId, int duration) {
        showToastById(resId, duration);
    }

    /** Shows the string resource over whatever is on screen (the widget's overlay), from any thread. */
    public static void showOverlayToast(int resId, int duration) {
        showToastById(resId, duration);
    }

    /** The product-key activation screen, where an inactive install is sent. */
    public static Intent getActivationIntent(Context context) {
        return new Intent(context, com.bratavio.platform.components.activities.ScrActivation1.class);
    }

    public static void showMessage(String message, int duration) {
        showToast(message, duration);
    }

    /** Shows the string resource with Toast's duration, from any thread. */
    public static void showToastById(int resId, int duration) {
        showToast(AppController.getAppContext().getString(resId), duration);
    }

    /** Web links (online help, FAQ) are not opened while the device has no network. */
    public static boolean isLinkBlocked() {
        return !QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext());
    }
}
