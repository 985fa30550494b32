/*
 * Opens dialogs by starting TransparentDialogHelperActivity from the application context, naming
 * the fragment class to show and its arguments in Intent extras. The static show method and direct
 * callers use the single Launcher instance. Each Launcher method follows the same path. It fills
 * any null or empty text field of the DialogModel with a default string resource. It then stores
 * the model in a Bundle under DIALOG_TYPE and starts the activity with that Bundle as the
 * fragmentarguments extra. The defaults are written into the caller's own model, so the model
 * keeps them after the call.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Bundle;

import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;

/**
 * Static methods to launch dialogs.
 */
public final class DialogLauncher {

    public static final String TITLE_TEXT = "TITLE_TEXT";
    public static final String HEADER_TEXT = "HEADER_TEXT";
    public static final String SUB_TITLE = "SUB_TITLE";
    public static final String POSITIVE_BUTTON = "POSITIVE_BUTTON";
    public static final String NEGATIVE_BUTTON = "NEGATIVE_BUTTON";
    /**
     * Bundle key under which every Launcher method puts the DialogModel inside the
     * fragmentarguments Bundle.
     */
    public static final String DIALOG_TYPE = "DIALOG_TYPE";
    public static final String ACTION_BUTTON = "ACTION_BUTTON";
    public static final String TAG_DIALOG = "dialog";

    /**
     * Shared Launcher behind show(). Its private constructor keeps creation inside DialogLauncher,
     * and this field is the only place it happens here.
     */
    public static final Launcher instance = new Launcher();

    /**
     * Shows new Dialog.
     *
     * @param dialogModel dialog model containing properties of new dialog
     */
    public static final void show(DialogModel dialogModel) {
        // Delegates to showDescriptionDialog, so a plain show() gets the description defaults and
        // OtpDialogFragment rather than the info or OK variants.
        instance.showDescriptionDialog(dialogModel);
    }

    /**
     * Dialog launcher.
     */
    public static final class Launcher {

        private Launcher() {}

        /**
         * Info variant: header, title, sub text and positive button get defaults. It then asks for
         * ProgressDialogFragment under the fragmentdialogclass key.
         */
        public final void showInfoDialog(DialogModel dialogModel) {

            Bundle infoBundle = new Bundle();

            CharSequence headerText = dialogModel.getHeaderText();
            // Null and zero-length both count as unset, while a single space has length 1 and is
            // kept. Every default check in this class uses the same test.
            if (headerText == null || headerText.length() == 0) {
                // Writes into the caller's model. For example, a model whose header text is null
                // leaves this call holding the dlg_information string.
                dialogModel.setHeaderText(AppController.getAppContext().getString(StringRes.dlg_information));
            }

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.dialog_title));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                // The info sub text default comes from StringResources, not StringRes like the
                // other defaults in this method.
                dialogModel.setSubText(
                        AppController.getAppContext().getString(StringResources.msg_mobile_internet_unavailable));
            }

            CharSequence positiveBtnText = dialogModel.getPositiveBtnText();
            // The positive button here defaults to the close_btn string, not the OK text used by
            // the OK and description variants.
            if (positiveBtnText == null || positiveBtnText.length() == 0) {
                dialogModel.setPositiveBtnText(AppController.getAppContext().getString(StringRes.close_btn));
            }

            // The model goes in as a Serializable value, so it can travel inside the Intent extras
            // as one object.
            infoBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);
            Intent irapIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Every
            // launcher below sets the same flag.
            irapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fragment to show is passed as a class-name string, and its arguments Bundle
            // follows in the next extra.
            irapIntent.putExtra("fragmentdialogclass", ProgressDialogFragment.class.getName());
            irapIntent.putExtra("fragmentarguments", infoBundle);
            // startActivity returns at once, and nothing in this method learns how the user
            // answered the dialog.
            AppController.getAppContext().startActivity(irapIntent);
        }

        /**
         * Show OkDialog.
         */
        public final void showOkDialog(DialogModel dialogModel) {

            // OK variant: title, sub text and positive button get defaults, the header is left as
            // given, and the fragment is OverlayPopupDialogFragment.
            Bundle okBundle = new Bundle();

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.dlg_information));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                dialogModel.setSubText(AppController.getAppContext().getString(StringRes.dialog_description));
            }

            CharSequence positiveBtnText = dialogModel.getPositiveBtnText();
            if (positiveBtnText == null || positiveBtnText.length() == 0) {
                dialogModel.setPositiveBtnText(AppController.getAppContext().getString(StringRes.OK));
            }

            okBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);

            Intent fragmentIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            fragmentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragmentIntent.putExtra(
                    "fragmentdialogclass",
                    OverlayPopupDialogFragment.class.getName());
            fragmentIntent.putExtra("fragmentarguments", okBundle);
            AppController.getAppContext().startActivity(fragmentIntent);
        }

        /**
         * Show App complete Dialog.
         */
        public final void showAppCompleteDialog(DialogModel dialogModel) {
            // App-complete variant: header, title and sub text get defaults and no button text is
            // touched. The fragment class goes under the fragmentclass key instead of
            // fragmentdialogclass.
            Bundle applicationBundle = new Bundle();

            CharSequence headerText = dialogModel.getHeaderText();
            if (headerText == null || headerText.length() == 0) {
                dialogModel.setHeaderText(AppController.getAppContext().getString(StringResources.qh_app_name));
            }

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.scan_complete));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                dialogModel.setSubText(AppController.getAppContext().getString(StringRes.application));
            }

            applicationBundle.putSerializable(DIALOG_TYPE, dialogModel);
            Intent applicationIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            applicationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationIntent.putExtra("fragmentclass", SecureDialogFragment.class.getName());
            applicationIntent.putExtra("fragmentarguments", applicationBundle);
            AppController.getAppContext().startActivity(applicationIntent);

        }

        /**
         * Show Ok/Cancel Dialog.
         */
        public final void showOkCancelDialog(DialogModel dialogModel) {

            // OK/Cancel variant: it fills the action and negative button texts instead of the
            // positive one, so a caller-set positive text passes through unchanged. It shows the
            // same OverlayPopupDialogFragment as showOkDialog.
            Bundle okCancelBundle = new Bundle();

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.dlg_information));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                dialogModel.setSubText(AppController.getAppContext().getString(StringRes.dialog_description));
            }

            CharSequence actionBtnText = dialogModel.getActionBtnText();
            if (actionBtnText == null || actionBtnText.length() == 0) {
                // The action button defaults to the same OK resource that showOkDialog uses for
                // its positive button.
                dialogModel.setActionBtnText(AppController.getAppContext().getString(StringRes.OK));
            }

            CharSequence negativeBtnText = dialogModel.getNegativeBtnText();
            if (negativeBtnText == null || negativeBtnText.length() == 0) {
                dialogModel.setNegativeBtnText(AppController.getAppContext().getString(StringRes.cancel));
            }

            okCancelBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);

            Intent fragmentIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            fragmentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragmentIntent.putExtra(
                    "fragmentdialogclass",
                    OverlayPopupDialogFragment.class.getName());
            fragmentIntent.putExtra("fragmentarguments", okCancelBundle);
            AppController.getAppContext().startActivity(fragmentIntent);
        }

        /**
         * Show Application Dialog.
         */
        public final void showApplicationDialog(DialogModel dialogModel) {
            // Same defaults and extra key as showAppCompleteDialog, but it names
            // ApplicationDialogFragment as the fragment.
            Bundle applicationBundle = new Bundle();

            CharSequence headerText = dialogModel.getHeaderText();
            if (headerText == null || headerText.length() == 0) {
                dialogModel.setHeaderText(AppController.getAppContext().getString(StringResources.qh_app_name));
            }

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.scan_complete));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                dialogModel.setSubText(AppController.getAppContext().getString(StringRes.application));
            }

            applicationBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);
            Intent applicationIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            applicationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationIntent.putExtra(
                    "fragmentclass",
                    ApplicationDialogFragment.class.getName());
            applicationIntent.putExtra("fragmentarguments", applicationBundle);
            AppController.getAppContext().startActivity(applicationIntent);
        }


        /**
         * Show Description Dialog.
         */
        public final void showDescriptionDialog(DialogModel dialogModel) {
            // Target of show(): title, sub text and positive button get the same defaults as in
            // showOkDialog. It then names OtpDialogFragment under fragmentdialogclass.
            Bundle descriptionBundle = new Bundle();

            CharSequence titleText = dialogModel.getTitleText();
            if (titleText == null || titleText.length() == 0) {
                dialogModel.setTitleText(AppController.getAppContext().getString(StringRes.dlg_information));
            }

            CharSequence subText = dialogModel.getSubText();
            if (subText == null || subText.length() == 0) {
                dialogModel.setSubText(AppController.getAppContext().getString(StringRes.dialog_description));
            }

            CharSequence positiveBtnText = dialogModel.getPositiveBtnText();
            if (positiveBtnText == null || positiveBtnText.length() == 0) {
                dialogModel.setPositiveBtnText(AppController.getAppContext().getString(StringRes.OK));
            }

            descriptionBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);
            Intent descriptionIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            descriptionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            descriptionIntent.putExtra("fragmentdialogclass", OtpDialogFragment.class.getName());
            descriptionIntent.putExtra("fragmentarguments", descriptionBundle);
            AppController.getAppContext().startActivity(descriptionIntent);
        }

        /**
         * Show App Name Dialog.
         */
        public final void showAppNameDialog(DialogModel dialogModel) {

            // Only the header is defaulted. Title, sub text and button texts reach
            // SecureSuccessDialogFragment exactly as the caller set them, nulls included.
            Bundle applicationBundle = new Bundle();

            CharSequence headerText = dialogModel.getHeaderText();
            if (headerText == null || headerText.length() == 0) {
                dialogModel.setHeaderText(AppController.getAppContext().getString(StringResources.qh_app_name));
            }

            applicationBundle.putSerializable(DialogLauncher.DIALOG_TYPE, dialogModel);

            Intent applicationIntent = new Intent(
                    AppController.getAppContext(),
                    TransparentDialogHelperActivity.class);
            applicationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationIntent.putExtra("fragmentclass", SecureSuccessDialogFragment.class.getName());
            applicationIntent.putExtra("fragmentarguments", applicationBundle);
            AppController.getAppContext().startActivity(applicationIntent);
        }

    }


}
