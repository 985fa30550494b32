package com.bratavio.mdrs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * The bar at the bottom of a screen that offers to undo what was just done. The undo button hands
 * the message's data back to the callback.
 */
public class UndoBar {

    public interface UndoBarCallback {
        void onUndo(Bundle messageData);
    }

    private final Activity activity;
    private UndoBarCallback callback;

    public UndoBar(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(UndoBarCallback callback) {
        this.callback = callback;
    }

    public void show(String text, String buttonText, int iconId, final Bundle messageData) {
        Snackbar bar = Snackbar.make(this.activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        bar.setAction(buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UndoBar.this.callback != null) {
                    UndoBar.this.callback.onUndo(messageData);
                }
            }
        });
        TextView action = bar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        if (action != null) {
            action.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        }
        bar.show();
    }
}
