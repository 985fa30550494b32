package com.bratavio.platform.components.activities;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The rows of the question picker. The question that the other slot holds is shown but can't be
 * picked.
 */
class QuestionAdapter extends ArrayAdapter {
    private final ScrAtSecurityQuestionsDialog dialog;

    QuestionAdapter(ScrAtSecurityQuestionsDialog dialog, Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.dialog = dialog;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != dialog.disabledPosition;
    }
}
