package com.bratavio.platform.activation;

import android.widget.Button;
import android.widget.TextView;

/**
 * Locks the form's fields and its submit button while a request is sent, and gives them back
 * their state when the screen is restored.
 */
public class ButtonStateManager {
    private final Button button;
    private final TextView[] fields;
    private boolean locked;

    public ButtonStateManager(Button button, TextView[] fields) {
        this.button = button;
        this.fields = fields;
    }

    public void lockFields() {
        locked = true;
        apply();
    }

    public void restore() {
        apply();
    }

    private void apply() {
        for (TextView field : fields) {
            if (field != null) {
                field.setEnabled(!locked);
            }
        }
        button.setEnabled(!locked);
    }
}
