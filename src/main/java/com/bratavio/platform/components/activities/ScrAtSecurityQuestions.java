/*
 * Collects two security questions and their answers and saves them to the anti-theft
 * configuration. onCreate reads the FLOW extra into a ScreenFlow, wires the two question buttons
 * and answer fields, and in change mode fills the buttons from the stored question indices.
 * Tapping a question button records the slot being edited in currentQuestion and opens the picker
 * dialog; onActivityResult writes the picked index into that slot and clears its answer. Tapping
 * Next stores both indices and the trimmed answers, and in the forgot-answers flow routes on the
 * launcher's current screen before finishing.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.core.EventTracker;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.AnswerValidator;
import com.bratavio.platform.ui.CodeValidationResult;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtSecurityQuestions extends ScrAtBlockFlowActivity implements OnClickListener
{
	/**
	 * Extra keys shared with ScrAtSecurityQuestionsDialog; they must match the keys that dialog
	 * reads, or it sees default values.
	 */
	private final String extraQuestions = "QUESTIONS";
	private final String extraSelectedPosition = "SELECTED_POSITION";
	private final String extraDisabledPosition = "DISABLED_POSITION";
	private final String extraDialogHeading = "DLG_HEADING";

	/**
	 * Assigned in onCreate before setupAnswerField runs, because that method builds the length
	 * filter from this value.
	 */
	private int maxAnswerLength;

	Button nextButton;
	private Button question1Button;
	private Button question2Button;
	EditText answer1Field;
	EditText answer2Field;
	private AntiTheftConfig securityStore;
	private ActivityLauncher antiTheftManager;

	// Question slot that the next picker result is applied to
	private QuestionSlot currentQuestion;

	private boolean changeMode;
	private ScreenFlow flow;
	private String prompt1;
	private String prompt2;

	/**
	 * Index into questions for each slot; -1 means no question chosen yet, which validateAnswers
	 * treats as invalid.
	 */
	int selected1;
	int selected2;
	
	/**
	 * Runs before onCreate, so the prompts and the question list are loaded at construction; both
	 * slots start unchosen and slot one is the default target.
	 */
	public ScrAtSecurityQuestions()
	{
		prompt1 = StringResources.get(R.string.lbl_choose_question_1);
		prompt2 = StringResources.get(R.string.lbl_choose_question_2);
		currentQuestion = QuestionSlot.ONE;
		questions = StringResources.getQuestions();
		selected1 = -1;
		selected2 = -1;
	}
	
	/**
	 * The picker receives this array and returns a position in it, so onActivityResult can index
	 * it directly.
	 */
	String[] questions;
	
	/**
	 * Written only by validateAnswers.
	 */
	boolean answersValid;

	/**
	 * Sends the whole list, the slot's current index and the other slot's index as the disabled
	 * one; the chosen position comes back through onActivityResult.
	 */
	private void launchQuestionPicker(int selected, int disabled, String heading)
	{
		Intent questionList = new Intent(this, ScrAtSecurityQuestionsDialog.class);
		questionList.putExtra(extraQuestions, questions);
		questionList.putExtra(extraSelectedPosition, selected);
		questionList.putExtra(extraDisabledPosition, disabled);
		questionList.putExtra(extraDialogHeading, heading);
		startActivityForResult(questionList, 9);
	}

	/**
	 * setFilters replaces any existing filters with one LengthFilter, so input past
	 * maxAnswerLength characters is dropped as it is typed.
	 */
	private void setupAnswerField(EditText field)
	{
		final int style_resID = R.style.EditFieldText;	
		ViewStyler.styleEditText(field);
		field.setTextAppearance(this, style_resID);
		field.setHint(R.string.lbl_answer);
		AnswerTextWatcher2 watcher = new AnswerTextWatcher2(this);
		field.addTextChangedListener(watcher);
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] =  new InputFilter.LengthFilter(maxAnswerLength);
		field.setFilters(filterArray);
	}

	// Both answers must pass validation and both questions must be chosen
	static boolean validateAnswers(ScrAtSecurityQuestions screen)
	{
		// Starts true and can only be set false: an answer whose result is not NONE, or a slot
		// still at -1, fails the check. Example: selected1 = 3, selected2 = -1 returns false even
		// when both answers pass.
		screen.answersValid = true;
		String answer1 = screen.answer1Field.getText().toString();
		String answer2 = screen.answer2Field.getText().toString();
		AnswerValidator.getInstance();
		if (!AnswerValidator.validate(answer1).equals(CodeValidationResult.NONE))
		{
			screen.answersValid = false;
		}
		AnswerValidator.getInstance();
		if (!AnswerValidator.validate(answer2).equals(CodeValidationResult.NONE))
		{
			screen.answersValid = false;
		}
		if (screen.selected1 == -1 || screen.selected2 == -1)
		{
			screen.answersValid = false;
		}
		return screen.answersValid;
	}
	
	/**
	 * Empties the answer and focuses it, so an answer typed for the previous question is not kept
	 * for the new one.
	 */
	private static void clearAnswer(EditText field)
	{
		field.setText("");
		field.setSelected(true);		
		field.requestFocus();
	}
	
	private void attachImeListener(EditText field)
	{
		AnswerEditorActionListener2 listener = new AnswerEditorActionListener2(this);
		field.setOnEditorActionListener(listener);
	}
	
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data)
	{
		// A cancelled picker leaves both slots and answers unchanged.
		if (resultCode != Activity.RESULT_OK)
			return;
		Bundle bundle = data.getExtras();
		// getInt returns 0 when the key is absent, which would pick the first question.
		int selectedPosition = bundle.getInt(extraSelectedPosition);
		final String question = questions[selectedPosition];
		// currentQuestion was set in onClick just before the picker opened, so the result lands in
		// the slot whose button was tapped.
		switch (currentQuestion)
		{
		case ONE:
			selected1 = selectedPosition;
			question1Button.setText(question);
			clearAnswer(answer1Field);
			break;
		case TWO:
			selected2 = selectedPosition;
			question2Button.setText(question);
			clearAnswer(answer2Field);
		}
	}

	@Override
	public void onClick(View view)
	{
		// An exception in any branch is caught here and the handler ends, so finish() is not
		// reached in that case.
		try
		{
			final int id = view.getId();
			switch (id)
			{
			case R.id.btnQuestion1:
				currentQuestion = QuestionSlot.ONE;
				// Slot one pre-selects its own index and disables slot two's; slot two mirrors
				// this with the indices swapped.
				launchQuestionPicker(selected1, selected2, prompt1);
				break;
			case R.id.btnQuestion2:
				currentQuestion = QuestionSlot.TWO;
				launchQuestionPicker(selected2, selected1, prompt2);
				break;
			case R.id.btnNext:			
					// In the setup flow the next screen is launched first; every flow then stores
					// the values and finishes this screen.
					if(flow == ScreenFlow.SETUP_ANTITHEFT_FLOW)
					{		
						antiTheftManager.launch(this, ScrAtVitalInfo.class);
					}

				securityStore.setQuestion1(selected1);
				securityStore.setQuestion2(selected2);
				// Answers are trimmed, so leading and trailing spaces are not part of the stored
				// answer.
				securityStore.setAnswer1(answer1Field.getText().toString().trim());
				securityStore.setAnswer2(answer2Field.getText().toString().trim());
				// The launcher's current screen decides where the forgot-answers flow returns:
				// settings reopens ScrAtSettings, unblock records a report event stamped with the
				// current time and shows an OK dialog, any other value does nothing. It is then
				// cleared so a later flow does not act on it.
				if(flow == ScreenFlow.FORGOT_SECURITY_ANSWERS_FLOW)
				{
					ScreenId current = antiTheftManager.getCurrentScreen();
					if(current != null)
					{	switch(current)
					{
						case ATSETTINGS :
							UiHelper.startActivity(this, ScrAtSettings.class);
							break;
						case UNBLOCK :
							String report = StringResources.get(R.string.msg_at_report_reason_user_reset_answers_unblock);
							BlockEvent event = new BlockEvent(System.currentTimeMillis(), BlockEvent.REPORT_TYPE ,report);
							EventLog.getInstance().record(event);
							UiHelper.showOkDialog();
							break;
						default :
							break;
					}
						antiTheftManager.setCurrentScreen(null);
					}
				}
				finish();	
				break;
			default:
				return;
			}
		}
		catch (Exception x)
		{
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
			super.onCreate(savedInstanceState);
			
			Intent screenFlow = getIntent();
			String flowName = screenFlow.getStringExtra("FLOW");
			// FLOW must hold the exact name of a ScreenFlow constant, such as the
			// CHANGE_SECURITY_QUESTIONS_FLOW string ScrAtSettings sends; otherwise valueOf throws.
			flow = ScreenFlow.valueOf(flowName);
			
			antiTheftManager = ActivityLauncher.getInstance();
			securityStore = AntiTheftConfig.getInstance();
			
			EventTracker tracker =  EventTracker.getInstance();
			// changeMode decides the title, the Next button label and whether stored questions are
			// filled in below.
			changeMode = tracker.hasFlag(2);
			maxAnswerLength = AntiTheftConfig.getMaxAnswerLength();
			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.anti_theft_security_question);

			// Keeps the soft keyboard hidden when the screen opens.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			View v = findViewById(R.id.twoTextCustomTitle);
        	v.setVisibility(View.VISIBLE);
			
			if (!changeMode)
			{
				UiHelper.setStyledText(this,R.id.tvTitle, StringResources.get(R.string.lbl_step2),R.style.WhiteBodyText);
					UiHelper.setStyledText(this, R.id.tvRightTitle, StringResources.get(R.string.lbl_mandatory_info),R.style.WhiteBodyText);
			}
			else
			{
				UiHelper.setStyledText(this, R.id.tvTitle, StringResources.get(R.string.lbl_change_security_questions),R.style.WhiteBodyText);
			}
			
			nextButton = (Button) findViewById(R.id.btnNext);
			if(changeMode == true)
				nextButton.setText(StringResources.get(R.string.btn_save));
			else
				nextButton.setText(StringResources.get(R.string.btn_next));
			nextButton.setOnClickListener(this);
			UiHelper.applyDefaultStyle(nextButton);
			
			question1Button = (Button) findViewById(R.id.btnQuestion1);

			// Stylize the text view elements used on this activity
			ViewStyler.styleButton(question1Button);
			question1Button.setTextAppearance(Main.appContext,
					R.style.ComboBoxText);
			question1Button.setSelected(true);
			question1Button.setOnClickListener(this);
			question2Button = (Button) findViewById(R.id.btnQuestion2);
			ViewStyler.styleButton(question2Button);
			question2Button.setTextAppearance(Main.appContext,
					R.style.ComboBoxText);
			question2Button.setOnClickListener(this);
			answer1Field = (EditText) findViewById(R.id.etAnswer1);
			attachImeListener(answer1Field);
			answer2Field = (EditText) findViewById(R.id.etAnswer2);
			attachImeListener(answer2Field);
			// Runs after maxAnswerLength is set above, so the length filter gets the configured
			// limit.
			setupAnswerField(answer1Field);
			setupAnswerField(answer2Field);
			answer1Field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			answer2Field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			
			TextView heading = (TextView)findViewById(R.id.tvSubHeading);
			heading.setTextAppearance(this, R.style.Subtitle);
			
			heading.setText( StringResources.get(R.string.lbl_security_questions));
	
			// The stored indices must lie within questions, or the array lookups below throw.
			if (changeMode == true)
			{
				selected1 = securityStore.getQuestion1();
				selected2 = securityStore.getQuestion2();
				question1Button.setText(questions[selected1]);
				question2Button.setText(questions[selected2]);
			}
			UiHelper.linkFocus(answer1Field, nextButton);
	}
}
