package com.bratavio.platform.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * Gives the classic screens' views their phone look: buttons, input fields, check and radio
 * buttons, list rows and panels get the matching state-list backgrounds.
 */
public final class ViewStyler {

    private ViewStyler() {
    }

    /** Styles a view by its kind: input field, check/radio button, or button. */
    public static void apply(View view) {
        if (view instanceof EditText) {
            view.setBackgroundResource(R.drawable.phone_bg_edittext_selector);
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonDrawable(view instanceof CheckBox
                    ? R.drawable.phone_checkbox_selector : R.drawable.phone_radiobutton_selector);
        } else {
            view.setBackgroundResource(R.drawable.phone_button_light_selector);
        }
    }

    public static void applyStyle(View view) {
        apply(view);
    }

    public static void style(View view) {
        apply(view);
    }

    public static void styleButton(View view) {
        apply(view);
    }

    public static void applyButtonStyle(View view) {
        apply(view);
    }

    public static void styleMenuButton(View view) {
        apply(view);
    }

    public static void styleEditText(View view) {
        apply(view);
    }

    public static void styleInput(View view) {
        apply(view);
    }

    public static void applyEditStyle(View view) {
        apply(view);
    }

    public static void styleDialogButton(View view) {
        view.setBackgroundResource(R.drawable.phone_button_dark_selector);
    }

    public static void styleIconButton(View view) {
        view.setBackgroundResource(R.drawable.phone_small_button_selector);
    }

    /** Rows that react to a tap. */
    public static void styleListItem(View view) {
        view.setBackgroundResource(R.drawable.phone_settings_list_item_background_selector);
    }

    public static void applyListItemStyle(View view) {
        styleListItem(view);
    }

    public static void styleMenuItem(View view) {
        styleListItem(view);
    }

    public static void styleClickableLayout(View view) {
        styleListItem(view);
    }

    public static void styleClickableView(View view) {
        styleListItem(view);
    }

    public static void applyRounded(View view) {
        view.setBackgroundResource(R.drawable.button_round_corner);
    }

    public static void applyRoundedStyle(View view) {
        applyRounded(view);
    }

    /** A tappable link row. */
    public static void applyLinkStyle(View view) {
        styleListItem(view);
    }

    public static void styleActivePanel(View view) {
        view.setBackgroundResource(R.drawable.phone_dash_status_btn_message_selector);
    }

    public static void styleInactivePanel(View view) {
        view.setBackgroundResource(R.drawable.phone_dash_status_btn_alert_selector);
    }

    public static Drawable getContactButtonBackground() {
        return ContextCompat.getDrawable(AppController.getAppContext(), R.drawable.phone_picker_button_selector);
    }

    public static Drawable getArrowBackground() {
        return ContextCompat.getDrawable(AppController.getAppContext(), R.drawable.ic_arrow);
    }
}
