/*
 * Edits the message shown on a blocked device, with a checkbox that selects the default message.
 * The chosen text and the default flag are written into AntiTheftConfig when the button is
 * pressed. onCreate sets the titles and button label from EventTracker.isEnabled(2) and loads the
 * current message into the field. validateMessage enables or disables the button, and checking the
 * box copies the default text into the field.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.core.EventTracker;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.CodeValidationResult;
import com.bratavio.platform.ui.InputValidator;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtVitalInfo2 extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   EditText messageInput;
   CheckBox useDefaultCheckBox;
   Button saveButton;
   String defaultMessage;
   boolean messageValid;
   private AntiTheftConfig blockSettings;
   private boolean blockedDevice;

   /**
    * The default message is resolved at construction, before onCreate runs.
    */
   public ScrAtVitalInfo2() {
      this.defaultMessage = StringResources.getString(R.string.msg_at_default_block_screen_message);
   }

   // Enables the save button only when the message has non-whitespace text or the default is selected.
   static void validateMessage(ScrAtVitalInfo2 activity) {
      // The message starts as valid; only a non-NONE result clears it, and a checked box sets it
      // back.
      activity.messageValid = true;
      String message = activity.messageInput.getText().toString();
      InputValidator.getInstance();
      CodeValidationResult result;
      // An empty field gives INVALID_LENGTH, "   " gives INVALID_INPUT, and " a" gives NONE
      // because one non-whitespace character is enough.
      if(message != null && message.length() != 0) {
         boolean hasText = false;
         for(int i = 0; i < message.length(); i++) {
            if(!Character.isWhitespace(message.charAt(i))) {
               hasText = true;
               break;
            }
         }

         result = hasText ? CodeValidationResult.NONE : CodeValidationResult.INVALID_INPUT;
      } else {
         result = CodeValidationResult.INVALID_LENGTH;
      }

      if(!result.equals(CodeValidationResult.NONE)) {
         activity.messageValid = false;
      }

      // A checked default box makes the message valid whatever was typed.
      if(activity.useDefaultCheckBox.isChecked()) {
         activity.messageValid = true;
      }

      if(activity.messageValid) {
         UiHelper.enableButton(activity.saveButton);
      } else {
         UiHelper.disableButton(activity.saveButton);
      }

   }

   /**
    * Unchecking leaves the field unchanged; checking replaces the text and puts the cursor at its
    * end.
    */
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if(isChecked) {
         this.messageInput.setText(this.defaultMessage);
         this.messageInput.setSelection(this.defaultMessage.length());
      }

   }

   public void onClick(View v) {
      // The cast assumes the click came from a Button; onCreate registers this listener only on
      // the btnNext button.
      Button id = (Button)v;
      switch(id.getId()) {
      case R.id.btnNext:
         // Typed text is trimmed, so leading and trailing whitespace is never saved.
         String message = this.messageInput.getText().toString().trim();
         // A checked box wins over the typed text, and the default flag is stored either way.
         if(this.useDefaultCheckBox.isChecked()) {
            message = this.defaultMessage;
            this.blockSettings.setUseDefaultMessage(true);
         } else {
            this.blockSettings.setUseDefaultMessage(false);
         }

         this.blockSettings.setBlockMessage(message);
         this.finish();
      }

   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String title = null;
      this.blockSettings = AntiTheftConfig.getInstance();
      // This flag selects the title and the button label.
      this.blockedDevice = EventTracker.getInstance().isEnabled(2);
      if(this.blockedDevice) {
         title = StringResources.getString(R.string.title_msg_on_blocked_dev);
         this.setTitle(title);
      } else {
         title = StringResources.getString(R.string.title_antitheft_vital_info);
         this.setTitle(title);
      }

      this.setContentView(R.layout.anti_theft_vital_info_2);
      this.getWindow().setSoftInputMode(3);
      this.saveButton = (Button)this.findViewById(R.id.btnNext);
      if(this.blockedDevice) {
         this.saveButton.setText(StringResources.getString(R.string.btn_save));
      } else {
         this.saveButton.setText(StringResources.getString(R.string.btn_next));
      }

      UiHelper.disableButton(this.saveButton);
      this.saveButton.setOnClickListener(this);
      this.useDefaultCheckBox = (CheckBox)this.findViewById(R.id.checkBox);
      ViewStyler.styleInput(this.useDefaultCheckBox);
      this.useDefaultCheckBox.setOnCheckedChangeListener(this);
      this.useDefaultCheckBox.setEnabled(true);
      TextView tvUseDefaultMessage = (TextView)this.findViewById(R.id.tvUseDefaultMessage);
      tvUseDefaultMessage.setTextAppearance(this, R.style.WhiteHeadingText);
      this.messageInput = (EditText)this.findViewById(R.id.etMessageOnBlockedDev);
      ViewStyler.styleInput(this.messageInput);
      String curBlockMessage = this.blockSettings.getBlockMessage();
      this.messageInput.setTextAppearance(this, R.style.EditFieldText);
      this.messageInput.addTextChangedListener(new MessageTextWatcher(this));
      // The text is set after the watcher is attached, so the watcher sees the loaded message;
      // setSelection needs getBlockMessage to return non-null.
      this.messageInput.setText(curBlockMessage);
      this.messageInput.setSelection(curBlockMessage.length());
      int msgLen = this.blockSettings.getMessageMaxLength();
      UiHelper.setMaxLength(this.messageInput, msgLen);
      this.messageInput.setImeOptions(6);
      this.messageInput.setOnEditorActionListener(new MessageEditorActionListener(this));
      // In the blocked state, a stored default flag checks the box, which triggers
      // onCheckedChanged and replaces the field with the default text. The button is then disabled
      // again.
      if(this.blockedDevice) {
         this.messageInput.setText(this.blockSettings.getBlockMessage());
         this.messageInput.setSelection(this.blockSettings.getBlockMessage().length());
         if(this.blockSettings.isUseDefaultMessage()) {
            this.useDefaultCheckBox.setChecked(true);
         }

         this.saveButton.setEnabled(false);
         UiHelper.disableButton(this.saveButton);
      }

      UiHelper.updateNextButton(this.messageInput, this.saveButton);
   }
}
