/*
 * Runs a four-digit PIN screen with three groups of single-character fields (current, enter and
 * confirm) in one of three modes picked in onCreate: checking a PIN through
 * viewModel.checkPassword, changing it, or setting a new one. refreshPinState draws the groups for
 * currentMode, clears them, and attaches one PinTextWatcher per field with this activity as key
 * listener. Each edit runs the mode's check in onTextChanged, which reads the groups through the
 * get*Pin methods and asks PinViewModel, and then afterTextChanged advances focus in
 * onPinDigitChanged. pinCallback and pinChangeLaunched live in the companion object, so
 * setCallback must run before onCreate, and both values outlive any one screen.
 */
package com.bratavio.platform.mobile.ui.common.apppin

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.bratavio.core.UiUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bratavio.core.ActivityAppPinBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppConstants
import com.bratavio.core.AppController
import com.bratavio.core.BiometricAuth
import com.bratavio.core.DrawableRes
import com.bratavio.core.FeatureInfo2
import com.bratavio.core.IdRes
import com.bratavio.core.Logger2
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinCallback
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PinViewModel
import com.bratavio.core.PreferenceStore
import com.bratavio.core.StringRes
import com.bratavio.core.StringUtils
import com.bratavio.platform.biometriclib.AuthStateFlow
import com.bratavio.platform.features.FeatureEvents

/**
 * The activity is itself the key, editor-action and click listener for its fields and buttons, so
 * onKey, onEditorAction and onClick switch on the view id to tell the sources apart.
 */
public class AppPinActivity : PinProtectedActivity(), 
    TextView.OnEditorActionListener,
    View.OnClickListener,
    View.OnKeyListener 
{
    
    // Static state shared by every instance and kept after an instance finishes. A callback set
    // here before launch reaches the next screen created, and pinChangeLaunched stays true across
    // instances until onResume or the success screen's result clears it.
    companion object {
        /**
         * Intent extra keys. onCreate reads the extras with literal strings equal to these values,
         * so a value changed here must also be changed there.
         */
        public const val IS_CALLED_FROM_APP_LOCK: String = "IS_CALLED_FROM_APP_LOCK"
        public const val RESET_PIN: String = "RESET_PASSWORD"
        public const val SET_PIN: String = "SETP_IN"
        
        /**
         * Guards verifyAndSetNewPin so that PinChangeSuccessActivity is launched at most once
         * while the flag is set, even though the check reruns on every edit.
         */
        private var pinChangeLaunched: Boolean = false
        /**
         * Optional listener that is told the outcome through onPinVerified. closeActivity passes
         * (true, false), onBackPressed passes (false, true) outside changePinMode, and onResume
         * passes (true, false) when returning from the success screen. onCreate hands it to the
         * view model only if it is already set.
         */
        private var pinCallback: PinCallback? = null
        
        /**
         * Same effect as setCallback, but this method accepts only a non-null callback.
         */
        public fun showCallback(iPinCallback: PinCallback) {
            setCallback(iPinCallback)
        }
        
        /**
         * Passing null clears the callback. closeActivity then skips onPinVerified, and the
         * success screen's result becomes what resets pinChangeLaunched.
         */
        public fun setCallback(callback: PinCallback?) {
            pinCallback = callback
        }
    }
    
    // Mode values compared against currentMode in refreshPinState, applyPinModeBackground,
    // onTextChanged, onPinDigitChanged and onBackPressed: changePinMode is 1, enterPinMode is 2
    // and setPinMode is 0.
    public val changePinMode: Int = 1
    public val enterPinMode: Int = 2
    // setPinMode is never reassigned in this class, so it stays 0.
    public var setPinMode: Int = 0
        private set
    // Starts at -1, which matches no mode, so refreshPinState and the watcher checks do nothing
    // until onCreate assigns a mode. It stays -1 when onCreate closes the screen at once because
    // the PIN is already verified.
    public var currentMode: Int? = -1
        private set
    // Holds either 0 or -1. A value of -1 means a backspace was seen on an empty field, and the
    // next backspace on a field that has a case in onKey moves focus back. One value is shared by
    // all fields.
    private var backspaceState: Int = 0
    private lateinit var binding: ActivityAppPinBinding
    private lateinit var viewModel: PinViewModel
    // Set from the IS_CALLED_FROM_APP_LOCK extra and read only by submitNewPin.
    private var isCalledFromAppLock: Boolean = false
    // Per-instance flag, so the feature status event in verifyAndSetNewPin is reported once,
    // however often a matching PIN is entered again.
    private var analyticsSent: Boolean = false
    // Holds the title extra as text. A missing extra gives the text "null", because toString is
    // called on a nullable String.
    private var callerTag: String = ""
    // Holds the fields that already have a PinTextWatcher. refreshPinState runs on create, on
    // every resume and after each biometric callback, and each run calls the attach methods again.
    // Without this set, every run would add one more watcher, and each keystroke would run the
    // mode's check several times.
    private val watchedFields = HashSet<EditText>()
    
    // Registered as a property initializer, so it exists before the activity starts, as the
    // Activity Result API requires. It receives the result when the PinChangeSuccessActivity
    // launched by verifyAndSetNewPin returns.
    private val pinChangeLauncher: ActivityResultLauncher<Intent> = 
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (pinCallback == null) {
                // Without a callback, this is where the flag is cleared, so a later match can
                // launch the success screen again. With a callback, onResume clears it instead.
                pinChangeLaunched = false
            }
            // Only RESULT_OK closes this screen; any other result leaves the PIN fields as they
            // are.
            if (result.resultCode == Activity.RESULT_OK) {
                closeActivity()
            }
        }
    
    
    // Ends the screen as a success. The keyboard is toggled, the lock is marked enabled, the
    // callback (if any) gets onPinVerified(true, false), and the activity finishes with the left
    // push animation. It is called after a correct PIN, a biometric success, an already verified
    // PIN in onCreate, and an OK result from the success screen.
    private fun closeActivity() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) 
            as InputMethodManager
        // toggleSoftInput shows or hides the keyboard depending on its current state, so it is not
        // a plain hide.
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, 
            0
        )
        
        // The companion property is copied into a local, so the null check and the call see the
        // same value.
        val pinCallback = AppPinActivity.pinCallback
        if (pinCallback == null) {
            viewModel.setPinLockEnabled(true)
            finish()
            overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        } else {
            viewModel.setPinLockEnabled(true)
            pinCallback.onPinVerified(true, false)
            finish()
            overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        }
    }
    
    // Restores the plain background on each group the mode shows, which removes the cursor border
    // before submitNewPin validates. With currentMode -1, nothing is reset.
    private fun applyPinModeBackground() {
        when (currentMode) {
            enterPinMode -> {
                resetCurrentPinBackgrounds()
            }
            changePinMode -> {
                resetCurrentPinBackgrounds()
                resetEnterPinBackgrounds()
                resetConfirmPinBackgrounds()
            }
            setPinMode -> {
                resetCurrentPinBackgrounds()
                resetEnterPinBackgrounds()
            }
        }
    }
    
    // focusPinField puts cursor_border on one field; these resets are what clear the border from
    // the others.
    private fun resetConfirmPinBackgrounds() {
        val activityAppPinBinding = binding
        activityAppPinBinding.confirmPinView1.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.confirmPinView2.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.confirmPinView3.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.confirmPinView4.setBackgroundResource(
            DrawableRes.bg_background
        )
    }
    
    private fun resetCurrentPinBackgrounds() {
        val activityAppPinBinding = binding
        activityAppPinBinding.currentPinView1.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.currentPinView2.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.currentPinView3.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.currentPinView4.setBackgroundResource(
            DrawableRes.bg_background
        )
    }
    
    private fun resetEnterPinBackgrounds() {
        val activityAppPinBinding = binding
        activityAppPinBinding.enterPinView1.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.enterPinView2.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.enterPinView3.setBackgroundResource(
            DrawableRes.bg_background
        )
        activityAppPinBinding.enterPinView4.setBackgroundResource(
            DrawableRes.bg_background
        )
    }
    
    // HashSet.add returns false for a field that is already present, so each field gets at most
    // one watcher for the life of the activity.
    private fun addPinWatcher(editText: EditText) {
        if (watchedFields.add(editText)) {
            editText.addTextChangedListener(PinTextWatcher(editText))
        }
    }
    
    // Focus and the cursor_border background are set together, so the border marks the field that
    // will take the next digit.
    private fun focusPinField(editText: EditText) {
        editText.requestFocus()
        editText.setBackgroundResource(DrawableRes.cursor_border)
    }
    
    // Drawn for enterPinMode. Only the current group, its header and the forgot link are shown;
    // the second group, the confirm title and the proceed button are hidden, and all error texts
    // are cleared.
    private fun showSetPinUi() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.messageText.visibility = View.INVISIBLE
        activityAppPinBinding.pinHeaderGroup.visibility = View.VISIBLE
        activityAppPinBinding.pinHeader.visibility = View.VISIBLE
        activityAppPinBinding.pinHeader.text = getString(StringRes.set_4_digit_pin)
        activityAppPinBinding.secondHeaderGroup.visibility = View.GONE
        activityAppPinBinding.newPinHeader.visibility = View.GONE
        activityAppPinBinding.secondHeader.visibility = View.GONE
        activityAppPinBinding.confirmTitle.visibility = View.GONE
        activityAppPinBinding.proceedButton.visibility = View.GONE
        activityAppPinBinding.forgotPinLink.visibility = View.VISIBLE
        activityAppPinBinding.incorrectPinText.visibility = View.GONE
        activityAppPinBinding.pinErrorText.visibility = View.GONE
        activityAppPinBinding.mismatchText.visibility = View.GONE
        
        // On the first draw, the fields are cleared before any watcher exists, so clearing fires
        // no check. On later draws, the attached watchers see each change.
        disableCurrentPinSuggestions()
        clearCurrentFields()
        attachCurrentWatchers()
        focusPinField(activityAppPinBinding.currentPinView1)
        // The second call replaces the first, which leaves the window with resize mode and a
        // visible keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
    
    // Drawn for changePinMode: all three groups with their titles and the proceed button, but no
    // forgot link. Every group is cleared, so a redraw on resume discards a half-typed change.
    private fun showChangePinUi() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.messageText.visibility = View.INVISIBLE
        activityAppPinBinding.pinHeader.visibility = View.VISIBLE
        activityAppPinBinding.pinHeader.text = getString(StringRes.enter_4_digit_pin)
        activityAppPinBinding.pinHeaderGroup.visibility = View.VISIBLE
        activityAppPinBinding.secondHeader.visibility = View.VISIBLE
        activityAppPinBinding.secondHeader.text = getString(StringRes.set_4_digit_new_pin)
        activityAppPinBinding.secondHeaderGroup.visibility = View.VISIBLE
        activityAppPinBinding.confirmTitle.visibility = View.VISIBLE
        activityAppPinBinding.confirmTitle.text = getString(StringRes.confirm_4_digit_new_pin)
        activityAppPinBinding.newPinHeader.visibility = View.VISIBLE
        activityAppPinBinding.forgotPinLink.visibility = View.GONE
        activityAppPinBinding.proceedButton.visibility = View.VISIBLE
        activityAppPinBinding.incorrectPinText.visibility = View.GONE
        activityAppPinBinding.pinErrorText.visibility = View.GONE
        activityAppPinBinding.mismatchText.visibility = View.GONE
        
        disableEnterPinSuggestions()
        disableCurrentPinSuggestions()
        clearCurrentFields()
        clearPinFields()
        clearConfirmFields()
        attachCurrentWatchers()
        attachEnterWatchers()
        attachConfirmWatchers()
        focusPinField(activityAppPinBinding.currentPinView1)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
    
    // Drawn for setPinMode. The current group takes the new PIN and the second group takes its
    // confirmation, under messageText; the confirm group stays hidden.
    private fun showSetPinMessageUi() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.messageText.visibility = View.VISIBLE
        activityAppPinBinding.messageText.text = getString(StringRes.set_pin_message)
        activityAppPinBinding.pinHeader.visibility = View.VISIBLE
        activityAppPinBinding.pinHeader.text = getString(StringRes.set_4_digit_pin)
        activityAppPinBinding.pinHeaderGroup.visibility = View.VISIBLE
        activityAppPinBinding.secondHeader.visibility = View.VISIBLE
        activityAppPinBinding.secondHeader.text = getString(StringRes.confirm_4_digit_pin)
        activityAppPinBinding.secondHeaderGroup.visibility = View.VISIBLE
        activityAppPinBinding.confirmTitle.visibility = View.GONE
        activityAppPinBinding.newPinHeader.visibility = View.GONE
        activityAppPinBinding.forgotPinLink.visibility = View.GONE
        activityAppPinBinding.proceedButton.visibility = View.GONE
        activityAppPinBinding.incorrectPinText.visibility = View.GONE
        activityAppPinBinding.pinErrorText.visibility = View.GONE
        activityAppPinBinding.mismatchText.visibility = View.GONE
        
        disableEnterPinSuggestions()
        clearCurrentFields()
        clearPinFields()
        attachCurrentWatchers()
        attachEnterWatchers()
        focusPinField(activityAppPinBinding.currentPinView1)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        
        // Each draw in this mode also writes the boolean preference and removes the card named
        // SETPIN through NotificationReceiver.
        PreferenceStore.putBoolean2(
            AppController.getAppContext(),
            "Mobsec",
            AppConstants.getSetPinCardNotifShowFirstTime(),
            true
        )
        NotificationReceiver.removeCard("SETPIN")
    }
    
    // setOnKeyListener replaces any earlier listener, so calling this on every redraw still leaves
    // one key listener per field. Watchers are deduplicated by addPinWatcher.
    private fun attachConfirmWatchers() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.confirmPinView1.setOnKeyListener(this)
        activityAppPinBinding.confirmPinView2.setOnKeyListener(this)
        activityAppPinBinding.confirmPinView3.setOnKeyListener(this)
        activityAppPinBinding.confirmPinView4.setOnKeyListener(this)
        
        addPinWatcher(activityAppPinBinding.confirmPinView1)
        addPinWatcher(activityAppPinBinding.confirmPinView2)
        addPinWatcher(activityAppPinBinding.confirmPinView3)
        addPinWatcher(activityAppPinBinding.confirmPinView4)
    }
    
    private fun attachCurrentWatchers() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.currentPinView1.setOnKeyListener(this)
        activityAppPinBinding.currentPinView2.setOnKeyListener(this)
        activityAppPinBinding.currentPinView3.setOnKeyListener(this)
        activityAppPinBinding.currentPinView4.setOnKeyListener(this)
        
        addPinWatcher(activityAppPinBinding.currentPinView1)
        addPinWatcher(activityAppPinBinding.currentPinView2)
        addPinWatcher(activityAppPinBinding.currentPinView3)
        addPinWatcher(activityAppPinBinding.currentPinView4)
        // Only currentPinView4 reports editor actions to onEditorAction.
        activityAppPinBinding.currentPinView4.setOnEditorActionListener(this)
    }
    
    private fun attachEnterWatchers() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.enterPinView1.setOnKeyListener(this)
        activityAppPinBinding.enterPinView2.setOnKeyListener(this)
        activityAppPinBinding.enterPinView3.setOnKeyListener(this)
        activityAppPinBinding.enterPinView4.setOnKeyListener(this)
        
        addPinWatcher(activityAppPinBinding.enterPinView1)
        addPinWatcher(activityAppPinBinding.enterPinView2)
        addPinWatcher(activityAppPinBinding.enterPinView3)
        addPinWatcher(activityAppPinBinding.enterPinView4)
    }
    
    // Receives each state from the biometric prompt opened in onResume. Success ends the screen
    // through closeActivity, and the negative button brings the keyboard back through
    // showKeyboard. Every other state gets only the log and the redraw.
    private fun handleAuthState(authStateFlow: AuthStateFlow) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "APP_PIN",
                1,
                "Authentication callback state : $authStateFlow"
            )
        }
        
        when (authStateFlow) {
            AuthStateFlow.AUTH_SUCCESSFUL -> closeActivity()
            AuthStateFlow.NEGATIVE_BUTTON -> {
                // Handler() with no argument binds to the looper of the calling thread, so
                // showKeyboard runs on that thread after 500 ms.
                val handler = Handler()
                handler.postDelayed({
                    showKeyboard(this@AppPinActivity)
                }, 500)
            }
            else -> {}
        }
        
        // Runs for every state, including after closeActivity has called finish. It redraws the
        // current mode, which clears the fields.
        refreshPinState()
    }
    
    // Setting empty text on a field that held text fires its PinTextWatcher once watchers are
    // attached, so each clear here and in the two methods below reruns the mode's check.
    private fun clearConfirmFields() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.confirmPinView1.setText("")
        activityAppPinBinding.confirmPinView2.setText("")
        activityAppPinBinding.confirmPinView3.setText("")
        activityAppPinBinding.confirmPinView4.setText("")
    }
    
    private fun clearPinFields() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.enterPinView1.setText("")
        activityAppPinBinding.enterPinView2.setText("")
        activityAppPinBinding.enterPinView3.setText("")
        activityAppPinBinding.enterPinView4.setText("")
    }
    
    private fun clearCurrentFields() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.currentPinView1.setText("")
        activityAppPinBinding.currentPinView2.setText("")
        activityAppPinBinding.currentPinView3.setText("")
        activityAppPinBinding.currentPinView4.setText("")
    }
    
    // Each field is trimmed of characters <= ' ' on both ends before the digits are joined.
    public fun getConfirmPin(): String {
        val activityAppPinBinding = binding
        
        var text = activityAppPinBinding.confirmPinView1.getText().toString()
        var text2 = activityAppPinBinding.confirmPinView2.getText().toString()
        var text3 = activityAppPinBinding.confirmPinView3.getText().toString()
        var text4 = activityAppPinBinding.confirmPinView4.getText().toString()
        
        // For an empty field length is -1, the loop never runs and substring(0, 0) gives "". An
        // all-blank field ends with start past length, which also gives "".
        var length = text.length - 1
        var start = 0
        var foundStart = false
        var foundEnd = false
        
        // Worked case for a field holding " 2". Index 0 is a space, so start becomes 1. Index 1 is
        // '2', so the start is found. The end check then reads index 1, finds '2' and stops,
        // giving substring(1, 2) = "2".
        while (start <= length) {
            val value = if (foundStart == false) start else length
            val isWhitespace = text[value] <= ' '
            
            if (foundStart == false) {
                if (!isWhitespace) {
                    foundStart = true
                } else {
                    start++
                }
            } else if (isWhitespace) {
                length--
            } else {
                foundEnd = true
            }
            if (foundEnd) {
                break
            }
        }
        // A field holding more than one non-blank character keeps all of them, so the joined
        // result is not limited to four characters.
        val digit = text.substring(start, length + 1)
        
        var length2 = text2.length - 1
        var start2 = 0
        var foundStart2 = false
        var foundEnd2 = false
        
        while (start2 <= length2) {
            val value = if (foundStart2 == false) start2 else length2
            val isWhitespace = text2[value] <= ' '
            
            if (foundStart2 == false) {
                if (!isWhitespace) {
                    foundStart2 = true
                } else {
                    start2++
                }
            } else if (isWhitespace) {
                length2--
            } else {
                foundEnd2 = true
            }
            if (foundEnd2) {
                break
            }
        }
        val digit2 = text2.substring(start2, length2 + 1)
        
        var length3 = text3.length - 1
        var start3 = 0
        var foundStart3 = false
        var foundEnd3 = false
        
        while (start3 <= length3) {
            val value = if (!foundStart3) start3 else length3
            val isWhitespace = text3[value] <= ' '
            
            if (!foundStart3) {
                if (!isWhitespace) {
                    foundStart3 = true
                } else {
                    start3++
                }
            } else if (isWhitespace) {
                length3--
            } else {
                foundEnd3 = true
            }
            if (foundEnd3) {
                break
            }
        }
        val digit3 = text3.substring(start3, length3 + 1)
        
        var length4 = text4.length - 1
        var start4 = 0
        var foundStart4 = false
        var foundEnd4 = false
        
        while (start4 <= length4) {
            val value = if (!foundStart4) start4 else length4
            val isWhitespace = text4[value] <= ' '
            
            if (!foundStart4) {
                if (!isWhitespace) {
                    foundStart4 = true
                } else {
                    start4++
                }
            } else if (isWhitespace) {
                length4--
            } else {
                foundEnd4 = true
            }
            if (foundEnd4) {
                break
            }
        }
        val digit4 = text4.substring(start4, length4 + 1)
        // Example: fields "1", "2", "" and "4" join to "124", which has three characters. The
        // show* methods compare the length against 4 to tell whether the PIN is complete.
        val stringBuffer = StringBuffer()
        stringBuffer.append(digit)
        stringBuffer.append(digit2)
        stringBuffer.append(digit3)
        stringBuffer.append(digit4)
        return stringBuffer.toString()
    }
    
    // Each field is trimmed of characters <= ' ' on both ends before the digits are joined.
    public fun getCurrentPin(): String {
        val activityAppPinBinding = binding
        
        // In enterPinMode this is the PIN being checked, in changePinMode it is the old PIN, and
        // in setPinMode it is the new PIN.
        var text = activityAppPinBinding.currentPinView1.getText().toString()
        var text2 = activityAppPinBinding.currentPinView2.getText().toString()
        var text3 = activityAppPinBinding.currentPinView3.getText().toString()
        var text4 = activityAppPinBinding.currentPinView4.getText().toString()
        
        // Same trim as getConfirmPin: start moves right past leading blanks, then length moves
        // left past trailing ones.
        var length = text.length - 1
        var start = 0
        var foundStart = false
        var foundEnd = false
        
        while (start <= length) {
            val value = if (!foundStart) start else length
            val isWhitespace = text[value] <= ' '
            
            if (!foundStart) {
                if (!isWhitespace) {
                    foundStart = true
                } else {
                    start++
                }
            } else if (isWhitespace) {
                length--
            } else {
                foundEnd = true
            }
            if (foundEnd) {
                break
            }
        }
        val digit = text.substring(start, length + 1)
        
        var length2 = text2.length - 1
        var start2 = 0
        var foundStart2 = false
        var foundEnd2 = false
        
        while (start2 <= length2) {
            val value = if (!foundStart2) start2 else length2
            val isWhitespace = text2[value] <= ' '
            
            if (!foundStart2) {
                if (!isWhitespace) {
                    foundStart2 = true
                } else {
                    start2++
                }
            } else if (isWhitespace) {
                length2--
            } else {
                foundEnd2 = true
            }
            if (foundEnd2) {
                break
            }
        }
        val digit2 = text2.substring(start2, length2 + 1)
        
        var length3 = text3.length - 1
        var start3 = 0
        var foundStart3 = false
        var foundEnd3 = false
        
        while (start3 <= length3) {
            val value = if (!foundStart3) start3 else length3
            val isWhitespace = text3[value] <= ' '
            
            if (!foundStart3) {
                if (!isWhitespace) {
                    foundStart3 = true
                } else {
                    start3++
                }
            } else if (isWhitespace) {
                length3--
            } else {
                foundEnd3 = true
            }
            if (foundEnd3) {
                break
            }
        }
        val digit3 = text3.substring(start3, length3 + 1)
        
        var length4 = text4.length - 1
        var start4 = 0
        var foundStart4 = false
        var foundEnd4 = false
        
        while (start4 <= length4) {
            val value = if (!foundStart4) start4 else length4
            val isWhitespace = text4[value] <= ' '
            
            if (!foundStart4) {
                if (!isWhitespace) {
                    foundStart4 = true
                } else {
                    start4++
                }
            } else if (isWhitespace) {
                length4--
            } else {
                foundEnd4 = true
            }
            if (foundEnd4) {
                break
            }
        }
        val digit4 = text4.substring(start4, length4 + 1)
        val stringBuffer = StringBuffer()
        stringBuffer.append(digit)
        stringBuffer.append(digit2)
        stringBuffer.append(digit3)
        stringBuffer.append(digit4)
        return stringBuffer.toString()
    }
    
    // Each field is trimmed of characters <= ' ' on both ends before the digits are joined.
    public fun getEnterPin(): String {
        val activityAppPinBinding = binding
        
        // In changePinMode this is the new PIN. In setPinMode it is the confirmation of the new
        // PIN held in the current group.
        var text = activityAppPinBinding.enterPinView1.getText().toString()
        var text2 = activityAppPinBinding.enterPinView2.getText().toString()
        var text3 = activityAppPinBinding.enterPinView3.getText().toString()
        var text4 = activityAppPinBinding.enterPinView4.getText().toString()
        
        var length = text.length - 1
        var start = 0
        var foundStart = false
        var foundEnd = false
        
        while (start <= length) {
            val value = if (!foundStart) start else length
            val isWhitespace = text[value] <= ' '
            
            if (!foundStart) {
                if (!isWhitespace) {
                    foundStart = true
                } else {
                    start++
                }
            } else if (isWhitespace) {
                length--
            } else {
                foundEnd = true
            }
            if (foundEnd) {
                break
            }
        }
        val digit = text.substring(start, length + 1)
        
        var length2 = text2.length - 1
        var start2 = 0
        var foundStart2 = false
        var foundEnd2 = false
        
        while (start2 <= length2) {
            val value = if (!foundStart2) start2 else length2
            val isWhitespace = text2[value] <= ' '
            
            if (!foundStart2) {
                if (!isWhitespace) {
                    foundStart2 = true
                } else {
                    start2++
                }
            } else if (isWhitespace) {
                length2--
            } else {
                foundEnd2 = true
            }
            if (foundEnd2) {
                break
            }
        }
        val digit2 = text2.substring(start2, length2 + 1)
        
        var length3 = text3.length - 1
        var start3 = 0
        var foundStart3 = false
        var foundEnd3 = false
        
        while (start3 <= length3) {
            val value = if (!foundStart3) start3 else length3
            val isWhitespace = text3[value] <= ' '
            
            if (!foundStart3) {
                if (!isWhitespace) {
                    foundStart3 = true
                } else {
                    start3++
                }
            } else if (isWhitespace) {
                length3--
            } else {
                foundEnd3 = true
            }
            if (foundEnd3) {
                break
            }
        }
        val digit3 = text3.substring(start3, length3 + 1)
        
        var length4 = text4.length - 1
        var start4 = 0
        var foundStart4 = false
        var foundEnd4 = false
        
        while (start4 <= length4) {
            val value = if (!foundStart4) start4 else length4
            val isWhitespace = text4[value] <= ' '
            
            if (!foundStart4) {
                if (!isWhitespace) {
                    foundStart4 = true
                } else {
                    start4++
                }
            } else if (isWhitespace) {
                length4--
            } else {
                foundEnd4 = true
            }
            if (foundEnd4) {
                break
            }
        }
        val digit4 = text4.substring(start4, length4 + 1)
        // A blank or empty field contributes nothing, so missing digits shorten the result instead
        // of leaving gaps.
        val stringBuffer = StringBuffer()
        stringBuffer.append(digit)
        stringBuffer.append(digit2)
        stringBuffer.append(digit3)
        stringBuffer.append(digit4)
        return stringBuffer.toString()
    }
    
    // Uses the window token of the focused view. It is called after each submit and after a change
    // check that passes.
    public fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) 
            as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
    
    // onTextChanged calls this before every check, so an old message does not survive an edit
    // unless the check shows it again.
    public fun hideErrorMessages() {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.incorrectPinText.visibility = View.GONE
        activityAppPinBinding.pinErrorText.visibility = View.GONE
        activityAppPinBinding.mismatchText.visibility = View.GONE
    }
    
    // Shows a confirm-group failure, but only while a confirm field has focus, so calls made while
    // another group is being typed change nothing. With an empty message, the default mismatch
    // text is used and hasError is false; a message from the caller sets hasError to true.
    public fun showPinError(pin: String, message: String = ""): Unit {
        val activityAppPinBinding = binding
        
        if (activityAppPinBinding.confirmPinView1.hasFocus() ||
            activityAppPinBinding.confirmPinView2.hasFocus() ||
            activityAppPinBinding.confirmPinView3.hasFocus() ||
            activityAppPinBinding.confirmPinView4.hasFocus()) {
            
            var hasError = true
            var error = message
            
            if (StringUtils.isEmpty(error)) {
                error = getString(StringRes.pins_entered_do_not_match)
                hasError = false
            }
            
            activityAppPinBinding.mismatchText.visibility = View.VISIBLE
            activityAppPinBinding.proceedButton.isEnabled = false
            
            // Fields are reset only once the confirm PIN has four characters. Example:
            // showPinError("1234", alreadyUsed) clears the confirm and enter groups, shows the
            // already-used text and focuses enterPinView1, while showPinError("1234") clears only
            // the confirm group and focuses confirmPinView1.
            if (pin.length == 4) {
                resetConfirmPinBackgrounds()
                clearConfirmFields()
                if (hasError) {
                    clearPinFields()
                    activityAppPinBinding.pinErrorText.visibility = View.VISIBLE
                    activityAppPinBinding.pinErrorText.text = getString(
                        StringRes.gs_msg_already_used_pin
                    )
                    focusPinField(activityAppPinBinding.enterPinView1)
                    resetEnterPinBackgrounds()
                } else {
                    focusPinField(activityAppPinBinding.confirmPinView1)
                }
                // With fewer than four characters this line is skipped, so mismatchText becomes
                // visible while keeping whatever text it last had.
                activityAppPinBinding.mismatchText.text = error
            }
        }
    }
    
    // Up navigation goes through onBackPressed, so it has the same mode-dependent effect on the
    // lock and the callback.
    public override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return super.onSupportNavigateUp()
    }
    
    // A first backspace on an empty field arms backspaceState; the next one clears it and moves focus back.
    public override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // The key action is not checked, so one press arrives twice, as key-down and key-up.
        // Example on an empty enterPinView2: the down sees empty text and arms the state, then the
        // up finds -1, clears the field, focuses enterPinView1 and consumes that event.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // currentPinView1 has no case, so a backspace there never moves focus. Moving back
            // crosses groups: confirmPinView1 goes to enterPinView4, and enterPinView1 goes to
            // currentPinView4.
            when (v?.id) {
                IdRes.currentPinView2 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.currentPinView2.setText("")
                        binding.currentPinView1.requestFocus()
                        return true
                    }
                    // When the field still holds text, nothing is armed and the false returned
                    // below lets the field apply the delete itself.
                    val text = binding.currentPinView2.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.currentPinView3 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.currentPinView3.setText("")
                        binding.currentPinView2.requestFocus()
                        return true
                    }
                    val text = binding.currentPinView3.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.currentPinView4 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.currentPinView4.setText("")
                        binding.currentPinView3.requestFocus()
                        return true
                    }
                    val text = binding.currentPinView4.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.enterPinView1 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.enterPinView1.setText("")
                        binding.currentPinView4.requestFocus()
                        return true
                    }
                    val text = binding.enterPinView1.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.enterPinView2 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.enterPinView2.setText("")
                        binding.enterPinView1.requestFocus()
                        return true
                    }
                    val text = binding.enterPinView2.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.enterPinView3 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.enterPinView3.setText("")
                        binding.enterPinView2.requestFocus()
                        return true
                    }
                    val text = binding.enterPinView3.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.enterPinView4 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.enterPinView4.setText("")
                        binding.enterPinView3.requestFocus()
                        return true
                    }
                    val text = binding.enterPinView4.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.confirmPinView1 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.confirmPinView1.setText("")
                        binding.enterPinView4.requestFocus()
                        return true
                    }
                    val text = binding.confirmPinView1.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.confirmPinView2 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.confirmPinView2.setText("")
                        binding.confirmPinView1.requestFocus()
                        return true
                    }
                    val text = binding.confirmPinView2.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.confirmPinView3 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.confirmPinView3.setText("")
                        binding.confirmPinView2.requestFocus()
                        return true
                    }
                    val text = binding.confirmPinView3.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
                IdRes.confirmPinView4 -> {
                    if (backspaceState == -1) {
                        backspaceState = 0
                        binding.confirmPinView4.setText("")
                        binding.confirmPinView3.requestFocus()
                        return true
                    }
                    val text = binding.confirmPinView4.getText().toString()
                    if (text.length == 0) {
                        backspaceState = -1
                    }
                }
            }
        }
        
        // The back key is passed to onBackPressed once, on key up, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) {
                onBackPressed()
            }
            return true
        }
        // Any other key, including a backspace that did not move focus, is left to the view's own
        // handling.
        return false
    }
    
    // Called from afterTextChanged with the three joined PINs. It moves focus to the next field
    // once a digit is present. When the last field of a group is emptied, it resets that group's
    // backgrounds and may hide the group's error text. It runs after onTextChanged for the same
    // edit, so the mode's check has already run.
    public fun onPinDigitChanged(viewId: Int, pwd: String, enteredPin: String, confirmPin: String) {
        val activityAppPinBinding = binding
        
        // The current group advances only on exactly one character, while the enter and confirm
        // groups advance on any non-empty text.
        if (viewId == IdRes.currentPinView1) {
            val text = activityAppPinBinding.currentPinView1.getText().toString()
            if (text.length == 1) {
                activityAppPinBinding.currentPinView2.requestFocus()
            }
        } else if (viewId == IdRes.currentPinView2) {
            val text = activityAppPinBinding.currentPinView2.getText().toString()
            if (text.length == 1) {
                activityAppPinBinding.currentPinView3.requestFocus()
            }
        } else if (viewId == IdRes.currentPinView3) {
            val text = activityAppPinBinding.currentPinView3.getText().toString()
            if (text.length == 1) {
                activityAppPinBinding.currentPinView4.requestFocus()
            }
        } else if (viewId == IdRes.currentPinView4) {
            // In enterPinMode the current group is the only one shown, so its last field does not
            // pass focus on.
            if (currentMode == enterPinMode) {
                val text = activityAppPinBinding.currentPinView4.getText().toString()
                if (text.length == 0) {
                    resetCurrentPinBackgrounds()
                    activityAppPinBinding.currentPinView4.setBackgroundResource(
                        DrawableRes.bg_background
                    )
                    // The error hides only if at least two characters remain in the group.
                    // Example: deleting the digit in currentPinView4 of "1234" leaves pwd as
                    // "123", which hides incorrectPinText.
                    if (pwd.length >= 2) {
                        activityAppPinBinding.incorrectPinText.visibility = View.GONE
                    }
                }
            } else {
                // In changePinMode and setPinMode, the last current field hands focus to
                // enterPinView1.
                val text = activityAppPinBinding.currentPinView4.getText().toString()
                if (text.length > 0) {
                    activityAppPinBinding.enterPinView1.requestFocus()
                }
                val text2 = activityAppPinBinding.currentPinView4.getText().toString()
                if (text2.length == 0) {
                    resetCurrentPinBackgrounds()
                    activityAppPinBinding.currentPinView4.setBackgroundResource(
                        DrawableRes.bg_background
                    )
                    if (pwd.length >= 2) {
                        activityAppPinBinding.incorrectPinText.visibility = View.GONE
                    }
                }
            }
        } else if (viewId == IdRes.enterPinView1) {
            val text = activityAppPinBinding.enterPinView1.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.enterPinView2.requestFocus()
            }
        } else if (viewId == IdRes.enterPinView2) {
            val text = activityAppPinBinding.enterPinView2.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.enterPinView3.requestFocus()
            }
        } else if (viewId == IdRes.enterPinView3) {
            val text = activityAppPinBinding.enterPinView3.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.enterPinView4.requestFocus()
            }
        } else if (viewId == IdRes.enterPinView4) {
            // Only changePinMode has a confirm group to move into; in setPinMode the enter group
            // is the last one.
            if (currentMode == changePinMode) {
                val text = activityAppPinBinding.enterPinView4.getText().toString()
                if (text.length > 0) {
                    activityAppPinBinding.confirmPinView1.requestFocus()
                }
            } else {
                val text = activityAppPinBinding.enterPinView4.getText().toString()
                if (text.length == 0) {
                    resetEnterPinBackgrounds()
                    activityAppPinBinding.enterPinView4.setBackgroundResource(
                        DrawableRes.bg_background
                    )
                    // Same two-character rule as for the current group, applied to the enter group
                    // and pinErrorText.
                    if (enteredPin.length >= 2) {
                        activityAppPinBinding.pinErrorText.visibility = View.GONE
                    }
                }
            }
        }
        
        // A separate if, since confirm ids never match the branches above.
        if (viewId == IdRes.confirmPinView1) {
            val text = activityAppPinBinding.confirmPinView1.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.confirmPinView2.requestFocus()
            }
        } else if (viewId == IdRes.confirmPinView2) {
            val text = activityAppPinBinding.confirmPinView2.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.confirmPinView3.requestFocus()
            }
        } else if (viewId == IdRes.confirmPinView3) {
            val text = activityAppPinBinding.confirmPinView3.getText().toString()
            if (text.length > 0) {
                activityAppPinBinding.confirmPinView4.requestFocus()
            }
        } else if (viewId == IdRes.confirmPinView4) {
            val text = activityAppPinBinding.confirmPinView4.getText().toString()
            if (text.length == 0) {
                resetConfirmPinBackgrounds()
                activityAppPinBinding.confirmPinView4.setBackgroundResource(
                    DrawableRes.bg_background
                )
                if (confirmPin.length >= 2) {
                    activityAppPinBinding.mismatchText.visibility = View.GONE
                }
            }
        }
    }
    
    // Shows incorrectPinText and disables proceed for any length. With four characters it also
    // clears the current group, borders currentPinView1 and sets the text. Clearing non-empty
    // fields fires their watchers again, which rerun the mode's check on the partly cleared group
    // before this method returns.
    public fun showIncorrectPin(pwd: String): Unit {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.incorrectPinText.visibility = View.VISIBLE
        activityAppPinBinding.proceedButton.isEnabled = false
        
        if (pwd.length == 4) {
            resetCurrentPinBackgrounds()
            clearCurrentFields()
            focusPinField(activityAppPinBinding.currentPinView1)
            activityAppPinBinding.incorrectPinText.setText(StringRes.pin_is_incorrect)
        }
    }
    
    // Ids outside the current group are ignored. This lets beforeTextChanged call all three focus
    // methods with one id and have only the matching group act.
    public fun focusCurrentField(viewId: Int) {
        val activityAppPinBinding = binding
        
        when (viewId) {
            IdRes.currentPinView1 -> focusPinField(activityAppPinBinding.currentPinView1)
            IdRes.currentPinView2 -> focusPinField(activityAppPinBinding.currentPinView2)
            IdRes.currentPinView3 -> focusPinField(activityAppPinBinding.currentPinView3)
            IdRes.currentPinView4 -> focusPinField(activityAppPinBinding.currentPinView4)
        }
    }
    
    // Same rule for the enter group: ids of other groups fall through the when unchanged.
    public fun focusEnterField(viewId: Int) {
        val activityAppPinBinding = binding
        
        when (viewId) {
            IdRes.enterPinView1 -> focusPinField(activityAppPinBinding.enterPinView1)
            IdRes.enterPinView2 -> focusPinField(activityAppPinBinding.enterPinView2)
            IdRes.enterPinView3 -> focusPinField(activityAppPinBinding.enterPinView3)
            IdRes.enterPinView4 -> focusPinField(activityAppPinBinding.enterPinView4)
        }
    }
    
    public fun focusConfirmField(viewId: Int) {
        val activityAppPinBinding = binding
        
        when (viewId) {
            IdRes.confirmPinView1 -> focusPinField(activityAppPinBinding.confirmPinView1)
            IdRes.confirmPinView2 -> focusPinField(activityAppPinBinding.confirmPinView2)
            IdRes.confirmPinView3 -> focusPinField(activityAppPinBinding.confirmPinView3)
            IdRes.confirmPinView4 -> focusPinField(activityAppPinBinding.confirmPinView4)
        }
    }
    
    // Reports an enter-group failure through pinErrorText. The group is cleared and refocused only
    // when the PIN has four characters and the mode is not changePinMode; in changePinMode, only
    // the text's visibility and the disabled proceed button change.
    public fun showPinMismatch(pin: String): Unit {
        val activityAppPinBinding = binding
        
        activityAppPinBinding.pinErrorText.visibility = View.VISIBLE
        activityAppPinBinding.proceedButton.isEnabled = false
        
        if (pin.length == 4) {
            if (currentMode != changePinMode) {
                resetEnterPinBackgrounds()
                clearPinFields()
                focusPinField(activityAppPinBinding.enterPinView1)
                activityAppPinBinding.pinErrorText.setText(StringRes.pins_entered_do_not_match)
            }
        }
    }
    
    // Runs on a proceed click in changePinMode and validates all three groups again. On success
    // the PIN goes to setSupportEmail, the lock is enabled, the screen finishes, and
    // PinChangeSuccessActivity is started directly rather than through pinChangeLauncher, so no
    // result comes back here.
    public fun submitNewPin() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP_PIN", 1, "Authentication setPassword")
        }
        
        // Backgrounds are reset first, so the cursor border is gone even when validation fails.
        applyPinModeBackground()
        
        val currentPin = getCurrentPin()
        val enterPin = getEnterPin()
        val confirmPin = getConfirmPin()
        
        if (validateAndChangePin(currentPin, enterPin, confirmPin)) {
            if (isCalledFromAppLock) {
                // A launch from app lock clears the PIN-prompt-shown flag (as ForgotPinActivity does) before saving.
                viewModel.setAnalyticsEnabled(false)
            }
            viewModel.setSupportEmail(confirmPin)
            viewModel.setPinLockEnabled(true)
            finish()
            val intent = Intent(this, PinChangeSuccessActivity::class.java)
            startActivity(intent)
        }
        
        // Runs on both outcomes.
        hideKeyboard()
    }
    
    // The single place that maps currentMode to its layout. Each branch clears fields, attaches
    // listeners and focuses currentPinView1. It is called from onCreate, onResume, handleAuthState
    // and showKeyboard, and with currentMode -1 it draws nothing.
    public fun refreshPinState() {
        when (currentMode) {
            enterPinMode -> showSetPinUi()
            changePinMode -> showChangePinUi()
            setPinMode -> showSetPinMessageUi()
        }
    }
    
    // Called on each enterPinMode and changePinMode draw, but not in setPinMode.
    public fun disableCurrentPinSuggestions() {
        UiUtil.addWhitespaceFilter(binding.currentPinView1)
        UiUtil.addWhitespaceFilter(binding.currentPinView2)
        UiUtil.addWhitespaceFilter(binding.currentPinView3)
        UiUtil.addWhitespaceFilter(binding.currentPinView4)
    }
    
    // Covers both the enter and confirm groups, and is called on changePinMode and setPinMode
    // draws.
    public fun disableEnterPinSuggestions() {
        UiUtil.addWhitespaceFilter(binding.enterPinView1)
        UiUtil.addWhitespaceFilter(binding.enterPinView2)
        UiUtil.addWhitespaceFilter(binding.enterPinView3)
        UiUtil.addWhitespaceFilter(binding.enterPinView4)
        UiUtil.addWhitespaceFilter(binding.confirmPinView1)
        UiUtil.addWhitespaceFilter(binding.confirmPinView2)
        UiUtil.addWhitespaceFilter(binding.confirmPinView3)
        UiUtil.addWhitespaceFilter(binding.confirmPinView4)
    }
    
    // Shows the soft keyboard for the focused view, asks enterPinView2 for focus and redraws the
    // mode. When this is called on the UI thread, runOnUiThread runs its block at once, so the
    // redraw that follows moves focus to currentPinView1 in every mode.
    public fun showKeyboard(activity: FragmentActivity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) 
            as InputMethodManager
        inputMethodManager.showSoftInput(activity.getCurrentFocus(), 2)
        activity.runOnUiThread {
            binding.enterPinView2.requestFocus()
        }
        refreshPinState()
    }
    
    // Checks a PIN change in order: the old PIN through checkPassword, then the format of the new
    // and confirm PINs, then validateChangePin over all three, then verifyPin on the confirm PIN.
    // The first failing step shows its message and returns false, and passing all steps enables
    // proceed. It runs on every edit in changePinMode and again from submitNewPin.
    public fun validateAndChangePin(currentPin: String, enteredPin: String, confirmPin: String): Boolean {
        var changed: Boolean
        
        if (!viewModel.checkPassword(currentPin)) {
            showIncorrectPin(currentPin)
            changed = false
        } else if (!viewModel.isValidPinFormat(enteredPin)) {
            showPinMismatch(enteredPin)
            changed = false
        } else if (!viewModel.isValidPinFormat(confirmPin)) {
            showPinError(confirmPin)
            changed = false
        } else if (viewModel.validateChangePin(currentPin, enteredPin, confirmPin)) {
            // A true result from verifyPin is shown as the already-used message, so the new PIN is
            // refused.
            if (viewModel.verifyPin(confirmPin)) {
                showPinError(confirmPin, getString(StringRes.gs_msg_already_used_pin))
                changed = false
            } else {
                // The single assignment of true to proceedButton.isEnabled in this class.
                binding.proceedButton.isEnabled = true
                hideKeyboard()
                changed = true
            }
        } else {
            showPinError(confirmPin)
            changed = false
        }
        
        return changed
    }
    
    // The enterPinMode check, run on every edit of the current group. A match ends the screen as a
    // success; otherwise showIncorrectPin shows the error and clears the group once four
    // characters are in.
    public fun verifyCurrentPin(pwd: String): Boolean {
        if (viewModel.checkPassword(pwd)) {
            closeActivity()
            return true
        }
        showIncorrectPin(pwd)
        return false
    }
    
    // Here enteredPin and confirmPin come from the current and enter groups. On a match the PIN is
    // stored and the event is recorded once per activity instance. The success screen is launched
    // once, until onResume or the success screen's result clears pinChangeLaunched.
    public fun verifyAndSetNewPin(enteredPin: String, confirmPin: String): Boolean {
        val changed: Boolean
        
        // Each failure maps to its own text. A bad first PIN shows incorrectPinText, while a bad
        // confirmation or a mismatch shows pinErrorText through showPinMismatch, which in
        // setPinMode clears the enter group once it holds four characters.
        if (!viewModel.isValidPinFormat(enteredPin)) {
            showIncorrectPin(enteredPin)
            changed = false
        } else if (!viewModel.isValidPinFormat(confirmPin)) {
            showPinMismatch(confirmPin)
            changed = false
        } else if (viewModel.validatePinMatch(enteredPin, confirmPin)) {
            viewModel.setSupportEmail(enteredPin)
            changed = true
            if (!analyticsSent) {
                FeatureEvents.reportFeatureStatus(
                    FeatureInfo2.getPinChangeEvent(),
                    true,
                    3
                )
                analyticsSent = true
            }
            // onTextChanged fires on each later edit, and this static flag keeps a second success
            // screen from being launched. onResume resets it when pinCallback is set, and the
            // success screen's result resets it otherwise.
            if (!pinChangeLaunched) {
                pinChangeLaunched = true
                val intent = Intent(this, PinChangeSuccessActivity::class.java)
                pinChangeLauncher.launch(intent)
            }
        } else {
            showPinMismatch(confirmPin)
            changed = false
        }
        
        return changed
    }
    
    // Outside changePinMode, backing out disables the lock, tells the callback (false, true),
    // finishes, and then also runs the default back handling. In changePinMode it only finishes,
    // leaving the lock and callback untouched. Both paths end with the right push animation.
    public override fun onBackPressed() {
        if (currentMode != changePinMode) {
            viewModel.setPinLockEnabled(false)
            pinCallback?.onPinVerified(false, true)
            finish()
        }
        if (currentMode == changePinMode) {
            finish()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
    }
    
    // Routes clicks by view id: proceed submits the change, and the forgot link opens
    // ForgotPinActivity with this screen's title extra passed on.
    public override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.proceed -> submitNewPin()
            IdRes.linkForgotPassword -> {
                val intent = Intent(this, ForgotPinActivity::class.java)
                intent.putExtra(
                    PinProtectedActivity.titleKey(),
                    getIntent().getStringExtra(PinProtectedActivity.titleKey())
                )
                startActivity(intent)
            }
        }
    }
    
    // Sets up the view, toolbar and view model, copies the title and callback into the view model,
    // then chooses currentMode. Example: with a PIN set but not verified, RESET_PASSWORD true and
    // the lock enabled, the lock branch is tested before the reset branch, so the screen opens in
    // enterPinMode rather than changePinMode.
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // binding must be set before anything touches a field, since every helper reads it through
        // the lateinit property.
        binding = ActivityAppPinBinding.inflate(getLayoutInflater())    
        setContentView(binding.root)
        
        var startIntent = getIntent()
        var booleanExtra = false
        
        startIntent?.getStringExtra(PinProtectedActivity.titleKey())
        
        callerTag = 
            startIntent?.getStringExtra(
                PinProtectedActivity.titleKey()
            ).toString()
        
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        
        setSupportActionBar(findViewById<Toolbar>(IdRes.toolbar))
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        // viewModel is lateinit and assigned here, so closeActivity and the checks may only run
        // after this point.
        viewModel = ViewModelProvider(
            this
        ).get(PinViewModel::class.java)
        startIntent = getIntent()
        
        // A non-empty title extra becomes both the action bar title and the view model's toolbar
        // title.
        if (!StringUtils.isEmpty(
            startIntent?.getStringExtra(PinProtectedActivity.titleKey())
        )
        ) {
            getSupportActionBar()?.setTitle(
                getIntent()?.getStringExtra(PinProtectedActivity.titleKey())
            )
            viewModel.setToolbarTitle(
                getIntent()?.getStringExtra(
                    PinProtectedActivity.titleKey()
                ).toString()
            )
        }
        
        // Only a callback set through the companion before creation reaches the view model.
        if (pinCallback != null) {
            viewModel.setPinCallback(pinCallback!!)
        }
        
        binding.forgotPinLink?.setOnClickListener(this)
        binding.proceedButton?.setOnClickListener(this)
        
        // These literal keys equal RESET_PIN and IS_CALLED_FROM_APP_LOCK in the companion.
        if (getIntent().getBooleanExtra("RESET_PASSWORD", false)) {
            booleanExtra = true
        }
        isCalledFromAppLock = getIntent().getBooleanExtra("IS_CALLED_FROM_APP_LOCK", false)
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "APP_PIN",
                1,
                "Authentication isPinSet : " + viewModel.isPinSet()
            )
        }
        
        // Mode choice. With no PIN set, the mode is setPinMode. With a PIN set: an already
        // verified PIN and no reset closes the screen at once and leaves currentMode at -1; the
        // SETP_IN extra gives setPinMode; an enabled lock gives enterPinMode; otherwise a reset
        // gives changePinMode, and anything else gives enterPinMode.
        if (viewModel.isPinSet()) {
            if (viewModel.isPinVerified() && !booleanExtra) {
                closeActivity()
            } else if (getIntent().getBooleanExtra("SETP_IN", false) ||
                viewModel.isLockEnabled()) {

                // isPinSet is already true in this branch, so the choice rests on the SETP_IN
                // extra alone.
                currentMode = if (viewModel.isPinSet() && 
                    !getIntent().getBooleanExtra("SETP_IN", false)) {
                    enterPinMode
                } else {
                    setPinMode
                }
            } else if (booleanExtra) {
                // These two branches draw and return early, while the other branches reach the
                // same refreshPinState call below.
                currentMode = changePinMode
                refreshPinState()
                return
            } else {
                currentMode = enterPinMode
                refreshPinState()
                return
            }
        } else {
            currentMode = setPinMode
        }
        
        refreshPinState()
    }
    
    // Returns false, so the editor keeps its own handling of the action.
    public override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "APP_PIN",
                1,
                "onEditorAction: " + textView?.getId()
            )
        }
        
        // The key code is only read; no action is taken for the editor event.
        when (currentMode) {
            enterPinMode, changePinMode -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    event?.keyCode
                }
            }
        }
        
        return false
    }
    
    // If the success screen was launched while a callback was set, the flag is cleared, the screen
    // finishes and the callback hears success. The biometric prompt is then offered when a PIN is
    // set and the mode is neither change nor set, and the UI is redrawn with its errors hidden.
    protected override fun onResume() {
        super.onResume()
        
        if (pinChangeLaunched && pinCallback != null) {
            pinChangeLaunched = false
            finish()
            // finish is called before the callback, so the callback runs while this activity is
            // finishing.
            pinCallback?.onPinVerified(true, false)
        }
        
        // This check runs on every resume that meets the conditions, so the prompt is offered
        // again each time the screen comes back.
        if (viewModel.isPinSet() && 
            currentMode != changePinMode &&
            currentMode != setPinMode &&
            hasBiometricSupport()) {
            BiometricAuth.showAuthPrompt(
                supportFragmentManager
            ) { authStateFlow ->
                handleAuthState(authStateFlow)
            }
        }
        
        // Redrawing clears every visible field, so input typed before the activity was paused is
        // lost.
        refreshPinState()
        hideErrorMessages()
    }
    
    // Below Android 10 (API 29), support needs a fingerprint sensor, notifications
    // enabled, and a secure keyguard. From API 29 on it is BiometricManager.canAuthenticate()
    // returning BIOMETRIC_SUCCESS.
    public fun hasBiometricSupport(): Boolean {
        // Starts true and changes only in the pre-Q branch. The catch therefore returns true for
        // an exception thrown before hasSystemFeature or on API 29 and up, and the fingerprint
        // result for an exception thrown after it.
        var hasSupport = true
        
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val keyguardManager = applicationContext
                    .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val packageManager = applicationContext.getPackageManager()
                hasSupport = packageManager.hasSystemFeature(
                    PackageManager.FEATURE_FINGERPRINT
                )
                
                // Notifications being off gives false first. Otherwise a secure keyguard returns
                // the fingerprint check, and an insecure one returns false.
                val from = NotificationManagerCompat.from(AppController.getAppContext())
                if (!from.areNotificationsEnabled()) {
                    false
                } else if (keyguardManager.isKeyguardSecure()) {
                    hasSupport
                } else {
                    false
                }
            } else {
                // From API 29 on, the answer comes only from BiometricManager; notifications and
                // the keyguard are not consulted.
                val biometricManager = getSystemService(
                    BiometricManager::class.java
                )
                biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "APP_PIN",
                    5,
                    "appLockService :  checkForBiometrics() : Error $e"
                )
            }
            hasSupport
        }
    }
    
    // An inner class, so it can read binding, currentMode and the activity's methods. For each
    // edit the standard order is beforeTextChanged, onTextChanged, then afterTextChanged: borders
    // first, then the mode's check, then focus movement.
    private inner class PinTextWatcher(private val view: View) : TextWatcher {
        
        public override fun afterTextChanged(editable: Editable?) {
            val viewId = view.id
            val currentPw = getCurrentPin()
            val enterPw = getEnterPin()
            val confirmPw = getConfirmPin()
            onPinDigitChanged(viewId, currentPw, enterPw, confirmPw)
        }
        
        /**
         * Clears every border and puts cursor_border on the field being edited; only the focus
         * method for that field's group matches its id.
         */
        public override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            val viewId = view.id
            resetCurrentPinBackgrounds()
            resetEnterPinBackgrounds()
            resetConfirmPinBackgrounds()
            focusCurrentField(viewId)
            focusEnterField(viewId)
            focusConfirmField(viewId)
        }
        
        public override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // count is the number of characters just inserted. A typed digit reports 1, so proceed is
            // disabled on each edit and only validateAndChangePin turns it back on.
            if (count < 4) {
                binding.proceedButton.isEnabled = false
            }
            
            hideErrorMessages()
            
            // The text has already changed when this runs, so the joined PINs include the new
            // digit.
            val currentPw = getCurrentPin()
            val enterPw = getEnterPin()
            val confirmPw = getConfirmPin()
            
            // currentMode holds one value, so at most one check runs per edit. In setPinMode the
            // current group is the new PIN and the enter group is its confirmation.
            if (currentMode == changePinMode) {
                validateAndChangePin(currentPw, enterPw, confirmPw)
            }
            if (currentMode == enterPinMode) {
                verifyCurrentPin(currentPw)
            }
            if (currentMode == setPinMode) {
                verifyAndSetNewPin(currentPw, enterPw)
            }
        }
    }
}
