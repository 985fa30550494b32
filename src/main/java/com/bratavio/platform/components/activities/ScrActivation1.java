/*
 * Takes a product key and an activation channel, internet or SMS, then starts ScrActivation2 with
 * the type, mode and key stored in the intent. The mode comes from the launching intent. Mode 3
 * hides the key field, skips key validation and keeps submit enabled. In any other mode, submit
 * stays disabled until the key has exactly the length a ProductKeyWatcher reports. Next or Enter
 * in the key field clicks submit, and an OK result from the next screen is passed back before this
 * one closes.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratavio.core.activation.DeviceState;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.core.ProductKeyWatcher;
import com.bratavio.platform.dialogs.SmsActivationNotifier;
import com.bratavio.platform.ui.AnswerValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

/**
 * A class for handling the UI behavior of activation screen one.
 */
public class ScrActivation1 extends ScrActivationBase implements TextWatcher,
                                                            View.OnClickListener,
                                                            TextView.OnEditorActionListener
{
    private RadioGroup radioGroup;
    private EditText keyField;
    private Button submitButton;
    /**
     * Mode read from the launching intent in onCreate; value 3 hides the key field and keeps
     * submit enabled.
     */
    private int mode;
    /**
     * This is read once from a ProductKeyWatcher built without a field. Only its keyLength value is
     * used here.
     */
    private final int keyLength = new ProductKeyWatcher(null).keyLength;

    @Override
    public void afterTextChanged(Editable s)
    {
        // In mode 3 submit is always enabled. Otherwise only an exact length match enables it, so
        // a key one character short or one character over leaves the button disabled.
        if (mode == 3 || (keyField.getText().length() == keyLength))
        {
            UiHelper.enable(submitButton);
        }
        else
        {
            UiHelper.disable(submitButton);
        }
    }

    /**
     * Only afterTextChanged does any work; TextWatcher requires this method and onTextChanged as
     * well.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode)
        {
            // An OK from the next screen is passed to this screen's caller and this screen closes;
            // other results leave it open.
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activation_base_button:
                {
                    String key = keyField.getText().toString();

                    DeviceState state = DeviceState.getInstance();

                    // The field is hidden in mode 3, so there the key is passed on unchecked.
                    // Otherwise the key must pass both the mode-specific check and the format
                    // check, and a failure shows a message and returns before any intent is built.
                    if (keyField.isShown())
                    {
                        if (!state.isValidKey(key, mode) || !state.isValidKeyFormat(key))
                        {
                            UiHelper.showMessage(getString(R.string.msg_invalid_product_key),
                                                 0);
                            return;
                        }
                    }

                    Intent intent = new Intent(this, ScrActivation2.class);

                    // onCreate checks the internet option by default. Internet sends type 2 and
                    // SMS sends type 1; with nothing checked, no screen starts.
                    switch (radioGroup.getCheckedRadioButtonId())
                    {
                        case R.id.activation1_radio_internet:
                        {
                            ActivationUtils.putType(intent, 2);
                            ActivationUtils.putMode(intent, mode);
                            ActivationUtils.putProductKey(intent, key);
                            startActivityForResult(intent, 0);
                            break;
                        }
                        case R.id.activation1_radio_sms:
                        {
                            // Without SMS support no next screen starts, and a notifier shows two
                            // explanatory strings instead.
                            if (AnswerValidator.isSmsSupported())
                            {
                                ActivationUtils.putType(intent, 1);
                                ActivationUtils.putMode(intent, mode);
                                ActivationUtils.putProductKey(intent, key);
                                startActivityForResult(intent, 0);
                            }
                            else
                            {
                                SmsActivationNotifier.show(this,
                                                           getString(R.string.msg_sms_activation_notification1),
                                                           getString(R.string.msg_sms_activation_notification2));
                            }
                            break;
                        }
                        default:
                            // Do nothing.
                    }
                    break;
                }
            default:
                // Do nothing.
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Mode has to be read before the mode 3 check and the closing afterTextChanged call, since
        // both depend on it.
        mode = ActivationUtils.getMode(getIntent());
        setContentView(R.layout.activation1);

        radioGroup = (RadioGroup) findViewById(R.id.activation1_radio_group);
        radioGroup.check(R.id.activation1_radio_internet);

        keyField = (EditText) findViewById(R.id.activation1_product_key_text);
        // The ProductKeyWatcher is added before this activity, so it is called first on each edit
        // and this activity's afterTextChanged then judges the length.
        keyField.addTextChangedListener(new ProductKeyWatcher(keyField));
        keyField.addTextChangedListener(this);
        keyField.setOnEditorActionListener(this);
        ViewStyler.apply(keyField);

        submitButton = (Button) findViewById(R.id.activation_base_button);
        submitButton.setText(R.string.btn_next);
        UiHelper.bindSubmitState(keyField, submitButton);
        submitButton.setOnClickListener(this);

        RadioButton smsRadio = (RadioButton) findViewById(R.id.activation1_radio_sms);
        ViewStyler.apply(smsRadio);

        RadioButton internetRadio = (RadioButton) findViewById(R.id.activation1_radio_internet);
        ViewStyler.apply(internetRadio);

        if (3 == mode)
        {
            findViewById(R.id.activation1_product_key_title).setVisibility(View.GONE);
            keyField.setVisibility(View.GONE);
        }
        // Called once by hand because no edit has happened yet. This sets the starting state:
        // enabled in mode 3, otherwise disabled unless the field already holds keyLength
        // characters.
        afterTextChanged(keyField.getEditableText());
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean intercepted = false;

        // Accepts the IME Next action, which may come with a null event, or an Enter key going
        // down. The matching key-up is not intercepted, so one Enter press submits once.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
            (actionId == EditorInfo.IME_ACTION_NEXT ||
             (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
        {
            submitButton.performClick();
            // Returning true consumes the action, so the IME does not also move focus on.
            intercepted = true;
        }
        return intercepted;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
