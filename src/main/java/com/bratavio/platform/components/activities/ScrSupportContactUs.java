/*
 * Builds a support contact screen from ContactUsStrings, giving each TextView a style and text and
 * filling in the email and phone details. On a restricted or unregistered device, onCreate shows
 * an alternate second info line, hides info lines three and four, and adds no phone buttons.
 * Otherwise it turns phoneEntries into alternating headings and phone buttons, and each button
 * keeps its number as a tag. onClick then either opens an email chooser addressed to supportEmail
 * or passes the tagged number to PhoneDialer.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.device.DeviceState;
import com.bratavio.platform.DeviceInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.telephony.PhoneDialer;

public class ScrSupportContactUs extends Activity implements View.OnClickListener {
    /**
     * Assigned in onCreate before any view is filled. onClick later reads supportEmail from it, so
     * it must be set before clicks can arrive.
     */
    private ContactUsStrings strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the layout is populated, because the title, styles and every text below
        // come from this object.
        this.strings = new ContactUsStrings(this, (byte) 0);
        setContentView(R.layout.contact_us_support);
        setTitle(this.strings.title);
        // Used only in the phone loop below, where it inflates one phone_button view for each
        // non-empty odd entry.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        TextView textViewEmail = (TextView) findViewById(R.id.tv_email_support);
        textViewEmail.setTextAppearance(this, this.strings.headingStyle);
        textViewEmail.setText(this.strings.emailSupportText);
        TextView textViewEmailButton = (TextView) findViewById(R.id.tv_email_btn);
        textViewEmailButton.setTextAppearance(this, this.strings.buttonStyle);
        textViewEmailButton.setText(this.strings.emailButtonText);
        TextView textViewEmailSubheading = (TextView) findViewById(R.id.tv_email_btn_subheading);
        textViewEmailSubheading.setTextAppearance(this, this.strings.bodyStyle);
        textViewEmailSubheading.setText(this.strings.supportEmail);
        TextView contactUsInfo1 = (TextView) findViewById(R.id.tvContactUsInfo1);
        contactUsInfo1.setTextAppearance(this, this.strings.headingStyle);
        contactUsInfo1.setText(this.strings.contactInfo1);
        // Restricted or unregistered devices take this early return. No phone buttons are built,
        // but the email button still gets its click listener.
        if (DeviceState.getInstance().isRestricted() || !DeviceState.getInstance().isRegistered()) {
            TextView contactUsInfo2 = (TextView) findViewById(R.id.tvContactUsInfo2);
            contactUsInfo2.setTextAppearance(this, this.strings.bodyStyle);
            contactUsInfo2.setText(this.strings.contactInfo2Alternate);
            findViewById(R.id.tvContactUsInfo3).setVisibility(View.GONE);
            findViewById(R.id.tvContactUsInfo4).setVisibility(View.GONE);
            findViewById(R.id.email_button).setOnClickListener(this);
            return;
        }
        TextView textViewInfo2 = (TextView) findViewById(R.id.tvContactUsInfo2);
        textViewInfo2.setTextAppearance(this, this.strings.bodyStyle);
        textViewInfo2.setText(this.strings.contactInfo2);
        TextView textViewInfo3 = (TextView) findViewById(R.id.tvContactUsInfo3);
        textViewInfo3.setTextAppearance(this, this.strings.bodyStyle);
        textViewInfo3.setText(this.strings.contactInfo3);
        // When DeviceInfo reports type 2, info line three is hidden after it has been filled. The
        // same check hides line four below.
        if (DeviceInfo.getDeviceType() == 2) {
            textViewInfo3.setVisibility(View.GONE);
        }
        TextView textViewInfo4 = (TextView) findViewById(R.id.tvContactUsInfo4);
        textViewInfo4.setTextAppearance(this, this.strings.bodyStyle);
        textViewInfo4.setText(this.strings.contactInfo4);
        if (DeviceInfo.getDeviceType() == 2) {
            textViewInfo4.setVisibility(View.GONE);
        }
        ViewGroup phoneButtonContainer = (ViewGroup) findViewById(R.id.container_phone_button);
        int phoneNumbersCount = this.strings.phoneEntries.length;
        // Even entries are headings, odd entries are dialable numbers.
        for (int i = 0; i < phoneNumbersCount; i++) {
            String phoneNumber = this.strings.phoneEntries[i];
            // Empty entries are skipped but still use up their index, so headings and numbers keep
            // their parity. For example, ["Sales", "", "Help", "555"] gives heading "Sales", no
            // button, heading "Help", then a button for "555".
            if (phoneNumber.length() > 0) {
                if (i % 2 == 0) {
                    TextView backheading = new TextView(this);
                    backheading.setText(phoneNumber);
                    backheading.setTextAppearance(this, this.strings.bodyStyle);
                    phoneButtonContainer.addView(backheading);
                } else {
                    View phoneButton = inflater.inflate(R.layout.phone_button, null);
                    ((TextView) phoneButton.findViewById(R.id.phone_button_text)).setText(phoneNumber);
                    // The tag carries the number to onClick, so the click handler needs no index
                    // lookup.
                    phoneButton.setTag(phoneNumber);
                    phoneButton.setOnClickListener(this);
                    phoneButtonContainer.addView(phoneButton);
                }
            }
        }
        findViewById(R.id.email_button).setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.email_button:
                // The chooser lets the user pick a mail app. If no app handles SEND, the catch
                // shows a toast instead of letting the exception escape.
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{this.strings.supportEmail});
                emailIntent.setType("plain/text");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No email application found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.phone_button:
                // Only a String tag is dialed; a phone_button click whose tag is missing or of
                // another type does nothing.
                Object tag = view.getTag();
                if (tag instanceof String) {
                    PhoneDialer.dial((String) tag);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
