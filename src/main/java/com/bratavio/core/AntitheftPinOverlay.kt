/*
 * Shows a four-box PIN entry overlay that lifts an antitheft lock when the correct PIN is typed.
 * Each box gets a PinTextWatcher and this class as its key listener. Every text change joins the
 * four boxes and passes the result to verifyPin. A correct PIN resets the failed-attempt count in
 * AtPhoneState, clears its locked flag and dismisses the overlay. A wrong full PIN raises the
 * count, and reaching the configured maximum may start the intruder service and register a local
 * receiver for its images; that receiver is unregistered on success and in onDestroy.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratavio.platform.antitheft.backend.AntitheftController
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker

/**
 * The base overlay is built with the application context and true. The class handles the cancel
 * and forgot-PIN clicks, delete keys in the PIN boxes and events delivered through onEvent.
 */
class AntitheftPinOverlay : BaseOverlayActivity(AppController.getAppContext(), true), View.OnClickListener, EventListener3, View.OnKeyListener {

    private var pinBox1: EditText? = null
    private var pinBox2: EditText? = null
    private var pinBox3: EditText? = null
    private var pinBox4: EditText? = null
    private var errorView: TextView? = null
    private var handler2: Handler? = null
    private var clearErrorTask: Runnable? = null
    private var forgotPinFragment: ForgotPinActivity2? = null
    /**
     * Holds 0 normally and -1 after a delete key arrives while box 2, 3 or 4 is already empty, so
     * the next delete on that box clears it and steps focus back one box.
     */
    private var backspaceState = 0
    private var intruderReceiver: IntruderImageReceiver? = null
    private val lockTimeoutMs = 32000

    private var clearErrorRunnable: Runnable? = null

    // Helpers
    private fun getMaxWrongAttempts(): Int = AppController.getAppContext().getResources().getInteger(StringIds4.wrong_password_attempts)

    private fun registerIntruderReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE")

        // Any earlier receiver is unregistered first, so repeated calls leave only the newest
        // instance registered.
        unregisterIntruderReceiver()
        intruderReceiver = IntruderImageReceiver()
        if (AppController.getAppContext() != null) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).registerReceiver(intruderReceiver!!, intentFilter)
        }
    }

    private fun resetPinBackgrounds() {
        pinBox1?.setBackgroundResource(DrawableIds.bg_background)
        pinBox2?.setBackgroundResource(DrawableIds.bg_background)
        pinBox3?.setBackgroundResource(DrawableIds.bg_background)
        pinBox4?.setBackgroundResource(DrawableIds.bg_background)
    }

    private fun focusPinBox(pinBox: EditText) {
        pinBox.requestFocus()
        pinBox.setBackgroundResource(DrawableIds.cursor_border)
    }

    /**
     * The error view is made visible for any non-matching entry, whatever its length; the steps
     * below run only for a full entry.
     */
    private fun onWrongPin(typedPin: String) {
        errorView?.visibility = View.VISIBLE

        // Only a four-character entry counts as an attempt. The nested watcher calls caused by
        // clearPinFields below see fewer than four characters, so they never add to the count.
        if (typedPin.length == 4) {
            resetPinBackgrounds()
            clearPinFields()
            pinBox1?.let { focusPinBox(it) }
            errorView?.setText(StringRes.pin_is_incorrect)

            val state = AtPhoneState.getInstance()!!
            state.failedAttempts = state.failedAttempts + 1

            val current = AtPhoneState.getInstance()!!
            // The count must equal the resource value exactly. With a limit of 3, the third wrong
            // PIN makes the count 3, resets it to 0 and calls unblockDevice, so capture can fire
            // again after three more failures.
            if (current.failedAttempts == getMaxWrongAttempts()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftPinOverlay : Pin : caprure intruder")
                }
                val holderState = AtPhoneState.getInstance()
                if (holderState != null) {
                    holderState.failedAttempts = 0
                }
                unblockDevice()
            }
        }
    }

    /**
     * One watcher is made per PIN box. boundView says which box changed, because the callbacks
     * themselves only receive the text.
     */
    private inner class PinTextWatcher(private val boundView: View) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val viewId = boundView.id
            // Trimming drops characters up to and including the space from both ends, so
            // whitespace or control characters are never part of the joined PIN.
            val pin1 = (pinBox1?.text).toString().trim { it <= ' ' }
            val pin2 = (pinBox2?.text).toString().trim { it <= ' ' }
            val pin3 = (pinBox3?.text).toString().trim { it <= ' ' }
            val pin4 = (pinBox4?.text).toString().trim { it <= ' ' }
            val fullPin = pin1 + pin2 + pin3 + pin4

            // Move focus forward once a box has a value
            when (viewId) {
                // Focus moves to the next box as soon as a box holds a character. Box 4 has no
                // next box, so it is handled separately.
                ViewIds.currentPinView1 -> {
                    if ((pinBox1?.text).toString().length > 0) {
                        pinBox2?.requestFocus()
                    }
                }
                ViewIds.currentPinView2 -> {
                    if ((pinBox2?.text).toString().length > 0) {
                        pinBox3?.requestFocus()
                    }
                }
                ViewIds.currentPinView3 -> {
                    if ((pinBox3?.text).toString().length > 0) {
                        pinBox4?.requestFocus()
                    }
                }
                ViewIds.currentPinView4 -> {
                    if ((pinBox4?.text).toString().length == 0) {
                        resetPinBackgrounds()
                        pinBox4?.setBackgroundResource(DrawableIds.bg_background)
                        // For example, clearing box 4 while the other boxes still hold "123" gives
                        // a length of 3, so the error view is hidden.
                        if (fullPin.length >= 2) {
                            currentErrorView()?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Runs before each edit: all boxes are reset to the plain background, then the box being
         * edited is highlighted and focused.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val viewId = boundView.id
            resetPinBackgrounds()
            focusPinById(viewId)
        }

        /**
         * The PIN is checked on every keystroke, so a correct PIN unlocks as soon as its last
         * character is typed, with no submit button.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            hideErrorView()
            val pin1 = (pinBox1?.text).toString().trim { it <= ' ' }
            val pin2 = (pinBox2?.text).toString().trim { it <= ' ' }
            val pin3 = (pinBox3?.text).toString().trim { it <= ' ' }
            val pin4 = (pinBox4?.text).toString().trim { it <= ' ' }
            val finalPin = pin1 + pin2 + pin3 + pin4

            verifyPin(finalPin)
        }
    }

    private fun setupPinFields() {
        UiUtil.addWhitespaceFilter(pinBox1)
        UiUtil.addWhitespaceFilter(pinBox2)
        UiUtil.addWhitespaceFilter(pinBox3)
        UiUtil.addWhitespaceFilter(pinBox4)
    }

    /**
     * The first step only logs. Intruder capture starts only when the settings report an unblock
     * request and the device is not blocked.
     */
    private fun unblockDevice() {
        if (Logger2.loggingEnabled) {
            val settings = AppController.getInstance().getSettings()
            val unblockRequested = settings.isUnblockRequested()
            val deviceBlocked = AppController.getInstance().getSettings().isDeviceBlocked()
            val state = AtPhoneState.getInstance()!!
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "DlgFrgenterPW : unblockDevice $unblockRequested:$deviceBlocked:${state.failedAttempts}:${getMaxWrongAttempts()}"
            )
        }

        // Registering the receiver before starting the service means images broadcast by the
        // service can reach intruderReceiver.
        if (AppController.getInstance().getSettings().isUnblockRequested() &&
            !AppController.getInstance().getSettings().isDeviceBlocked()
        ) {
            registerIntruderReceiver()
            IntruderUtils.startIntruderService(AppController.getAppContext())
        }
    }

    /**
     * Any dialog already showing is dismissed and replaced with a fresh one, so at most one is
     * held at a time.
     */
    private fun showForgotPinDialog() {
        if (forgotPinFragment != null) {
            forgotPinFragment?.dismissInternal()
            forgotPinFragment = null
        }
        if (forgotPinFragment == null) {
            forgotPinFragment = ForgotPinActivity2()
        }
        forgotPinFragment?.showOverlay()
    }

    private fun unregisterIntruderReceiver() {
        if (intruderReceiver != null && AppController.getAppContext() != null) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).unregisterReceiver(intruderReceiver!!)
        }
    }

    /**
     * Left empty, so back handling routed here by the base class does nothing and the overlay
     * cannot be backed out of.
     */
    override fun handleBack() {}

    private fun clearPinFields() {
        pinBox1?.setText("")
        pinBox2?.setText("")
        pinBox3?.setText("")
        pinBox4?.setText("")
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOverlayLayout(LayoutIds.antitheft_pin_overlay)

        // Set app name in title
        val screenTitle = findOverlayViewById(ViewIds.screenTitle) as TextView
        screenTitle.text = UiUtil.getAppName()

        // Initialize views
        pinBox1 = findOverlayViewById(ViewIds.currentPinView1) as EditText
        pinBox2 = findOverlayViewById(ViewIds.currentPinView2) as EditText
        pinBox3 = findOverlayViewById(ViewIds.currentPinView3) as EditText
        pinBox4 = findOverlayViewById(ViewIds.currentPinView4) as EditText

        val btnCancel = findOverlayViewById(ViewIds.btnCancel) as AppCompatButton
        btnCancel.setOnClickListener(this)
        val forgotPin = findOverlayViewById(ViewIds2.forgotPin) as AppCompatButton
        forgotPin.setOnClickListener(this)

        val errorTv = findOverlayViewById(ViewIds2.tvEnterPinError) as TextView
        errorView = errorTv
        errorView?.visibility = View.GONE

        setupPinFields()
        // The boxes are cleared before bindPinListeners, so this reset triggers no watcher and no
        // verifyPin call.
        clearPinFields()
        bindPinListeners()

        focusPinBox(pinBox1!!)
    }

    private fun bindPinListeners() {
        pinBox1?.setOnKeyListener(this)
        pinBox2?.setOnKeyListener(this)
        pinBox3?.setOnKeyListener(this)
        pinBox4?.setOnKeyListener(this)
        pinBox1?.let { b -> b.addTextChangedListener(PinTextWatcher(b)) }
        pinBox2?.let { b -> b.addTextChangedListener(PinTextWatcher(b)) }
        pinBox3?.let { b -> b.addTextChangedListener(PinTextWatcher(b)) }
        pinBox4?.let { b -> b.addTextChangedListener(PinTextWatcher(b)) }
    }

    /**
     * Returns true and runs the unlock path when AntitheftController accepts the PIN. Otherwise it
     * runs onWrongPin and returns false.
     */
    fun verifyPin(pin: String): Boolean {
        return if (AntitheftController.isPasswordValid(pin)) {
            handleCorrectPin()
            true
        } else {
            onWrongPin(pin)
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterIntruderReceiver()
    }

    private fun finishPasswordReset() {
        // When KEY_RESET_PASSWORD is set, this returns before the toast and before the device
        // blocker is stopped.
        if (PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "KEY_RESET_PASSWORD", false)) return
        UiUtil.showErrorResToast(MessageResourceIds.phone_msg_settings_at_phone_unblocked, 0)
        AtDeviceBlocker.instance.stopBlocking()
    }

    private fun closeIfDone() {
        if (isOverlayShown()) dismissInternal()
    }

    /**
     * Both preference flags are read before any state changes, so a rejected admin-tool case
     * leaves the attempt count and the lock untouched.
     */
    private fun handleCorrectPin() {
        val adminToolBlock = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "KEY_ADMIN_TOOL_BLOCK", false)
        val resetPassword = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "KEY_RESET_PASSWORD", false)

        if (Logger2.loggingEnabled) Logger2.logMessage("ANTITHEFT", 1, "DlgFrgenterPW : unblockDevice() : adminToolBlock $adminToolBlock: resetPassword :$resetPassword")

        // While the admin-tool block flag is set, a valid PIN is accepted only if
        // KEY_RESET_PASSWORD is true and no trusted friend was found. In that case the flag is
        // cleared; otherwise an invalid-password toast is shown and the method returns.
        if (adminToolBlock) {
            if (!resetPassword) {
                UiUtil.showErrorResToast(MessageResourceIds.phone_msg_settings_invalid_pwd_toast, 1)
                return
            } else if (AntitheftController.trustedFriendFound) {
                UiUtil.showErrorResToast(MessageResourceIds.phone_msg_settings_invalid_pwd_toast, 1)
                return
            } else {
                PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "KEY_ADMIN_TOOL_BLOCK", false)
            }
        }

        if (Logger2.loggingEnabled) Logger2.logMessage("ANTITHEFT", 3, "DlgFrgenterPW : unblockDevice ")

        if (intruderReceiver != null && AppController.getAppContext() != null) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).unregisterReceiver(intruderReceiver!!)
        }

        // getInstance must be non-null here, or the !! throws. The count goes back to 0 so a later
        // lock starts counting from scratch.
        val lockState = AtPhoneState.getInstance()!!
        lockState.failedAttempts = 0
        if (AtPhoneState.getInstance()!!.isLocked) {
            AtPhoneState.getInstance()!!.isLocked = false
        }
        finishPasswordReset()

        // The overlay is dismissed only if it is still shown, so a repeated success does not
        // dismiss it twice.
        closeIfDone()
    }

    override fun onEvent(eventConstant: Int, data: Any?): Int {
        if (Logger2.loggingEnabled) Logger2.logMessage("ANTITHEFT", 3, "PhoneAtFullScreenBlockOverlay : eventNotify : eventConstant: $eventConstant")

        // Event 42 posts an empty task and, when handler2 exists, reschedules clearErrorTask to
        // run 1500 ms later. Event 43 only cancels the pending tasks. Other constants are just
        // logged.
        if (eventConstant == 42) {
            postOnHandler { doNothing() }
            handler2?.let { h ->
                clearErrorRunnable?.let { r -> h.removeCallbacks(r) }
                clearErrorTask?.let { t -> h.removeCallbacks(t) }
                clearErrorTask?.let { t -> h.postDelayed(t, 1500L) }
            }
        } else if (eventConstant == 43) {
            handler2?.let { h ->
                clearErrorRunnable?.let { r -> h.removeCallbacks(r) }
                clearErrorTask?.let { t -> h.removeCallbacks(t) }
            }
        }
        // The same value is returned for every event, whether or not it was handled.
        return 3
    }

    private fun doNothing() {
    }

    fun currentErrorView(): TextView? {
        return errorView
    }

    fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    /**
     * Ids other than the four PIN boxes are ignored.
     */
    fun focusPinById(viewId: Int) {
        when (viewId) {
            ViewIds.currentPinView1 -> pinBox1?.let { focusPinBox(it) }
            ViewIds.currentPinView2 -> pinBox2?.let { focusPinBox(it) }
            ViewIds.currentPinView3 -> pinBox3?.let { focusPinBox(it) }
            ViewIds.currentPinView4 -> pinBox4?.let { focusPinBox(it) }
        }
    }

    fun cancel() {
        dismissInternal()
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == ViewIds.btnCancel) {
            cancel()
        } else if (viewId == ViewIds2.forgotPin) {
            showForgotPinDialog()
        }
    }

    /**
     * The event action is not checked, so both the down and the up event of one key press reach
     * this code.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (view?.id == ViewIds.currentPinView2) {
                if (backspaceState == -1) {
                    backspaceState = 0
                    pinBox2?.setText("")
                    pinBox1?.requestFocus()
                    return true
                }
                // The first delete on an empty box only arms backspaceState and returns false. The
                // next delete on that box clears it and moves focus back, for example from box 3
                // to box 2. Box 1 has no earlier box and is left to default handling.
                if ((pinBox2?.text).toString().length == 0) {
                    backspaceState = -1
                }
            } else if (view?.id == ViewIds.currentPinView3) {
                if (backspaceState == -1) {
                    backspaceState = 0
                    pinBox3?.setText("")
                    pinBox2?.requestFocus()
                    return true
                }
                if ((pinBox3?.text).toString().length == 0) {
                    backspaceState = -1
                }
            } else if (view?.id == ViewIds.currentPinView4) {
                if (backspaceState == -1) {
                    backspaceState = 0
                    pinBox4?.setText("")
                    pinBox3?.requestFocus()
                    return true
                }
                if ((pinBox4?.text).toString().length == 0) {
                    backspaceState = -1
                }
            }
        }
        // Returning false lets the EditText handle the key normally, so deleting a character
        // inside a box still works.
        return false
    }
}
