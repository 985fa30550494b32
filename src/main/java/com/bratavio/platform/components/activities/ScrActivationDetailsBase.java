/*
 * Collects a name, an email address typed twice, and either a message recipient (type 1) or a
 * mobile number (type 2), prefilled from intent extras. onCreate reads mode, type and the extras
 * into an ActivationInfo, inflates activation2 inside the base frame and shows the recipient or
 * number field by type. onClick checks the fields in a fixed order and stops at the first failure
 * with a message. When every check passes, it locks the fields through ButtonStateManager,
 * rebuilds activationInfo, sets recipient and calls the subclass's submit. Destroying the screen
 * clears ActivationSession.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationSession;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.activation.ButtonStateManager;
import com.bratavio.platform.ui.AnswerValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.regex.Pattern;

/**
 * Base screen for entering the activation details.
 */
public abstract class ScrActivationDetailsBase extends ScrActivationBase implements View.OnClickListener
{
    /**
     * The activation mode passed in the intent.
     */
    protected int mode;

    /**
     * Stores the current activation type.
     */
    protected int type;

    /**
     * The activation information provided by user.
     */
    protected ActivationInfo activationInfo;

    /**
     * Stores the user identifier for this session.
     */
    protected String userIdentifier;

    /**
     * Stores the message recipient for this session.
     * <p>
     * Note: This is set on submit, right before {@link #submit()} is called.
     */
    protected String recipient;

    private EditText recipientField, nameField, numberField;
    private Button submitButton;
    private ButtonStateManager buttonStateManager;
    private AnswerValidator validator;
    EditText email1Field;
    EditText email2Field;

    ClipboardManager clipboardManager;

    private View.OnLongClickListener fieldLongClickListener = new FieldLongClickListener(this);

    private View.OnFocusChangeListener email1FocusListener = new Email1FocusListener(this);
    private View.OnFocusChangeListener email2FocusListener = new Email2FocusListener(this);

    /**
     * Validates the name, if it's not valid it throws the corresponding exception.
     */
    private void validateName()
    {
        // Accepts only characters that Character counts as letters or whitespace, so accented
        // letters pass while digits, apostrophes and hyphens throw. Only an empty string counts as
        // empty, so a name of spaces alone passes.
        String username = nameField.getText().toString();
        int length = username.length();
        if (length <= 0)
        {
            // The exception message is the text the user sees, because onClick catches it and
            // shows it.
            throw new IllegalArgumentException(getString(R.string.msg_registration_name_empty));
        }
        for (int i = 0; i < length; i++)
        {
            char item = username.charAt(i);
            if (!(Character.isLetter(item) || Character.isWhitespace(item)))
            {
                throw new IllegalArgumentException(getString(R.string.msg_registration_name_invalid));
            }
        }
    }

    /**
     * Handles the submit button click from this screen.
     */
    protected abstract void submit();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // This tests the request code, not the result code: any return from a screen started with
        // 13 or 14 finishes this one with OK.
        switch (requestCode)
        {
            case 13:
            case 14:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                // Do nothing.
        }
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activation_base_button:
            {
                try
                {
                    // Checks run in screen order: recipient, name, number, email, then the email
                    // match. The first failure throws, so nothing after it is checked and the
                    // fields are not locked.
                    String recipient = recipientField.getText().toString();

                    // The recipient is checked only when visible, which onCreate arranges for type
                    // 1; a value containing letters, such as 12ab, fails isGlobalPhoneNumber.
                    if (recipientField.getVisibility() == View.VISIBLE)
                    {
                        if (recipient.length() <= 0)
                        {
                            throw new IllegalArgumentException(getString(R.string.msg_registration_recipient_empty));
                        }
                        if (!(PhoneNumberUtils.isGlobalPhoneNumber(recipient)))
                        {
                            throw new IllegalArgumentException(getString(R.string.msg_registration_recipient_invalid));
                        }
                    }

                    validateName();

                    String number = numberField.getText().toString();

                    // The number is checked only when visible, which onCreate arranges for type 2.
                    if (numberField.getVisibility() == View.VISIBLE)
                    {
                        if (number.length() <= 0)
                        {
                            throw new IllegalArgumentException(getString(R.string.msg_registration_number_empty));
                        }
                        if (!(PhoneNumberUtils.isGlobalPhoneNumber(number)))
                        {
                            throw new IllegalArgumentException(getString(R.string.msg_registration_number_invalid));
                        }
                    }

                    // The email is trimmed first, so spaces around it affect neither the pattern
                    // nor the match.
                    String email = email1Field.getText().toString().trim();
                    if (email.length() <= 0)
                    {
                        throw new IllegalArgumentException(getString(R.string.msg_registration_email_empty));
                    }
                    AnswerValidator currentValidator = validator;
                    if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                            .matcher(email).matches())
                    {
                        throw new IllegalArgumentException(getString(R.string.msg_registration_email_invalid));
                    }
                    // Both fields are trimmed before comparing, so the copies may differ only in
                    // surrounding spaces.
                    if (!email1Field.getText().toString().trim().equals(email2Field.getText().toString().trim()))
                    {
                        throw new IllegalArgumentException(getString(R.string.msg_registration_email_no_match));
                    }
                    // Locking happens only after every check passes, so a rejected form stays
                    // editable.
                    buttonStateManager.lockFields();
                    // The product key comes from the intent's ActivationInfo and the rest from the
                    // fields; a hidden number field still holds the text that onCreate set from
                    // the intent.
                    String key = activationInfo.getProductKey();
                    String name = nameField.getText().toString();
                    String mobileNumber = numberField.getText().toString();
                    email = email1Field.getText().toString().trim();
                    activationInfo = new ActivationInfo(key, name, mobileNumber, email);
                    this.recipient = recipientField.getText().toString();
                    submit();
                }
                catch (IllegalArgumentException exception)
                {
                    // An IllegalArgumentException from submit() is caught here too and shown the
                    // same way as a validation message.
                    UiHelper.showMessage(exception.getMessage(), 0);
                }
                break;
            }
            default:
                // Do nothing.
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        Intent intent = getIntent();
        mode = ActivationUtils.getMode(intent);
        type = ActivationUtils.getType(intent);
        // An absent extra gives null, which goes into ActivationInfo and later into setText, which
        // shows null as empty text.
        String productKey = intent.getStringExtra("product_key");
        String userName = intent.getStringExtra("user_name");
        String mobileNumber = intent.getStringExtra("mobile_number");
        String emailId = intent.getStringExtra("email_address");
        activationInfo = new ActivationInfo(productKey, userName, mobileNumber, emailId);
        userIdentifier = intent.getStringExtra("user_identifier");
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The base class puts activation2 inside its shared frame, so the submit button looked up
        // next is the frame's own button.
        setContentView(R.layout.activation2);
        submitButton = (Button) findViewById(R.id.activation_base_button);
        submitButton.setText(R.string.btn_submit);
        submitButton.setOnClickListener(this);

        recipientField = (EditText) findViewById(R.id.activation2_recipient);
        nameField = (EditText) findViewById(R.id.activation2_name);
        numberField = (EditText) findViewById(R.id.activation2_number);
        email1Field = (EditText) findViewById(R.id.activation2_email1);
        email1Field.setOnLongClickListener(fieldLongClickListener);
        email1Field.setOnFocusChangeListener(email1FocusListener);

        email2Field = (EditText) findViewById(R.id.activation2_email2);
        email2Field.setOnLongClickListener(fieldLongClickListener);
        email2Field.setOnFocusChangeListener(email2FocusListener);
        UiHelper.bindSubmitState(email2Field, submitButton);

        ViewStyler.apply(recipientField);
        ViewStyler.apply(nameField);
        ViewStyler.apply(numberField);
        ViewStyler.apply(email1Field);
        ViewStyler.apply(email2Field);

        validator = AnswerValidator.getInstance();

        // fields lists the visible inputs in screen order for ButtonStateManager. A type other
        // than 1 or 2 leaves all four entries null and shows neither optional field.
        TextView[] fields = new TextView[4];
        if (type == 1)
        {
            findViewById(R.id.activation2_recipient_title).setVisibility(View.VISIBLE);
            recipientField.setVisibility(View.VISIBLE);
            fields[0] = recipientField;
            fields[1] = nameField;
            fields[2] = email1Field;
            fields[3] = email2Field;
        }
        else if (type == 2)
        {
            findViewById(R.id.activation2_number_title).setVisibility(View.VISIBLE);
            numberField.setVisibility(View.VISIBLE);
            fields[0] = nameField;
            fields[1] = numberField;
            fields[2] = email1Field;
            fields[3] = email2Field;
        }
        buttonStateManager = new ButtonStateManager(submitButton, fields);

        // Both email fields get the same address, so an unedited prefilled form passes the match
        // check.
        nameField.setText(activationInfo.getUserName());
        numberField.setText(activationInfo.getMobileNumber());
        email1Field.setText(activationInfo.getEmailAddress());
        email2Field.setText(activationInfo.getEmailAddress());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The session is cleared every time this screen is destroyed, including when it is
        // recreated after a configuration change.
        ActivationSession.setSession(null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state)
    {
        // buttonStateManager already exists here, because onCreate, which builds it, always runs
        // before onRestoreInstanceState; restore runs before super applies the saved view state.
        buttonStateManager.restore();

        super.onRestoreInstanceState(state);
    }
}
