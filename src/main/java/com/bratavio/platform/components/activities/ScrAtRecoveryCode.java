/*
 * Asks for the recovery code and checks it against the value kept in SecretStore under "register".
 * The submit button starts disabled; updateSubmitState enables it only while the input is
 * non-empty. A wrong code clears the field and shows an error toast, and the screen stays open. A
 * correct code opens the password screen in the forgot-password flow, or otherwise the vital info
 * screen with the forgot-security-answers flow, and then finishes. The info text below the input
 * carries one clickable span over its whole length.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.miscapi.SecretCodeChecker;
import com.bratavio.platform.R;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.util.ContentText;
import com.bratavio.platform.util.SecretStore;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtRecoveryCode extends ScrAtBlockFlowActivity 
	implements View.OnClickListener 
{
    Button submitButton;
    EditText codeInput;
    Activity activity;
    /**
     * Mirrors whether the input held text at the last updateSubmitState call.
     */
    boolean codeEntered;
    private TextView infoText;

	// Enables the submit button only while a code has been typed
	static void updateSubmitState(ScrAtRecoveryCode screen)
	{
		// Any character, a space included, counts as entered text, so "   " enables the button.
		if (screen.codeInput.getText().toString().length() > 0)
		{
			UiHelper.enableButton(screen.submitButton);
			screen.codeEntered = true;
		}
		else
		{
			UiHelper.disableButton(screen.submitButton);
			screen.codeEntered = false;
		}
	}
	
	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
			case R.id.btnNext:
			{
		    	SecretStore store = SecretStore.getInstance();
		    	// The stored value is read and decoded first; SecretCodeChecker then compares the
		    	// typed text against it.
		    	String common = SecretStore.read(store, "register");
		    	String actualCode = SecretStore.decode(common, null);
		    	SecretCodeChecker checker = new SecretCodeChecker(actualCode);
		    	String enteredCode = codeInput.getText().toString();
		    	if(!checker.Check(enteredCode))
		    	{
		    		// On a mismatch the field is cleared so the user must type the code again.
		    		codeInput.setText("");
		    		UiHelper.showErrorToast(StringResources.getString(R.string.lbl_enter_correct_recovery_code), Toast.LENGTH_LONG);
		    	}
		    	else
		    	{
		    		String flow = getIntent().getStringExtra("FLOW");
		    		// A missing FLOW extra is handled as null, and the match ignores case, so
		    		// "forgot_password_flow" also selects the password screen.
		    		if((flow != null) && (flow.equalsIgnoreCase("FORGOT_PASSWORD_FLOW")))
		    		{
		    			Intent intent = new Intent(this, ScrGSPassword.class);
		    			// The LoadScreen extra is passed on unchanged to the password screen.
		    			intent.putExtra("LoadScreen", getIntent().getStringExtra("LoadScreen"));
		    			startActivity(intent);
		    		}
		    		else
		    		{
		    			Intent intent = new Intent(this, ScrAtVitalInfo1.class);
		    			intent.putExtra("FLOW", "FORGOT_SECURITY_ANSWERS_FLOW");
		    			startActivity(intent);
		    		}
		    		// Finish runs only after a correct code, so a wrong entry keeps this screen
		    		// open.
		    		finish();
		    	}
			}
			break;
			default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		activity = this;
		setContentView(R.layout.anti_theft_recovery_code);
		// The soft keyboard is kept hidden when the screen first opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setTitle(StringResources.getString(R.string.title_recovery_code));
		
		submitButton = (Button)findViewById(R.id.btnNext);
		submitButton.setText(StringResources.getString(R.string.btn_submit));
		submitButton.setOnClickListener(this);
		// Disabled until text is typed, because nothing has been entered yet.
		UiHelper.disableButton(submitButton);

		codeInput = (EditText)findViewById(R.id.etSecretCode);
		ViewStyler.styleEditText(codeInput);
		codeInput.addTextChangedListener(new RecoveryCodeWatcher(this));
		// The keyboard shows a Done action, which is handled by the editor listener set below.
		codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		codeInput.setOnEditorActionListener(new RecoveryCodeEditorListener(this));
	
		UiHelper.setStyledText(this, R.id.tvInfo1, StringResources.getString(R.string.lbl_forgot_answers_of_sec_quest), R.style.InfoText);
		UiHelper.setStyledText(this, R.id.tvSecretCode, StringResources.getString(R.string.lbl_enter_recovery_code), R.style.EditTextHeading);
		
		infoText = (TextView) findViewById(R.id.tvInfo2);
		SpannableString spansIfo = SpannableString.valueOf(ContentText.getRecoveryCodeInfo());
		final ClickableLinkSpan infoSpan = new ClickableLinkSpan(new LinkClickHandler(this));
		// The span runs from 0 to the full length, so a tap anywhere in the info text reaches the
		// link handler.
		spansIfo.setSpan(infoSpan, 0 , spansIfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		infoText.setText(spansIfo);
		final MovementMethod mm = infoText.getMovementMethod();
		// A span that reacts to taps needs a LinkMovementMethod on the TextView; one is set only
		// if a different one or none is present and links are clickable.
		if (mm == null ||
				!(mm instanceof LinkMovementMethod))
		{
			if (infoText.getLinksClickable())
				infoText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		
                findViewById(R.id.llInfo).setVisibility(View.VISIBLE);

		UiHelper.bindEditorToButton(codeInput, submitButton);
	}
}
