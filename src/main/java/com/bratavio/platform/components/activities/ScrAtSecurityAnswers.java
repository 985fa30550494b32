/*
 * Asks the two security questions whose indices are stored in AntiTheftConfig and checks the typed
 * answers against the stored ones. Answers that do not match open ScrAtInvalidAnswers for a result
 * and clear both fields. The result RESULT_CANCELED closes this screen and RESULT_OK puts focus
 * back on the first field. Matching answers start ScrAtVitalInfo1 with FLOW set to
 * FORGOT_CODE_FLOW and close this screen. validateAnswers also sets each field's keyboard action
 * according to whether the other field is filled.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.InputError;
import com.bratavio.platform.ui.InputValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtSecurityAnswers extends ScrAtBlockFlowActivity implements View.OnClickListener {

	EditText answer1Field;
	EditText answer2Field;
	Button nextButton;
	boolean answersValid;
	String[] questions;
	private AntiTheftConfig settings;
	
	public ScrAtSecurityAnswers() {
		// The question texts are loaded in the constructor, before onCreate picks two of them by
		// their stored indices.
		questions = StringResources.getSecurityQuestions();
	}
	
	private void setupAnswerField(EditText edittextView) {
		ViewStyler.styleEditText(edittextView);
		edittextView.setTextAppearance(this, R.style.EditFieldText);
		edittextView.setHint(R.string.lbl_answer);
		edittextView.addTextChangedListener(new AnswerTextWatcher(this));
	}

	// Checks both answers; once one answer is filled in, the other field's IME action becomes Done instead of Next
	boolean validateAnswers() {
		// Returns true only if both trimmed answers get InputError.NONE from InputValidator. For
		// "blue" and "", field 2 gets Done and field 1 gets Next.
		answersValid = true;
		String ans1 = answer1Field.getText().toString().trim();
		String ans2 = answer2Field.getText().toString().trim();
		InputValidator.getInstance();
		if (!InputValidator.validate(ans1).equals(InputError.NONE))
			answersValid = false;
		InputValidator.getInstance();
		if (!InputValidator.validate(ans2).equals(InputError.NONE))
			answersValid = false;
		if (!ans1.equals(""))
			answer2Field.setImeOptions(EditorInfo.IME_ACTION_DONE);
		else
			answer2Field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		if (!ans2.equals(""))
			answer1Field.setImeOptions(EditorInfo.IME_ACTION_DONE);
		else
			answer1Field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		return answersValid;
	}

	private void setupEditorAction(EditText edittextView) {
		edittextView.setOnEditorActionListener(new AnswerEditorActionListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only the result code is checked: 0 (RESULT_CANCELED) closes this screen and -1
		// (RESULT_OK) returns focus for another try.
		switch (resultCode) {
		default:
			break;
			
		case 0:
			finish();
			break;
			
		case -1:
			answer1Field.requestFocus();
			break;
		}
	}
	
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			default:
				break;
				
			case R.id.btnNext:
				String ans1 = answer1Field.getText().toString();
				String ans2 = answer2Field.getText().toString();
				
				// The answers are trimmed and compared with String.equals, so the match is exact
				// and case-sensitive.
				boolean answersCorrect = ans1.trim().equals(settings.getSecurityAnswer1()) && ans2.trim().equals(settings.getSecurityAnswer2());
				if (!answersCorrect) {
					Intent intent = new Intent(this, ScrAtInvalidAnswers.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent, 0);
					// The fields are cleared after the invalid-answers screen is started, so a
					// retry begins with empty fields.
					answer1Field.setText("");
					answer2Field.setText("");
					
					break;
				}
								
				Intent sendCreationIntent = new Intent(this, ScrAtVitalInfo1.class);
				sendCreationIntent.putExtra("FLOW", "FORGOT_CODE_FLOW");
				startActivity(sendCreationIntent);
				// finish removes this screen from the back stack once the answers match.
				finish();
				break;
			}
		}
		
		catch (Exception ex) {
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = AntiTheftConfig.getInstance();
		setTitle(StringResources.getText(R.string.title_answer_security_questions));
		setContentView(R.layout.anti_theft_security_answer);
		getWindow().setSoftInputMode(3);
		nextButton = (Button)findViewById(R.id.btnNext);
		nextButton.setText(StringResources.getText(R.string.btn_submit));
		nextButton.setOnClickListener(this);
		UiHelper.styleSubmitButton(nextButton);
		answer1Field = (EditText)findViewById(R.id.etAnswer1);
		answer2Field = (EditText)findViewById(R.id.etAnswer2);
		setupEditorAction(answer1Field);
		setupEditorAction(answer2Field);
		setupAnswerField(answer1Field);
		setupAnswerField(answer2Field);
		int question1Id = settings.getSecurityQuestionIndex1();
		int question2Id = settings.getSecurityQuestionIndex2();
		// Both stored indices must be valid positions in questions, or the array lookup throws.
		UiHelper.setStyledText(this, R.id.tvQuestion1, questions[question1Id], R.style.Normal18WText);
		UiHelper.setStyledText(this, R.id.tvQuestion2, questions[question2Id], R.style.Normal18WText);
		UiHelper.bindSubmitButton(answer1Field, nextButton);		
	}
}
