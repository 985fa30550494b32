/*
 * Setup step that asks for one phone number, either typed or picked from contacts, and saves it as
 * the first SIM-change notification number and as the blocked-device number. The Save button
 * starts disabled, and validateNumber gives the typed text's validity from PhoneNumberValidator.
 * On save, the number and the default block-screen message are written between beginSetup and
 * completeSetup. An event is then tracked, the status is refreshed, and the settings screen and a
 * dialog are shown before this step finishes.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.bratavio.core.EventTracker;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.common.ContactPickListener;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.NumberValidationError;
import com.bratavio.platform.ui.PhoneNumberValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtVitalInfo extends Activity implements View.OnClickListener, ContactPickListener {
    Button btnNext;
    AutoCompleteTextView blockedNumberInput;
    private ActivityLauncher launcher;
    private AntiTheftConfig settings;
    private PickTarget pickTarget;
    /**
     * Set by validateNumber to the last validation result.
     */
    boolean validNumber;

    static boolean validateNumber(ScrAtVitalInfo info) {
        // The flag starts true and is set false only when the validator reports an error other
        // than NONE.
        info.validNumber = true;
        String number = info.blockedNumberInput.getText().toString();
        PhoneNumberValidator.getInstance();
        if (!PhoneNumberValidator.validate(number).equals(NumberValidationError.NONE)) {
            info.validNumber = false;
        }
        return info.validNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = ActivityLauncher.getInstance();
        settings = AntiTheftConfig.getInstance();
        // 1 is Window.FEATURE_NO_TITLE. Android requires features to be requested before
        // setContentView, and a custom two-text title is shown in its place.
        requestWindowFeature(1);
        setContentView(R.layout.antitheft_vitalinfo);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN.
        getWindow().setSoftInputMode(3);
        findViewById(R.id.twoTextCustomTitle).setVisibility(View.VISIBLE);
        UiHelper.setStyledText(this, R.id.tvTitle, StringResources.getString(R.string.lbl_step3), R.style.WhiteBodyText);
        UiHelper.setStyledText(this, R.id.tvRightTitle, StringResources.getString(R.string.lbl_mandatory_info), R.style.WhiteBodyText);
        Button contactBtn = (Button) findViewById(R.id.btnContactOnBlockedDev);
        contactBtn.setBackgroundDrawable(ViewStyler.getContactButtonBackground());
        contactBtn.setOnClickListener(this);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setText(StringResources.getString(R.string.btn_save));
        btnNext.setOnClickListener(this);
        // Stays disabled until the number passes validation.
        UiHelper.disableButton(btnNext);
        blockedNumberInput = (AutoCompleteTextView) findViewById(R.id.acVNoOnBlockedDev);
        ViewStyler.styleEditText(blockedNumberInput);
        blockedNumberInput.setHint(StringResources.getString(R.string.lbl_to));
        blockedNumberInput.setTextAppearance(this, R.style.EditFieldText);
        blockedNumberInput.addTextChangedListener(new VitalInfoTextWatcher(this));
        // 6 is EditorInfo.IME_ACTION_DONE.
        blockedNumberInput.setImeOptions(6);
        blockedNumberInput.setOnEditorActionListener(new VitalInfoEditorActionListener(this));
        UiHelper.setupNumberSuggestions(this, blockedNumberInput);
        UiHelper.setStyledText(this, R.id.tvSetNumber, StringResources.getString(R.string.lbl_alternate_number), R.style.BoldHeadingText);
        UiHelper.setStyledText(this, R.id.tvNoToBeDisplayed, StringResources.getString(R.string.lbl_displayed_on_blocked_dev), R.style.WhiteNormal13);
        UiHelper.linkFieldToButton(blockedNumberInput, btnNext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Cancelled picks are ignored. Request code 16 is not passed on as a contact pick.
            case RESULT_OK:
                if (requestCode != 16) {
                    ActivityLauncher.handleContactPickResult(requestCode, resultCode, data, this, this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the contact button and Save are registered with this listener, so the cast
            // holds. Any exception thrown by the handlers below is swallowed.
            switch (((Button) v).getId()) {
                case R.id.btnContactOnBlockedDev:
                    // pickTarget is recorded before the picker opens, because onNumberPicked
                    // ignores results unless it is CONTACT_BLOCK_MSG.
                    pickTarget = PickTarget.CONTACT_BLOCK_MSG;
                    ActivityLauncher.pickContact(this);
                    return;
                case R.id.btnNext:
                    // The same trimmed number becomes both the first SIM-change number and the
                    // blocked-device number. The second SIM-change number is not set here.
                    String number = blockedNumberInput.getText().toString().trim();
                    // The three setters run between beginSetup and completeSetup.
                    settings.beginSetup();
                    settings.setSimChangeNumberOne(number);
                    settings.setBlockedDeviceNumber(number);
                    settings.setBlockScreenMessage(StringResources.getString(R.string.msg_at_default_block_screen_message));
                    settings.completeSetup();
                    EventTracker.getInstance().trackEvent(2);
                    UiHelper.refreshStatus();
                    ActivityLauncher.startScreen(this, ScrAtSettings.class);
                    DialogManager.show(this, 20);
                    // finish after starting settings removes this setup step from the back stack.
                    finish();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNumberPicked(String numberPicked) {
        // The picked value is written as it is, including null or empty, and the input is looked
        // up again by its id.
        if (pickTarget == PickTarget.CONTACT_BLOCK_MSG) {
            ((AutoCompleteTextView) findViewById(R.id.acVNoOnBlockedDev)).setText(numberPicked);
        }
    }
}
