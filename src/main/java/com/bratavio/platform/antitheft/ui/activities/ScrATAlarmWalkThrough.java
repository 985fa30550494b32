/*
 * Shows a two-page guide for the alarm option. Page one offers only the next icon. Tapping it
 * swaps the hint text, image and button label to page two and reveals the button. Tapping the
 * button then finishes the activity. The secondPageShown flag records which page is showing.
 */
package com.bratavio.platform.antitheft.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.mdrs.ResourceIds3;

	/**
	 * Two-page walkthrough for the alarm option. The first tap shows the
	 * second page, the next tap closes the screen.
	 */
	public class ScrATAlarmWalkThrough extends FragmentActivity implements
	View.OnClickListener {

		Button gotItButton;
		TextView hintText;
		ImageView iconImage, nextIconImage;
		boolean secondPageShown = false;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(ResourceIds3.LayoutIds.frg_alarm_option_guide);
			gotItButton = (Button) findViewById(ResourceIds3.ViewIds.btnGotIt);
			hintText = (TextView) findViewById(ResourceIds3.ViewIds.tvHint);
			iconImage = (ImageView) findViewById(ResourceIds3.ViewIds.ivIcon);
			nextIconImage = (ImageView) findViewById(ResourceIds3.ViewIds.ivIconNext);

			gotItButton.setOnClickListener(this);
			// The button is hidden on page one, so the next icon is the only way forward until the
			// first tap shows it.
			gotItButton.setVisibility(View.INVISIBLE);
			nextIconImage.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			// Both views route here. Each is visible on only one page, so in practice the icon
			// advances and the button closes.
			if (v.getId() == ResourceIds3.ViewIds.btnGotIt || v.getId() == ResourceIds3.ViewIds.ivIconNext) {
				if (!secondPageShown) {
					secondPageShown = true;

					gotItButton.setText(ResourceIds3.StringIds.btn_hoe_to_got_it);
					// Hiding the icon stops a second tap on it from closing the screen.
					nextIconImage.setVisibility(View.INVISIBLE);
					gotItButton.setVisibility(View.VISIBLE);
					hintText.setText(ResourceIds3.StringIds.lbl_at_alarm_guide_text_2);
					iconImage
					.setImageResource(ResourceIds3.DrawableIds.at_alarm_optin_guide_2);

				} else {
					secondPageShown = false;
					finish();
				}
			}
		}

	}
