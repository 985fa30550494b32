/*
 * Click handler that completes a WebView JavaScript prompt with the text typed into an input
 * field.
 */
package com.bratavio.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * Confirms the JavaScript prompt with the text of the input field.
 */
final class PromptConfirmListener implements DialogInterface.OnClickListener {

   final JsPromptResult result;
   final EditText input;

   PromptConfirmListener(JsPromptResult jsPromptResult, EditText editText) {
      this.result = jsPromptResult;
      this.input = editText;
   }

   /**
    * Reads the text at click time, so edits made while the dialog was open are sent; the button
    * index is ignored.
    */
   public final void onClick(DialogInterface dialog, int which) {
      this.result.confirm(this.input.getText().toString());
   }
}
