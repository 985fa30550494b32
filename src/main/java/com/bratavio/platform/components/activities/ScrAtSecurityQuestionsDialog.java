/*
 * Shows the question list sent by ScrAtSecurityQuestions as a tappable list under the given
 * heading. onCreate reads the questions, the disabled index and the heading from the intent
 * extras, copies the questions into the list backing a QuestionAdapter, and passes item taps to
 * QuestionItemClickListener.
 */
package com.bratavio.platform.components.activities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.platform.Main;
import com.bratavio.platform.R;

import java.util.ArrayList;

public class ScrAtSecurityQuestionsDialog extends ScrAtBlockFlowActivity
{
	private QuestionAdapter adapter; 
	private ListView questionList;
	/**
	 * Keys must match those the calling screen puts on the intent.
	 */
	private final String extraQuestions = "QUESTIONS";
	private final String extraSelectedPosition = "SELECTED_POSITION";
	private final String extraDisabledPosition = "DISABLED_POSITION";
	private final String extraDialogHeading = "DLG_HEADING";
	ArrayList items = null;

	private String[] questions;
	/**
	 * The other slot's index, or -1 when that slot has no question yet.
	 */
	int disabledPosition;

	private String heading;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		questions = bundle.getStringArray(extraQuestions);
		disabledPosition = bundle.getInt(extraDisabledPosition);

		heading = bundle.getString(extraDialogHeading);
		setContentView(R.layout.dlg_security_question);
		TextView heading_ = (TextView) findViewById(R.id.ListPopupHeading);
		heading_.setText(heading);
		heading_.setTextAppearance(this, R.style.DialogHeadingText);
		questionList = (ListView) findViewById(R.id.list);
		questionList.setSelector(R.drawable.dialog_row_ontap);
		
		// When the disabled question is the first row, the initial selection moves to row 1.
		if (disabledPosition == 0)
		{
			questionList.setSelection(1);
		}
		
		Resources r = getResources();
		Drawable listDivider = r.getDrawable(R.drawable.separator_light);
		questionList.setDivider(listDivider);
		
		questionList.setOnItemClickListener(new QuestionItemClickListener(ScrAtSecurityQuestionsDialog.this));
		// Copies in the same order, so adapter positions equal indices in the caller's questions
		// array.
		items = new ArrayList(questions.length);
		for (int i = 0; i < questions.length; i++) 
		{
			items.add(questions[i]);
		}

		adapter = new QuestionAdapter(this, Main.appContext, items);
		questionList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
