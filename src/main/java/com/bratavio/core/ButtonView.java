package com.bratavio.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row of the general settings screen: a header, a line of text under it and the
 * switch that turns the setting on or off.
 */
public class ButtonView extends LinearLayout {
    public final SwitchCompat toggle;
    private final TextView headerText;
    private final TextView subText;

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        headerText = new TextView(context);
        subText = new TextView(context);
        texts.addView(headerText);
        texts.addView(subText);
        toggle = new SwitchCompat(context);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(GeneralSettingDataModel model) {
        headerText.setText(model.getHeaderText());
        subText.setText(model.getSubText());
    }
}
