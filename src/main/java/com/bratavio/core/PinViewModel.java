/*
 * Backs the PIN screens. It checks entered PINs for a four-character format and for matching,
 * compares them with the value AppPinUtil stores, and forwards lock and prompt flags to
 * AppPinUtil. It also keeps the screen's callback and title, and exposes changePin and a feedback
 * suggestion list as LiveData. The suggestion list is fetched once, at construction, from the
 * library's getRdmUtil.
 */
package com.bratavio.core;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.mobile.libservice.LibraryHolder;

import java.util.List;
import java.util.Objects;

public final class PinViewModel extends BaseViewModel {
   private final MutableLiveData<Boolean> changePin;
   private final LiveData<Boolean> pinResult;
   private final MutableLiveData<List<FeedbackSuggestion>> feedbackSuggestions;
   private final LiveData<List<FeedbackSuggestion>> feedbackSuggestionList;
   private PinCallback pinCallback;
   private String pinStatus;
   private String toolbarTitle;

   private static final List feedbackSuggestionList$lambda$4(PinViewModel this$0, List it) {
      return (List)this$0.feedbackSuggestions.getValue();
   }

   private static final Boolean pinResult$lambda$5(PinViewModel this$0, Boolean it) {
      return (Boolean)this$0.changePin.getValue();
   }

   public PinViewModel(Application application) {
      super(application);
      this.changePin = new MutableLiveData<>();
      // The mapping ignores its argument and rereads changePin's current value, so pinResult emits
      // whatever changePin holds each time it changes.
      LiveData mapped = Transformations.map(this.changePin, b -> pinResult$lambda$5(this, b));
      this.pinResult = mapped;
      this.pinCallback = null;
      this.pinStatus = "";
      this.toolbarTitle = "";
      MutableLiveData<List<FeedbackSuggestion>> suggestions = new MutableLiveData<>();
      this.feedbackSuggestions = suggestions;
      // setValue is synchronous, so LiveData requires this constructor to run on the main thread;
      // the suggestions are fetched only this once.
      this.feedbackSuggestions.setValue(LibraryHolder.Companion.getLibrary().getRdmUtil().feedbackSuggestions());
      // Same pattern as pinResult: the mapped value is feedbackSuggestions' current list, not a
      // transformed one.
      mapped = Transformations.map(this.feedbackSuggestions, list -> feedbackSuggestionList$lambda$4(this, list));
      this.feedbackSuggestionList = mapped;
   }

   public final void setPinCallback(PinCallback iPinCallback) {
      this.pinCallback = iPinCallback;
   }

   public final void setToolbarTitle(String toolbarTitle) {
      this.toolbarTitle = toolbarTitle;
   }

   /**
    * Both entries must be non-empty and four characters long before equality counts; for example
    * "1234" and "1234" pass, but "123" and "123" fail even though they are equal.
    */
   public final boolean validatePinMatch(String enteredPin, String confirmPin) {
      if (!StringUtils3.isEmpty(enteredPin) && !StringUtils3.isEmpty(confirmPin) && this.isValidPinFormat(enteredPin) && this.isValidPinFormat(confirmPin)) {
         return Objects.equals(enteredPin, confirmPin);
      } else {
         return false;
      }
   }

   /**
    * currentPin is checked only for format and is never compared with the stored PIN, so the
    * result turns on enteredPin equalling confirmPin.
    */
   public final boolean validateChangePin(String currentPin, String enteredPin, String confirmPin) {
      if (!StringUtils3.isEmpty(enteredPin) && !StringUtils3.isEmpty(confirmPin) && !StringUtils3.isEmpty(currentPin) && this.isValidPinFormat(currentPin) && this.isValidPinFormat(enteredPin) && this.isValidPinFormat(confirmPin)) {
         return Objects.equals(enteredPin, confirmPin);
      } else {
         return false;
      }
   }

   /**
    * Only a four-character password is compared with the stored PIN value, so a stored value of
    * any other length never matches here.
    */
   public final boolean checkPassword(String password) {
      if (StringUtils3.isEmpty(password)) {
         return false;
      } else if (this.isValidPinFormat(password)) {
         return Objects.equals(password, AppPinUtil.INSTANCE.getPinValue());
      } else {
         return false;
      }
   }

   // A PIN is valid only when it has exactly four characters.
   public final boolean isValidPinFormat(String pin) {
      if (StringUtils3.isEmpty(pin)) {
         return false;
      } else {
         int length = pin.length();
         boolean tooShort = false;
         // Lengths 1 to 3 are rejected here. Any other length goes on to the exact check, so "12"
         // fails early and "12345" fails below because 5 is not 4.
         if (1 <= length && length < 4) {
            tooShort = true;
         }

         if (tooShort) {
            return false;
         } else {
            length = pin.length();
            return length == 4;
         }
      }
   }

   public final boolean verifyPin(String enteredPin) {
      // Unlike checkPassword, this applies no format or empty check: equality alone decides, and
      // Objects.equals treats two nulls as equal.
      return Objects.equals(AppPinUtil.INSTANCE.getPinValue(), enteredPin);
   }

   public final void setPinStatus(String status) {
      this.pinStatus = status;
   }

   // Prefers the stored status and falls back to the controller's settings when it is empty.
   public final String getPinStatus() {
      AppController controller = AppController.getInstance();
      LibraryHolder.Companion holder = LibraryHolder.Companion;
      // Reads the library storage status twice, once for the emptiness test and once as the
      // result. When it is empty, the controller settings' getIconUrl value is returned instead.
      return StringUtils3.isEmpty(holder.getLibrary().getStorage().getStatus()) ? controller.getSettings().getIconUrl() : holder.getLibrary().getStorage().getStatus();
   }

   public final void setBiometricEnabled(boolean pinValue) {
      AppPinUtil.INSTANCE.setPinConfigured(pinValue);
   }

   public final void setPinLockEnabled(boolean enabled) {
      AppPinUtil.INSTANCE.setPinRequiredFlag(enabled);
   }

   public final boolean isLockEnabled() {
      return AppPinUtil.INSTANCE.updatePinState(true);
   }

   public final PinCallback getPinCallback() {
      return this.pinCallback;
   }

   public final boolean isBiometricSupported() {
      return AppPinUtil.INSTANCE.needsPinPrompt();
   }

   public final void resetSession() {
      WebSecurityFacade.stop();
   }

   /** Whether the PIN was verified (the flag setBiometricEnabled writes). */
   public final boolean isPinVerified() {
      return OneTimePasswordStore.COMPANION.isPinSetInternal();
   }

   public final boolean isPinSet() {
      return AppPinUtil.INSTANCE.isPinSet();
   }

   public final void setSupportEmail(String email) {
      AppPinUtil.INSTANCE.setPinCodeValue(email);
   }

   public final String getSupportEmail() {
      return AppPinUtil.INSTANCE.getPinValue();
   }

   public final String getSignupUrl() {
      String signupUrl = RdmUtil.getCCMSignupUrl();
      return signupUrl;
   }

   public final boolean isAppLockSupported() {
      return AppPinUtil.INSTANCE.isAppLocked();
   }

   public final void setAnalyticsEnabled(boolean enabled) {
      AppPinUtil.INSTANCE.setPinPromptShown(enabled);
   }
}
