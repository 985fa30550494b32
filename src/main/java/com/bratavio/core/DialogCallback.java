package com.bratavio.core;

/**
 * Button callbacks of the app's dialogs (a DialogModel carries one): the OK (positive) button, the
 * action button and the negative (cancel) button, and the dialog's dismissal. An implementer
 * overrides what its dialog has.
 */
public interface DialogCallback {
    default void onOkButtonClick() {
    }

    default void onActionButtonClick() {
    }

    default void onNegativeButtonClick() {
    }

    default void onDismiss() {
    }
}
