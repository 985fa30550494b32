package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A tap on a question returns its position to ScrAtSecurityQuestions. */
class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    private final ScrAtSecurityQuestionsDialog dialog;

    QuestionItemClickListener(ScrAtSecurityQuestionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The other slot's question is a disabled row (QuestionAdapter), so it gets no taps.
        // The key is the one ScrAtSecurityQuestions reads back.
        dialog.setResult(Activity.RESULT_OK, new Intent().putExtra("SELECTED_POSITION", position));
        dialog.finish();
    }
}
