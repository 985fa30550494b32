/*
 * Confirms a PIN change: it shows a message, waits one second, then enables the PIN lock in the
 * view model, returns RESULT_OK with an empty Intent and closes. The message is the title extra
 * from the launching intent, or a fixed success string when isEmpty reports that extra as empty.
 * Back presses are swallowed, so closing is left to the timed callback.
 */
package com.bratavio.platform.mobile.ui.common.apppin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.PinChangeSuccessBinding;
import com.bratavio.core.IntruderStrings;
import com.bratavio.core.PinViewModel;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.AnimRes;

public final class PinChangeSuccessActivity extends AppCompatActivity {
   private String message = "";
   private PinViewModel appPinViewModel;
   private PinChangeSuccessBinding binding;

   /**
    * Runs only from the delayed callback in onCreate. The lock is enabled before the result is set
    * and the activity finishes.
    */
   private static final void finishWithResult(PinChangeSuccessActivity activity) {
      activity.appPinViewModel.setPinLockEnabled(true);
      activity.setResult(RESULT_OK, new Intent());
      activity.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = PinChangeSuccessBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.appPinViewModel = new ViewModelProvider(this).get(PinViewModel.class);
      // Plays the push-left enter and exit animations for this transition.
      this.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);
      Intent intent = this.getIntent();
      PinProtectedActivity.Companion pinCompanion = PinProtectedActivity.Companion;
      String text;
      // When isEmpty reports true for the title extra, a fixed success string is shown. Otherwise
      // the extra goes through String.valueOf, so a missing extra shows "null".
      if (StringUtils3.isEmpty(intent.getStringExtra(pinCompanion.getTitleKey()))) {
         text = this.getString(IntruderStrings.you_have_successfully_set_the_new_pin);
      } else {
         text = String.valueOf(this.getIntent().getStringExtra(pinCompanion.getTitleKey()));
      }
      this.message = text;
      this.binding.messageText.setText(this.message);
      (new Handler(Looper.getMainLooper())).postDelayed(() -> {
         finishWithResult(this);
      }, 1000L);
   }

   // Back is ignored; the screen closes itself after the delay
   @Override
   public void onBackPressed() {
   }
}
