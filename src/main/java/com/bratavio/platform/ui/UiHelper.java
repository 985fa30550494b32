package com.bratavio.platform.ui;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.utils.ToastUtils;

/**
 * Messages and toasts of the classic screens.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /** Shows the message with Toast's duration (0 short, 1 long). */
    public static void showToast(String message, int duration) {
        ToastUtils.showToast(message, duration);
    }

    /** The text for a LicenseChecker status code. */
    public static String getErrorMessage(int status) {
        int id = status == LicenseChecker.STATUS_PIRATED ? R.string.msg_notification_pirated
                : R.string.msg_notification_expired;
        return AppController.getAppContext().getString(id);
    }

    public static String getLicenseStatusMessage(int status) {
        return getErrorMessage(status);
    }

    /** Sets the text of the screen's text view. */
    public static void setText(android.app.Activity screen, int viewId, String text) {
        ((android.widget.TextView) screen.findViewById(viewId)).setText(text);
    }

    public static String messageFor(int status) {
        return getErrorMessage(status);
    }

    public static void showErrorToast(String message, int duration) {
        showToast(message, duration);
    }

    public static void showMessage(String message, int duration) {
        showToast(message, duration);
    }

    /** Tells that this device cannot run the feature. */
    public static void showFeatureUnavailable() {
        showToast(AppController.getAppContext().getString(R.string.gs_msg_FI_not_supported), 0);
    }

    public static void enable(android.view.View view) {
        view.setEnabled(true);
    }

    public static void disable(android.view.View view) {
        view.setEnabled(false);
    }

    /**
     * Call blocking was switched on or off (ScrCbHome). The classic dashboard reads the call
     * blocking state again each time it is shown, so nothing more is held to update here.
     */
    public static void onCallBlockStateChanged() {
    }

    /**
     * SMS scan or anti-spam was switched (ScrAsHome). As with call blocking, the dashboard reads
     * those states again when it is shown.
     */
    public static void refreshLayout() {
    }

    /** Shows "label text" in the screen's text view and gives the view the visibility. */
    public static void showLabeledText(android.app.Activity screen, int viewId, String text, String label, int visibility) {
        android.widget.TextView view = screen.findViewById(viewId);
        view.setText(label + " " + text);
        view.setVisibility(visibility);
    }

    /** Shows "label text" in the screen's text view. */
    public static void setLabeledText(android.app.Activity screen, int viewId, String text, String label) {
        ((android.widget.TextView) screen.findViewById(viewId)).setText(label + " " + text);
    }

    /** A field of a detail screen: "label text", with the visibility. */
    public static void bindField(android.app.Activity screen, int viewId, String text, String label, int visibility) {
        showLabeledText(screen, viewId, text, label, visibility);
    }

    /** The keyboard's next step from the field goes to the submit button. */
    public static void bindSubmitState(android.widget.TextView field, android.widget.Button button) {
        if (field != null) {
            field.setNextFocusDownId(button.getId());
        }
    }

    // The legacy anti-theft screens (ScrAtSettings and its set-up and recovery screens).

    public static void enableButton(android.widget.Button button) {
        button.setEnabled(true);
    }

    public static void disableButton(android.widget.Button button) {
        button.setEnabled(false);
    }

    public static void styleSubmitButton(android.widget.Button button) {
        ViewStyler.styleButton(button);
    }

    public static void applyDefaultStyle(android.widget.Button button) {
        ViewStyler.styleButton(button);
    }

    /** Sets the text of the screen's text view and its text appearance (a style id). */
    public static void setStyledText(android.app.Activity screen, int viewId, String text, int style) {
        android.widget.TextView view = (android.widget.TextView) screen.findViewById(viewId);
        view.setTextAppearance(screen, style);
        view.setText(text);
    }

    public static void setSubtitle(android.app.Activity screen, int viewId, String text, int style) {
        setStyledText(screen, viewId, text, style);
    }

    /** Lets a list take taps or not (the firewall's app list while the firewall is active). */
    public static void setListEnabled(android.widget.ListView list, boolean enabled) {
        list.setEnabled(enabled);
    }

    public static void applyText(android.app.Activity screen, int viewId, String text, int style) {
        setStyledText(screen, viewId, text, style);
    }

    public static void setTitleText(android.app.Activity screen, int viewId, String text, int style) {
        setStyledText(screen, viewId, text, style);
    }

    public static void bindSubmitButton(android.widget.TextView field, android.widget.Button button) {
        bindSubmitState(field, button);
    }

    public static void linkFieldToButton(android.widget.TextView field, android.widget.Button button) {
        bindSubmitState(field, button);
    }

    public static void bindEditorToButton(android.widget.TextView field, android.widget.Button button) {
        bindSubmitState(field, button);
    }

    public static void linkFocus(android.widget.TextView field, android.widget.Button button) {
        bindSubmitState(field, button);
    }

    public static void updateNextButton(android.widget.TextView field, android.widget.Button button) {
        bindSubmitState(field, button);
    }

    public static void setMaxLength(android.widget.TextView field, int maxLength) {
        field.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(maxLength)});
    }

    /** One line that scrolls sideways; the text is left as it is (no change event). */
    public static void setSingleLineInput(android.widget.TextView field) {
        field.setMaxLines(1);
        field.setHorizontallyScrolling(true);
    }

    /** Offers the phone numbers of the contacts as the field is typed in. */
    public static void setupNumberSuggestions(android.app.Activity screen, android.widget.AutoCompleteTextView field) {
        java.util.ArrayList<String> numbers = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = screen.getContentResolver().query(
                android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // No contacts permission: no suggestions.
        }
        field.setAdapter(new android.widget.ArrayAdapter<>(screen, android.R.layout.simple_dropdown_item_1line, numbers));
    }

    public static void launch(android.content.Context context, Class<?> screen) {
        com.bratavio.platform.common.ActivityLauncher.startScreen(context, screen);
    }

    public static void launchScreen(android.content.Context context, Class<?> screen) {
        launch(context, screen);
    }

    public static void startActivity(android.content.Context context, Class<?> screen) {
        launch(context, screen);
    }

    /** Told when blocking on a SIM change is turned on: what it will do. */
    public static void showEnableWarning() {
        showToast(AppController.getAppContext().getString(R.string.list_use_secret_code_to_unlock_enabled), 1);
    }

    /** The user reset the secret code or the answers on the block screen: the phone is unblocked. */
    public static void resetState() {
        android.content.Context context = AppController.getAppContext();
        context.startService(new android.content.Intent(context,
                com.bratavio.platform.components.services.UnlockPhoneService.class));
    }

    public static void showOkDialog() {
        resetState();
    }

    /**
     * The classic dashboard's licence panel: the phone dashboard's status (DashboardStatusHelper)
     * under the panel's codes: 2000 opens activation, 2001/2002 the trial-to-registered screen,
     * 2004 (restricted, pirated) opens nothing, 2005 the scan settings. Null when no status shows.
     */
    public static StatusInfo getStatusInfo() {
        com.bratavio.core.DashboardStatusHelper helper = new com.bratavio.core.DashboardStatusHelper();
        com.bratavio.core.DashboardStatusData data = helper.resolveStatus(com.bratavio.core.FeatureCheck.getStatusFlags());
        com.bratavio.core.TextPair text = helper.buildStatusText(data);
        if (text == null) {
            return null;
        }
        int code;
        switch (data.getStatusCode()) {
            case 1:
            case 2:
                code = 2004;
                break;
            case 3:
                code = 2005;
                break;
            case 5:
                code = 2002;
                break;
            case 11:
            case 13:
                code = 2001;
                break;
            default:
                code = 2000;
        }
        StatusInfo info = new StatusInfo();
        info.statusCode = String.valueOf(code);
        info.iconId = String.valueOf(R.drawable.ic_alert_icon);
        info.topText = String.valueOf(text.getFirst());
        info.centerText = "";
        info.bottomText = String.valueOf(text.getSecond());
        return info;
    }

    private static Runnable pendingAction;

    /** The action a status left waiting (status 2006); the classic panel's statuses leave none. */
    public static Runnable getPendingAction() {
        return pendingAction;
    }

    public static void runAction(Runnable action, int mode) {
        if (action != null) {
            action.run();
        }
    }

    /** The status screens read the state again when they show; nothing is drawn from here. */
    public static void refreshStatus() {
    }
}
