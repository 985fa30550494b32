package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the most recent dialog in a static field, so the button handler and later calls work on
 * that one instance.
 */
public final class InfoDialog {
    private static AlertDialog dialog;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Companion.showInfoDialog for Kotlin callers, which reach the nested class, not the field.
     */
    public static void showInfoDialog(Activity context, String subText, String btnText, String title) {
        Companion.showInfoDialog(context, subText, btnText, title);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setDialog(AlertDialog dialog) {
            InfoDialog.dialog = dialog;
        }

        public final AlertDialog getDialog() {
            return InfoDialog.dialog;
        }

        /**
         * Each call replaces the stored dialog with a new one. Only the newest is reachable
         * through getDialog afterwards.
         */
        public final void showInfoDialog(Activity context, String subText, String btnText, String title) {
            InfoDialog.Companion.setDialog((new AlertDialog.Builder(context)).create());
            LayoutInflater layoutInflater = context.getLayoutInflater();
            int layoutId = LayoutRes2.informative_dialog_ui;
            View view = layoutInflater.inflate(layoutId, null);
            ImageView titleImg = (ImageView) view.findViewById(IdRes.title_img);
            titleImg.setVisibility(View.GONE);
            TextView headerTxt = (TextView) view.findViewById(IdRes.header_text);
            // The title goes into a hidden header, so it does not appear unless that visibility
            // changes.
            headerTxt.setVisibility(View.GONE);
            headerTxt.setText(title);
            ImageView warningImg = (ImageView) view.findViewById(IdRes.warning_img);
            warningImg.setVisibility(View.GONE);
            Button actionBtn = (Button) view.findViewById(IdRes.action_btn);
            TextView subtextTxt = (TextView) view.findViewById(IdRes.sub_text);
            subtextTxt.setVisibility(View.VISIBLE);
            TextView warningTxt = (TextView) view.findViewById(IdRes.warning_text);
            warningTxt.setVisibility(View.GONE);
            TextView warningTxt2 = (TextView) view.findViewById(IdRes.warning_text2);
            warningTxt2.setVisibility(View.GONE);
            subtextTxt.setText(subText);
            // A null or empty btnText falls back to the OK string.
            if (StringUtils3.isEmpty(btnText)) {
                btnText = context.getString(StringRes2.phone_btn_ok);
            }

            actionBtn.setText(btnText);
            Dialog alertDialog = InfoDialog.Companion.getDialog();
            if (alertDialog != null) {
                alertDialog.setCancelable(true);
            }

            // Dismiss the dialog on button press while the activity is still alive
            actionBtn.setOnClickListener(clickedView -> {
                // The dialog is looked up at click time, so the one dismissed is whichever is
                // stored when the button is pressed.
                if (!context.isFinishing()) {
                    Dialog shownDialog = InfoDialog.Companion.getDialog();
                    if (shownDialog != null && shownDialog.isShowing()) {
                        shownDialog.dismiss();
                    }
                }
            });
            alertDialog = InfoDialog.Companion.getDialog();
            if (alertDialog != null) {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            AlertDialog infoDialog = InfoDialog.Companion.getDialog();
            if (infoDialog != null) {
                infoDialog.setView(view);
            }

            alertDialog = InfoDialog.Companion.getDialog();
            if (alertDialog != null) {
                // With cancelable true and this false, the back key closes the dialog but touches
                // outside it do not.
                alertDialog.setCanceledOnTouchOutside(false);
            }

            // Shows nothing on a finishing activity, since a window cannot be added there, and
            // nothing if already showing.
            if (!context.isFinishing() && ((alertDialog = InfoDialog.Companion.getDialog()) == null || !alertDialog.isShowing())) {
                alertDialog = InfoDialog.Companion.getDialog();
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }

        }

        // $FF: synthetic method
        public static void showInfoDialog$default(Companion companion, Activity context, String subText, String btnText, String title, int mask, Object marker) {
            // Bit 4 marks btnText as omitted. It becomes empty, which the OK fallback above then
            // replaces.
            if ((mask & 4) != 0) {
                btnText = "";
            }

            companion.showInfoDialog(context, subText, btnText, title);
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
