/*
 * Collects a new secret code twice and keeps the next button enabled only while both entries pass
 * validation. On click it stores the code and moves on according to the flow named in the
 * launching intent. onCreate turns the FLOW extra into an AntiTheftFlow value, loads the length
 * limits from AntiTheftConfig, and gives both inputs a text watcher and an editor action listener
 * built around this activity. validateCodes reads both fields, keeps the texts and result in
 * fields, and sets the icon, message and button from that result. onClick saves the first field,
 * then either opens the security questions screen with the same flow name or handles the pending
 * screen recorded in ActivityLauncher.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.R;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.CodeValidationResult;
import com.bratavio.platform.ui.InputValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtVitalInfo1 extends ScrAtBlockFlowActivity implements View.OnClickListener {
   EditText secretCodeInput;
   EditText confirmCodeInput;
   Button nextButton;
   TextView validationMessage;
   ImageView verifiedIcon;
   /**
    * Both limits are read once in onCreate and are used for validation, for the hint and for the
    * input length cap.
    */
   int minCodeLength;
   int maxCodeLength;
   private AntiTheftFlow flow;
   /**
    * Receives the typed code in onClick; its class also supplies the length limits.
    */
   private AntiTheftConfig secretCodeStore;
   /**
    * Used only for its pending screen, which onClick reads and then clears.
    */
   private ActivityLauncher antiTheftState;
   /**
    * validationResult, secretCodeText and confirmCodeText hold the last values computed by
    * validateCodes.
    */
   CodeValidationResult validationResult;
   String secretCodeText;
   String confirmCodeText;

   /**
    * Each call registers one more CodeTextWatcher on the input; onCreate calls it exactly once per
    * field.
    */
   private void attachTextWatcher(EditText input) {
      input.addTextChangedListener(new CodeTextWatcher(this));
   }

   // Re-validates both code fields and updates the verified icon, message and next button.
   static void validateCodes(ScrAtVitalInfo1 activity) {
      activity.secretCodeText = activity.secretCodeInput.getText().toString();
      activity.confirmCodeText = activity.confirmCodeInput.getText().toString();
      InputValidator.getInstance();
      // The result picks one of four branches below, and only NONE enables the button.
      activity.validationResult = InputValidator.validateSecretCode(activity.secretCodeText, activity.confirmCodeText, activity.minCodeLength, activity.maxCodeLength);
      // This is the only place verifiedIcon is assigned, so the field stays null until
      // validateCodes first runs.
      activity.verifiedIcon = (ImageView)activity.findViewById(R.id.ivCodeVerified);
      if(activity.validationResult == CodeValidationResult.NONE) {
         activity.verifiedIcon.setVisibility(View.VISIBLE);
         UiHelper.enableButton(activity.nextButton);
         activity.validationMessage.setText(StringResources.getString(R.string.lbl_code_verified));
      } else if(activity.validationResult == CodeValidationResult.INVALID_LENGTH) {
         activity.verifiedIcon.setVisibility(View.GONE);
         UiHelper.disableButton(activity.nextButton);
         // No message while both fields are still empty
         if(activity.secretCodeText.length() <= 0 && activity.confirmCodeText.length() <= 0) {
            activity.validationMessage.setText("");
         } else {
            activity.validationMessage.setText(StringResources.getString(R.string.lbl_code_invalid_length));
         }
      } else if(activity.validationResult == CodeValidationResult.FIELD_EMPTY) {
         activity.verifiedIcon.setVisibility(View.GONE);
         UiHelper.disableButton(activity.nextButton);
         activity.validationMessage.setText("");
      } else {
         activity.verifiedIcon.setVisibility(View.GONE);
         UiHelper.disableButton(activity.nextButton);
         activity.validationMessage.setText(StringResources.getString(R.string.lbl_code_do_not_match));
      }

      // Both inputs get the same IME option after every validation, whatever the result.
      activity.confirmCodeInput.setImeOptions(5);
      activity.secretCodeInput.setImeOptions(5);
   }

   /**
    * Uses the FLOW extra key that onCreate reads, so the next screen gets the flow as its enum
    * name string.
    */
   private void openSecurityQuestions(String flowName) {
      Intent screen = new Intent(this, ScrAtSecurityQuestions.class);
      screen.putExtra("FLOW", flowName);
      this.startActivity(screen);
   }

   private void attachEditorActionListener(EditText input) {
      input.setOnEditorActionListener(new CodeEditorActionListener(this));
   }

   public void onClick(View v) {
      try {
         // The code is taken from the first field only and is stored before any navigation, so
         // every flow saves it; validateCodes enables the button only on a NONE result.
         this.secretCodeStore.setSecretCode(this.secretCodeInput.getText().toString());
         if(this.flow == AntiTheftFlow.SETUP_ANTITHEFT_FLOW) {
            this.openSecurityQuestions("SETUP_ANTITHEFT_FLOW");
         } else if(this.flow == AntiTheftFlow.FORGOT_SECURITY_ANSWERS_FLOW) {
            this.openSecurityQuestions("FORGOT_SECURITY_ANSWERS_FLOW");
         } else {
            // Flows other than setup and forgot-answers use the pending screen to decide what
            // follows; if it is null, the activity only finishes.
            ScreenId pendingScreen = this.antiTheftState.getPendingScreen();
            if(pendingScreen != null) {
               String eventDesc;
               switch(pendingScreen) {
               case ATSETTINGS:
                  UiHelper.launchScreen(this, ScrAtSettings.class);
                  break;
               // Records a user-reset BlockEvent stamped with the current time and a localized
               // reason. It opens EventLog before logging, then resets UI state. Pending screens
               // other than ATSETTINGS and UNBLOCK take no action here.
               case UNBLOCK:
                  eventDesc = StringResources.getString(R.string.msg_at_report_reason_user_reset_code_unblock);
                  BlockEvent noevent = new BlockEvent(System.currentTimeMillis(), BlockEvent.REASON_USER_RESET, eventDesc);
                  EventLog.open();
                  EventLog.log(noevent);
                  UiHelper.resetState();
               }

               // Cleared after any non-null value so the same pending screen is not handled twice.
               this.antiTheftState.setPendingScreen((ScreenId)null);
            }
         }

         // Finishing here also covers the branches that just started another screen.
         this.finish();
      } catch (Exception e) {
      }

   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String flowSelected = this.getIntent().getStringExtra("FLOW");
      // The FLOW extra must be the exact name of an AntiTheftFlow constant; valueOf throws for
      // null or for any other string.
      this.flow = AntiTheftFlow.valueOf(flowSelected);
      this.antiTheftState = ActivityLauncher.getInstance();
      this.secretCodeStore = AntiTheftConfig.getInstance();
      this.minCodeLength = AntiTheftConfig.getSecretCodeMinLength();
      this.maxCodeLength = AntiTheftConfig.getSecretCodeMaxLength();
      // The window feature is requested before setContentView, which Android requires.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.anti_theft_vital_info_1);
      this.getWindow().setSoftInputMode(3);
      View customTitleView = this.findViewById(R.id.twoTextCustomTitle);
      customTitleView.setVisibility(View.VISIBLE);
      String title;
      // The forgot-answers flow gets the reset title, setup gets a step label plus a right-hand
      // mandatory-info label, and every other flow gets the change-code title.
      if(this.flow == AntiTheftFlow.FORGOT_SECURITY_ANSWERS_FLOW) {
         title = StringResources.getString(R.string.title_reset_secret_code);
         UiHelper.setTitleText(this, R.id.tvTitle, title, R.style.WhiteBodyText);
      } else if(this.flow == AntiTheftFlow.SETUP_ANTITHEFT_FLOW) {
         title = StringResources.getString(R.string.lbl_step1);
         UiHelper.setTitleText(this, R.id.tvTitle, title, R.style.WhiteBodyText);
         title = StringResources.getString(R.string.lbl_mandatory_info);
         UiHelper.setTitleText(this, R.id.tvRightTitle, title, R.style.WhiteBodyText);
      } else {
         title = StringResources.getString(R.string.title_chg_secret_code);
         UiHelper.setTitleText(this, R.id.tvTitle, title, R.style.WhiteBodyText);
      }

      this.nextButton = (Button)this.findViewById(R.id.btnNext);
      if(this.flow == AntiTheftFlow.SETUP_ANTITHEFT_FLOW) {
         this.nextButton.setText(StringResources.getString(R.string.btn_next));
      } else {
         this.nextButton.setText(StringResources.getString(R.string.btn_save));
      }

      this.nextButton.setOnClickListener(this);
      // The button starts disabled, and validateCodes enables it.
      UiHelper.disableButton(this.nextButton);
      this.secretCodeInput = (EditText)this.findViewById(R.id.etSecretCode);
      ViewStyler.styleInput(this.secretCodeInput);
      this.attachTextWatcher(this.secretCodeInput);
      // With limits 4 and 8, the hint reads "(4-8) " followed by the localized characters label.
      this.secretCodeInput.setHint("(" + this.minCodeLength + "-" + this.maxCodeLength + ") " + StringResources.getString(R.string.lbl_characters));
      UiHelper.setMaxLength(this.secretCodeInput, this.maxCodeLength);
      UiHelper.setSingleLineInput(this.secretCodeInput);
      this.attachEditorActionListener(this.secretCodeInput);
      // The confirm field gets the same style, watcher, length cap and listener as the first
      // field, but no hint.
      this.confirmCodeInput = (EditText)this.findViewById(R.id.etConfirmSecretCode);
      ViewStyler.styleInput(this.confirmCodeInput);
      this.attachTextWatcher(this.confirmCodeInput);
      UiHelper.setMaxLength(this.confirmCodeInput, this.maxCodeLength);
      UiHelper.setSingleLineInput(this.confirmCodeInput);
      this.attachEditorActionListener(this.confirmCodeInput);
      TextView tmpTV = (TextView)this.findViewById(R.id.tvSubHeading);
      tmpTV.setTextAppearance(this, R.style.Subtitle);
      tmpTV.setText(StringResources.getString(R.string.lbl_configure_secret_code));
      tmpTV = (TextView)this.findViewById(R.id.tvInfo1);
      tmpTV.setTextAppearance(this, R.style.InfoText);
      tmpTV = (TextView)this.findViewById(R.id.tvInfo2);
      tmpTV.setTextAppearance(this, R.style.InfoText);
      tmpTV = (TextView)this.findViewById(R.id.tvInfo3);
      tmpTV.setTextAppearance(this, R.style.InfoText);
      tmpTV = (TextView)this.findViewById(R.id.tvInfo4);
      tmpTV.setTextAppearance(this, R.style.InfoText);
      tmpTV = (TextView)this.findViewById(R.id.tvInfo5);
      tmpTV.setTextAppearance(this, R.style.InfoText);
      TextView tvSecretCode = (TextView)this.findViewById(R.id.tvSecretCode);
      if(this.flow == AntiTheftFlow.SETUP_ANTITHEFT_FLOW) {
         tvSecretCode.setText(StringResources.getString(R.string.lbl_secret_code));
      } else {
         tvSecretCode.setText(StringResources.getString(R.string.lbl_new_secret_code));
      }

      tvSecretCode.setTextAppearance(this, R.style.EditTextHeading);
      TextView tvConfirmSecretCode = (TextView)this.findViewById(R.id.tvConfirmSecretCode);
      tvConfirmSecretCode.setTextAppearance(this, R.style.EditTextHeading);
      this.validationMessage = (TextView)this.findViewById(R.id.tvCodeVerified);
      this.validationMessage.setTextAppearance(this, R.style.ValidationSuccessText);
      // The subheading container is shown only in the setup flow.
      if(this.flow != AntiTheftFlow.SETUP_ANTITHEFT_FLOW) {
         View tmpLL = this.findViewById(R.id.SubHeading);
         tmpLL.setVisibility(View.GONE);
      }

      LinearLayout tmpLL1 = (LinearLayout)this.findViewById(R.id.llInfo);
      tmpLL1.setVisibility(View.VISIBLE);
      UiHelper.updateNextButton(this.secretCodeInput, this.nextButton);
   }
}
