/*
 * Lets the user edit the phone numbers stored in AntiTheftConfig, in one of two modes chosen by an
 * intent extra: two numbers for SIM-change notifications, or a single number shown on the blocked
 * device. Each slot has a pair of label views (contact name and number) and an editable
 * AutoCompleteTextView. showNumberOneInput and showNumberTwoInput switch a slot from its labels to
 * its input, and revertToLabels switches back when Back is pressed. Numbers picked from contacts
 * arrive in onNumberPicked and are kept in override fields, which take precedence over the stored
 * settings. updateSaveButtonState decides whether Save is enabled, and saveSimChangeNumbers or
 * saveBlockedDeviceNumber writes the chosen numbers back to the settings.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.core.util.NumberUtils;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.common.ContactPickListener;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.ui.NumberValidationError;
import com.bratavio.platform.ui.PhoneNumberValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtSimChgNotification extends Activity implements ContactPickListener {
    ActivityLauncher launcher;
    Button btnSave;
    /**
     * Holds the last combined validity computed by updateSaveButtonState and matches the enabled
     * state that method gives the save button.
     */
    boolean canSave;
    AutoCompleteTextView numberOneInput;
    AutoCompleteTextView numberTwoInput;
    AntiTheftConfig settings;
    /**
     * A number picked from contacts for slot one. While it is non-null it is shown and saved in
     * place of the stored setting. The save methods clear it when they read slot one from a
     * visible input.
     */
    String numberOneOverride = null;
    String numberTwoOverride = null;
    /**
     * Says which slot a contact pick belongs to. onNumberPicked reads it to decide which override
     * and input to fill, and updateFieldTexts reads it to decide which views to refresh.
     */
    ContactSlot contactSlot;
    /**
     * The value of this intent extra must be one of the two ScreenMode names. onCreate compares it
     * by string to set screenMode.
     */
    private String screenExtraKey = "CURRENT_SCREEN";
    ScreenMode screenMode;
    /**
     * Set by onNumberPicked so that the next updateFieldTexts call refreshes only the picked slot.
     * updateFieldTexts resets it when it consumes it.
     */
    private boolean skipNextRefresh;
    TextView contactNameOne;
    TextView contactNumberOne;
    TextView contactNameTwo;
    TextView contactNumberTwo;

    /**
     * Works out each slot's number as the override if one is set, otherwise the stored setting,
     * and looks up a contact name for it. It then writes both to the label views and to the input.
     * For example, with a stored number "111" and an override "222", slot one shows "222". In
     * blocked-device mode, slot two's name and number stay null, and its views receive null text.
     */
    final void updateFieldTexts() {
        String name1 = null;
        String number1 = null;
        String name2 = null;
        String number2 = null;
        if (screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            if (numberOneOverride == null) {
                number1 = settings.getSimChangeNumberOne();
            } else {
                number1 = numberOneOverride;
            }
            name1 = LabelResolver.getContactName(number1);
            if (numberTwoOverride == null) {
                number2 = settings.getSimChangeNumberTwo();
            } else {
                number2 = numberTwoOverride;
            }
            name2 = LabelResolver.getContactName(number2);
        } else if (screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            if (numberOneOverride == null) {
                number1 = settings.getBlockedDeviceNumber();
            } else {
                number1 = numberOneOverride;
            }
            name1 = LabelResolver.getContactName(number1);
        }
        // After a contact pick only the slot that was picked is refreshed
        if (skipNextRefresh) {
            // The flag is cleared before it is applied, so only this single call is restricted to
            // one slot.
            skipNextRefresh = false;
            if (contactSlot == ContactSlot.CONTACT_ONE) {
                contactNameOne.setText(name1);
                contactNumberOne.setText(number1);
                numberOneInput.setText(number1);
            } else if (contactSlot == ContactSlot.CONTACT_TWO) {
                contactNameTwo.setText(name2);
                contactNumberTwo.setText(number2);
                numberTwoInput.setText(number2);
            }
        } else {
            contactNameOne.setText(name1);
            contactNumberOne.setText(number1);
            numberOneInput.setText(number1);
            contactNameTwo.setText(name2);
            contactNumberTwo.setText(number2);
            numberTwoInput.setText(number2);
        }
    }

    /**
     * Styling, hint and number suggestions shared by both number inputs.
     */
    private void setupNumberField(AutoCompleteTextView field) {
        ViewStyler.styleEditText(field);
        field.setHint(StringResources.getString(R.string.lbl_to));
        field.setTextAppearance(this, R.style.EditFieldText);
        UiHelper.setupNumberSuggestions(this, field);
    }

    private void bindEnterKey(EditText field) {
        field.setOnEditorActionListener(new NumberEditorActionListener(this, field));
    }

    /**
     * Switches slot one to editing. The input is filled from the stored setting for the current
     * mode, not from a picked override, and the two labels are removed from the layout.
     */
    static void showNumberOneInput(ScrAtSimChgNotification notification) {
        notification.numberOneInput.setVisibility(View.VISIBLE);
        if (notification.screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            notification.numberOneInput.setText(notification.settings.getBlockedDeviceNumber());
        } else if (notification.screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            notification.numberOneInput.setText(notification.settings.getSimChangeNumberOne());
        }
        notification.contactNameOne.setVisibility(View.GONE);
        notification.contactNumberOne.setVisibility(View.GONE);
    }

    private void watchTextChanges(AutoCompleteTextView field) {
        field.addTextChangedListener(new NumberTextWatcher(this));
    }

    /**
     * In blocked-device mode, slot two's text is left as it was, and only the visibility changes
     * are made.
     */
    static void showNumberTwoInput(ScrAtSimChgNotification notification) {
        if (notification.screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            notification.numberTwoInput.setText(notification.settings.getSimChangeNumberTwo());
        }
        notification.numberTwoInput.setVisibility(View.VISIBLE);
        notification.contactNameTwo.setVisibility(View.GONE);
        notification.contactNumberTwo.setVisibility(View.GONE);
    }

    /**
     * Visibility 0 is View.VISIBLE. If either input is open, both inputs become INVISIBLE (they
     * keep their layout space but their text is not cleared) and all four labels are shown again.
     * Returning true tells onKeyDown that the Back press was used to close the inputs.
     */
    final boolean revertToLabels() {
        boolean result = false;
        if (numberOneInput.getVisibility() == 0 || numberTwoInput.getVisibility() == 0) {
            numberOneInput.setVisibility(View.INVISIBLE);
            numberTwoInput.setVisibility(View.INVISIBLE);
            contactNameOne.setVisibility(View.VISIBLE);
            contactNameTwo.setVisibility(View.VISIBLE);
            contactNumberOne.setVisibility(View.VISIBLE);
            contactNumberTwo.setVisibility(View.VISIBLE);
            result = true;
        }
        return result;
    }

    // Stores both notification numbers; refuses when they are the same
    static boolean saveSimChangeNumbers(ScrAtSimChgNotification notification) {
        String numberOne;
        if (notification.numberOneInput.getVisibility() == 0) {
            numberOne = notification.numberOneInput.getText().toString().trim();
            notification.numberOneOverride = null;
        } else if (notification.numberOneOverride == null) {
            numberOne = notification.settings.getSimChangeNumberOne();
        } else {
            numberOne = notification.numberOneOverride;
        }
        String numberTwo;
        if (notification.numberTwoInput.getVisibility() == 0) {
            numberTwo = notification.numberTwoInput.getText().toString().trim();
            notification.numberTwoOverride = null;
        } else if (notification.numberTwoOverride == null) {
            numberTwo = notification.settings.getSimChangeNumberTwo();
        } else {
            numberTwo = notification.numberTwoOverride;
        }
        boolean saved;
        if (NumberUtils.isSameNumber(numberOne, numberTwo)) {
            UiHelper.showToast(StringResources.getString(R.string.msg_same_numbers), 0);
            saved = false;
        } else {
            notification.settings.setSimChangeNumberOne(numberOne);
            notification.settings.setSimChangeNumberTwo(numberTwo);
            saved = true;
        }
        return saved;
    }

    /**
     * Blocked-device mode uses only slot one: the trimmed visible input, or the override as it
     * stands when the input is hidden.
     */
    static void saveBlockedDeviceNumber(ScrAtSimChgNotification notification) {
        String number;
        if (notification.numberOneInput.getVisibility() == 0) {
            number = notification.numberOneInput.getText().toString().trim();
            notification.numberOneOverride = null;
        } else {
            number = notification.numberOneOverride;
        }
        notification.settings.setBlockedDeviceNumber(number);
    }

    /**
     * A visible input is checked with PhoneNumberValidator. A hidden slot counts as valid when its
     * stored number is non-null and non-empty. In blocked-device mode, numberOneValid alone
     * decides the result. In two-number mode, both flags must end up true.
     */
    static void updateSaveButtonState(ScrAtSimChgNotification notification) {
        NumberValidationError validationResult = NumberValidationError.NONE;
        boolean numberOneValid;
        if (notification.numberOneInput.getVisibility() == 0) {
            String number = notification.numberOneInput.getText().toString();
            PhoneNumberValidator.getInstance();
            if (PhoneNumberValidator.validate(number).equals(NumberValidationError.NONE)) {
                numberOneValid = true;
            } else {
                numberOneValid = false;
            }
        } else {
            String number = notification.screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN
                    ? notification.settings.getBlockedDeviceNumber()
                    : notification.settings.getSimChangeNumberOne();
            if (number != null && !number.equals("")) {
                numberOneValid = true;
            } else {
                numberOneValid = false;
            }
        }
        boolean numberTwoValid;
        if (notification.numberTwoInput.getVisibility() == 0) {
            String number = notification.numberTwoInput.getText().toString();
            PhoneNumberValidator.getInstance();
            if (PhoneNumberValidator.validate(number).equals(NumberValidationError.NONE)) {
                numberTwoValid = true;
            } else {
                numberTwoValid = false;
            }
        } else {
            // Slot two's stored number is read in every mode, but its result is only used outside
            // blocked-device mode.
            String number = notification.settings.getSimChangeNumberTwo();
            if (number != null && !number.equals("")) {
                numberTwoValid = true;
            } else {
                numberTwoValid = false;
            }
        }
        // With two numbers an empty field counts as valid when the other one is valid
        if (notification.screenMode != ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            // These emptiness checks read the input text whether or not the input is visible. A
            // hidden input still holds whatever updateFieldTexts last put in it. Example: slot one
            // is valid and input two is empty, so slot two is treated as valid and Save is
            // enabled. If both are empty, neither rule can set its flag.
            if (numberOneValid && notification.numberTwoInput.getText().toString().equals("")) {
                numberTwoValid = true;
            }
            if (numberTwoValid && notification.numberOneInput.getText().toString().equals("")) {
                numberOneValid = true;
            }
            // The combined result is folded into numberOneValid, so the lines below need only one
            // flag for both modes.
            if (numberOneValid && numberTwoValid) {
                numberOneValid = true;
            } else {
                numberOneValid = false;
            }
        }
        notification.canSave = numberOneValid;
        if (notification.canSave) {
            UiHelper.enableButton(notification.btnSave);
        } else {
            UiHelper.disableButton(notification.btnSave);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra decides screenMode. Every later mode branch in this method and in the helpers
        // depends on it.
        String receivedKey = getIntent().getStringExtra(screenExtraKey);
        if (receivedKey.equals("NUMBER_ON_BLOCKED_DEVICE_SCREEN")) {
            screenMode = ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN;
        } else if (receivedKey.equals("NUMBERS_FOR_SIM_CHANGE_NOTIFICATION")) {
            screenMode = ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION;
        }
        setContentView(R.layout.anti_theft_sim_chg_notif);
        launcher = ActivityLauncher.getInstance();
        settings = AntiTheftConfig.getInstance();
        if (screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            setTitle(StringResources.getString(R.string.title_sim_chg_notification));
        } else if (screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            setTitle(StringResources.getString(R.string.title_number_on_blocked_device));
        }
        btnSave = (Button) findViewById(R.id.btnNext);
        btnSave.setText(StringResources.getString(R.string.btn_save));
        btnSave.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        // Save starts disabled and is enabled only by the validation paths or by a contact pick.
        UiHelper.disableButton(btnSave);
        Button contactBtn = (Button) findViewById(R.id.btnContact1);
        contactBtn.setBackgroundDrawable(ViewStyler.getContactButtonBackground());
        contactBtn.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        if (screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            Button contactBtn2 = (Button) findViewById(R.id.btnContact2);
            contactBtn2.setBackgroundDrawable(ViewStyler.getContactButtonBackground());
            contactBtn2.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        }
        contactNameOne = (TextView) findViewById(R.id.tvContactName1);
        contactNameOne.setTextAppearance(this, R.style.ListItemHeading);
        contactNumberOne = (TextView) findViewById(R.id.tvContactNumber1);
        contactNumberOne.setTextAppearance(this, R.style.ListItemSubHeading);
        contactNameTwo = (TextView) findViewById(R.id.tvContactName2);
        contactNameTwo.setTextAppearance(this, R.style.ListItemHeading);
        contactNumberTwo = (TextView) findViewById(R.id.tvContactNumber2);
        contactNumberTwo.setTextAppearance(this, R.style.ListItemSubHeading);
        numberOneInput = (AutoCompleteTextView) findViewById(R.id.acVNoOne);
        setupNumberField(numberOneInput);
        bindEnterKey(numberOneInput);
        numberTwoInput = (AutoCompleteTextView) findViewById(R.id.acVNoTwo);
        setupNumberField(numberTwoInput);
        bindEnterKey(numberTwoInput);
        UiHelper.linkFieldToButton(numberOneInput, btnSave);
        if (screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            // 6 is EditorInfo.IME_ACTION_DONE.
            numberOneInput.setImeOptions(6);
        } else {
            numberOneInput.setImeOptions(6);
            numberTwoInput.setImeOptions(6);
        }
        // The views must be looked up before this call because it writes to all six of them. The
        // text watchers are attached afterwards, so this initial fill does not reach
        // NumberTextWatcher.
        updateFieldTexts();
        watchTextChanges(numberOneInput);
        watchTextChanges(numberTwoInput);
        findViewById(R.id.rlOne).setOnClickListener(new RowClickListener(this, (byte) 0));
        RelativeLayout row2 = (RelativeLayout) findViewById(R.id.rlTwo);
        if (screenMode == ScreenMode.NUMBERS_FOR_SIM_CHANGE_NOTIFICATION) {
            row2.setOnClickListener(new RowClickListener(this, (byte) 0));
        } else if (screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
            // Blocked-device mode uses one slot, so slot two's container and its separator are
            // removed from the layout, and its row gets no click listener.
            findViewById(R.id.llTwo).setVisibility(View.GONE);
            findViewById(R.id.seperator2).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity is passed as the ContactPickListener, so a picked number is delivered to
        // onNumberPicked.
        ActivityLauncher.handleContactPickResult(requestCode, resultCode, data, this, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. When an input is open, Back closes the inputs and disables
        // Save instead of leaving the screen. In every other case the default handling runs.
        if (keyCode != 4 || !revertToLabels()) {
            return super.onKeyDown(keyCode, event);
        }
        UiHelper.disableButton(btnSave);
        return true;
    }

    @Override
    public final void onNumberPicked(String numberPicked) {
        // Null or empty picks are ignored, which leaves the overrides and Save untouched.
        if (numberPicked != null && !numberPicked.equals("")) {
            skipNextRefresh = true;
            if (contactSlot == ContactSlot.CONTACT_ONE) {
                numberOneOverride = numberPicked;
                numberOneInput.setText(numberPicked);
                numberOneInput.requestFocus();
            } else if (contactSlot == ContactSlot.CONTACT_TWO) {
                numberTwoOverride = numberPicked;
                numberTwoInput.setText(numberPicked);
                numberTwoInput.requestFocus();
            }
            updateFieldTexts();
            // After the single-slot refresh, Save is enabled if either label shows a number,
            // without running the validator.
            if (contactNumberOne.getText().equals("") && contactNumberTwo.getText().equals("")) {
                UiHelper.disableButton(btnSave);
            } else {
                UiHelper.enableButton(btnSave);
            }
        }
    }
}
