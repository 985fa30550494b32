/*
 * Lists the support numbers from CallUsLabels as inflated phone buttons and dials the one tapped.
 * Each button carries its number as its view tag, and the single onClick reads that tag back. No
 * per-button listener or index lookup is needed.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.telephony.PhoneDialer;

public class ScrCallUs extends Activity implements View.OnClickListener {

	private CallUsLabels labels;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_button:
			Object tag = v.getTag();
			// The instanceof check passes over tags that are not strings, including a null tag, so
			// only a String number reaches the dialer.
			if (tag instanceof String) {
				String phoneNo = (String) tag;
				PhoneDialer.dial(phoneNo);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		labels = new CallUsLabels(this);

		setContentView(R.layout.call_us_renew);
		setTitle(labels.title);

		TextView tv = (TextView) findViewById(R.id.tvCallUsInfoMain);
		tv.setText(labels.mainInfo);
		tv = (TextView) findViewById(R.id.tvCallUsInfo);
		tv.setText(labels.info);

		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ViewGroup container = (ViewGroup) findViewById(R.id.container_phone_button);
		final int count = labels.phoneNumbers.length;

		for (int i = 0; i < count; ++i) {
			// Inflated without a parent and then added to the container; an empty phoneNumbers
			// array leaves the container empty.
			final View view = inflater.inflate(R.layout.phone_button, null);
			TextView textView = (TextView) view.findViewById(R.id.phone_button_text);
			final String phoneNo = labels.phoneNumbers[i];
			textView.setText(phoneNo);
			view.setTag(phoneNo);
			view.setOnClickListener(this);
			container.addView(view);
		}
	}
}
