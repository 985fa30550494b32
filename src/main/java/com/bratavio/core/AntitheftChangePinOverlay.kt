/*
 * Runs a PIN-change overlay with two rows of four one-character fields: the first row holds the
 * PIN to save and the second holds its confirmation. Every field has a PinTextWatcher and uses
 * this activity as its key listener. Each text change hides the errors, joins each row into a
 * string and passes both strings to submitNewPin. submitNewPin checks them with
 * AntitheftController and, on success, saves the first row's PIN and dismisses the overlay. The
 * watchers move focus forward after each typed character, while onKey moves it backward on delete
 * through the shared backspaceFlag. Success, Cancel and onDestroy each write false for
 * "KEY_RESET_PASSWORD" in the "Mobsec" preferences.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bratavio.platform.antitheft.backend.AntitheftController

/**
 * Serves as the key listener for all eight fields and the click listener for Cancel, so onKey and
 * onClick both dispatch on the view id.
 */
class AntitheftChangePinOverlay : BaseOverlayActivity(
    AppController.getAppContext(), true
), View.OnKeyListener, View.OnClickListener {
    // Set to -1 after a delete on an empty field; the next delete moves focus to the previous field.
    private var backspaceFlag = 0
    /**
     * Error label for the first row; only showEnterPinError sets its text.
     */
    private var enterPinError: TextView? = null
    /**
     * Error label for the second row; showSetPinError sets its text, and afterTextChanged can hide
     * it.
     */
    private var setPinError: TextView? = null
    /**
     * The four first-row fields, whose trimmed text joined in order is currentPin, the PIN saved
     * on success.
     */
    private var currentPinField1: EditText? = null
    private var currentPinField2: EditText? = null
    private var currentPinField3: EditText? = null
    private var currentPinField4: EditText? = null
    /**
     * The four second-row fields, joined into newPin and passed to submitNewPin as the
     * confirmation.
     */
    private var enterPinField1: EditText? = null
    private var enterPinField2: EditText? = null
    private var enterPinField3: EditText? = null
    private var enterPinField4: EditText? = null

    @SuppressLint("StringFormatInvalid")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOverlayLayout(LayoutIds.antitheft_change_pin_overlay)

        (findOverlayViewById(ViewIds.screenTitle) as TextView).text = UiUtil.getAppName()
        this.currentPinField1 = findOverlayViewById(ViewIds.currentPinView1) as EditText
        this.currentPinField2 = findOverlayViewById(ViewIds.currentPinView2) as EditText
        this.currentPinField3 = findOverlayViewById(ViewIds.currentPinView3) as EditText
        this.currentPinField4 = findOverlayViewById(ViewIds.currentPinView4) as EditText

        this.enterPinField1 = findOverlayViewById(ViewIds.enterPinView1) as EditText
        this.enterPinField2 = findOverlayViewById(ViewIds.enterPinView2) as EditText
        this.enterPinField3 = findOverlayViewById(ViewIds.enterPinView3) as EditText
        this.enterPinField4 = findOverlayViewById(ViewIds.enterPinView4) as EditText

        this.enterPinError = findOverlayViewById(ViewIds.enterPinError) as TextView
        this.setPinError = findOverlayViewById(ViewIds.setPinError) as TextView

        // Both labels start hidden, and only the show*Error methods make them visible.
        this.enterPinError?.visibility = View.GONE
        this.setPinError?.visibility = View.GONE

        // The fields are cleared before registerListeners runs, so these setText calls fire no
        // watcher and trigger no submit on empty input.
        this.configurePinFields()
        this.clearCurrentPins()
        this.clearEnterPins()
        this.registerListeners()

        // The `!!` holds because the field was assigned from a cast a few lines above; typing
        // starts in the first field with the cursor border.
        this.focusPin(this.currentPinField1!!)


        (findOverlayViewById(ViewIds.btnCancel) as AppCompatButton).setOnClickListener(
            this
        )
    }

    /**
     * Highlights the first-row field whose id matches; any other id, including second-row ids,
     * does nothing, which lets beforeTextChanged call both focus methods for every field.
     */
    fun focusCurrentPin(pinViewId: Int) {
        if (pinViewId == ViewIds.currentPinView1) {
            this.currentPinField1?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.currentPinView2) {
            this.currentPinField2?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.currentPinView3) {
            this.currentPinField3?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.currentPinView4) {
            this.currentPinField4?.let { focusPin(it) }
        }
    }

    /**
     * Same id match as focusCurrentPin, for the second row.
     */
    fun focusEnterPin(pinViewId: Int) {
        if (pinViewId == ViewIds.enterPinView1) {
            this.enterPinField1?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.enterPinView2) {
            this.enterPinField2?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.enterPinView3) {
            this.enterPinField3?.let { focusPin(it) }
        } else if (pinViewId == ViewIds.enterPinView4) {
            this.enterPinField4?.let { focusPin(it) }
        }
    }

    /**
     * Once listeners are registered, each setText here fires that field's PinTextWatcher, so
     * clearing a row re-enters the submit path.
     */
    private fun clearCurrentPins() {
        this.currentPinField1?.setText("")
        this.currentPinField2?.setText("")
        this.currentPinField3?.setText("")
        this.currentPinField4?.setText("")
    }

    private fun clearEnterPins() {
        this.enterPinField1?.setText("")
        this.enterPinField2?.setText("")
        this.enterPinField3?.setText("")
        this.enterPinField4?.setText("")
    }

    /**
     * Restores the plain background for the first row, undoing any cursor_border that focusPin
     * applied.
     */
    private fun resetCurrentBackgrounds() {
        this.currentPinField1?.setBackgroundResource(AppDrawableIds.bg_background)
        this.currentPinField2?.setBackgroundResource(AppDrawableIds.bg_background)
        this.currentPinField3?.setBackgroundResource(AppDrawableIds.bg_background)
        this.currentPinField4?.setBackgroundResource(AppDrawableIds.bg_background)
    }

    private fun resetEnterBackgrounds() {
        this.enterPinField1?.setBackgroundResource(AppDrawableIds.bg_background)
        this.enterPinField2?.setBackgroundResource(AppDrawableIds.bg_background)
        this.enterPinField3?.setBackgroundResource(AppDrawableIds.bg_background)
        this.enterPinField4?.setBackgroundResource(AppDrawableIds.bg_background)
    }

    /**
     * Moves input focus to the field and marks it with cursor_border; callers reset the row
     * backgrounds first so only one field shows the border.
     */
    private fun focusPin(inputEditText: EditText) {
        inputEditText.requestFocus()
        inputEditText.setBackgroundResource(AppDrawableIds.cursor_border)
    }

    /**
     * The label is shown on every call, but the first row is cleared and the message set only when
     * the checked PIN has four characters. With a shorter PIN the label shows whatever text it
     * already holds. After a full four-character failure, typing restarts at currentPinField1.
     */
    private fun showEnterPinError(newPin: String) {
        this.enterPinError?.visibility = View.VISIBLE
        if (newPin.length == 4) {
            resetCurrentBackgrounds()
            clearCurrentPins()
            this.currentPinField1?.let { focusPin(it) }
            this.enterPinError?.setText(UiStringsGroup13.pin_is_incorrect)
        }
    }

    /**
     * Same pattern as showEnterPinError for the second row: it is emptied and refocused, and the
     * mismatch text is set only when four characters were checked.
     */
    private fun showSetPinError(newPin: String) {
        this.setPinError?.visibility = View.VISIBLE
        if (newPin.length == 4) {
            resetEnterBackgrounds()
            clearEnterPins()
            this.enterPinField1?.let { focusPin(it) }
            this.setPinError?.setText(UiStringsGroup13.pins_entered_do_not_match)
        }
    }

    private fun registerListeners() {
        this.currentPinField1?.setOnKeyListener(this)
        this.currentPinField2?.setOnKeyListener(this)
        this.currentPinField3?.setOnKeyListener(this)
        this.currentPinField4?.setOnKeyListener(this)

        // Each watcher is bound to its own field, so its callbacks can tell from the view id which
        // field changed.
        this.currentPinField1?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.currentPinField2?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.currentPinField3?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.currentPinField4?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.enterPinField1?.setOnKeyListener(this)
        this.enterPinField2?.setOnKeyListener(this)
        this.enterPinField3?.setOnKeyListener(this)
        this.enterPinField4?.setOnKeyListener(this)

        this.enterPinField1?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.enterPinField2?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.enterPinField3?.let { it.addTextChangedListener(PinTextWatcher(it)) }

        this.enterPinField4?.let { it.addTextChangedListener(PinTextWatcher(it)) }
    }

    private fun configurePinFields() {
        UiUtil.addWhitespaceFilter(this.currentPinField1)
        UiUtil.addWhitespaceFilter(this.currentPinField2)
        UiUtil.addWhitespaceFilter(this.currentPinField3)
        UiUtil.addWhitespaceFilter(this.currentPinField4)

        UiUtil.addWhitespaceFilter(this.enterPinField1)
        UiUtil.addWhitespaceFilter(this.enterPinField2)
        UiUtil.addWhitespaceFilter(this.enterPinField3)
        UiUtil.addWhitespaceFilter(this.enterPinField4)
    }

    /**
     * Called at the start of each onTextChanged, so a message stays visible only if the same
     * change's submit shows it again.
     */
    fun hideErrors() {
        this.enterPinError?.visibility = View.GONE
        this.setPinError?.visibility = View.GONE
    }

    /**
     * Trims each field of characters at or below a space and joins the four, so empty fields drop
     * out: "1", "", "3", "4" gives "134", three characters, which keeps showEnterPinError from
     * clearing the row.
     */
    val currentPin: String
        get() {
            var p1: String = this.currentPinField1?.getText().toString()
            p1 = p1.trim { it <= ' ' }

            var p2: String = this.currentPinField2?.getText().toString()
            p2 = p2.trim { it <= ' ' }

            var p3: String = this.currentPinField3?.getText().toString()
            p3 = p3.trim { it <= ' ' }

            var p4: String = this.currentPinField4?.getText().toString()
            p4 = p4.trim { it <= ' ' }

            return p1 + p2 + p3 + p4
        }

    /**
     * Built the same way as currentPin, from the second row.
     */
    val newPin: String
        get() {
            var p1: String = this.enterPinField1?.getText().toString()
            p1 = p1.trim { it <= ' ' }

            var p2: String = this.enterPinField2?.getText().toString()
            p2 = p2.trim { it <= ' ' }

            var p3: String = this.enterPinField3?.getText().toString()
            p3 = p3.trim { it <= ' ' }

            var p4: String = this.enterPinField4?.getText().toString()
            p4 = p4.trim { it <= ' ' }

            return p1 + p2 + p3 + p4
        }

    /**
     * Writes the same preference value as the success and Cancel paths, so it also applies when
     * the overlay closes any other way.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        PreferenceStore.putBoolean2(
            AppController.getAppContext(),
            "Mobsec",
            "KEY_RESET_PASSWORD",
            false
        )
    }

    /**
     * The checks run in a fixed order: the first row's PIN, then the second row's, then whether
     * the two are confirmed against each other. The first failing check shows its row's error and
     * returns false. Because this runs on every keystroke, partially filled rows can reach these
     * branches, and the caller ignores the result.
     */
    fun submitNewPin(enteredPin: String, confirmPin: String): Boolean {
        val currentProcess = AntitheftController.isValidPin(enteredPin)
        if (!currentProcess) {
            this.showEnterPinError(enteredPin)
            return false
        }

        val newProcess = AntitheftController.isValidPin(confirmPin)
        if (!newProcess) {
            this.showSetPinError(confirmPin)
            return false
        }

        val pinConfirmationProcess = AntitheftController.isPinConfirmed(enteredPin, confirmPin)
        if (pinConfirmationProcess) {
            PreferenceStore.putBoolean2(
                AppController.getAppContext(),
                "Mobsec",
                "KEY_RESET_PASSWORD",
                false
            )
            // Only the first row's string is stored; the confirmation is used only by the checks
            // above.
            OneTimePasswordStore.COMPANION.savePin(enteredPin)
            this.dismissInternal()
            return true
        } else {
            this.showSetPinError(confirmPin)
            return false
        }
    }

    /**
     * Only the Cancel id is handled; clicks from any other view fall through with no effect.
     */
    public override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id == ViewIds.btnCancel) {
            PreferenceStore.putBoolean2(
                AppController.getAppContext(),
                "Mobsec",
                "KEY_RESET_PASSWORD",
                false
            )
            this.dismissInternal()
        }
        return
    }

    /**
     * Handles only DEL, on first-row fields 2 to 4 and on all four second-row fields;
     * currentPinView1 has no branch. The event action is not checked, so a single press arrives as
     * both ACTION_DOWN and ACTION_UP. For example, on an empty currentPinView3 the down event sets
     * backspaceFlag to -1, and the up event clears the field, focuses currentPinView2 and returns
     * true.
     */
    public override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (v != null && v.id == ViewIds.currentPinView2) {

                // The flag is shared by every field rather than tracked per field; resetting it to
                // 0 before the focus move means the previous field's next delete starts from the
                // first stage.
                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.currentPinField2?.setText("")
                    this.currentPinField1?.requestFocus()
                    return true
                }

                // If the field still holds its character, the flag stays 0 and the default
                // deletion removes the character, so a further delete is needed to step back.
                val newpin = this.currentPinField2?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.currentPinView3) {

                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.currentPinField3?.setText("")
                    this.currentPinField2?.requestFocus()
                    return true
                }

                val newpin = this.currentPinField3?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.currentPinView4) {

                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.currentPinField4?.setText("")
                    this.currentPinField3?.requestFocus()
                    return true
                }

                val newpin = this.currentPinField4?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.enterPinView1) {

                // Delete on an empty first second-row field steps back across rows to the last
                // first-row field.
                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.enterPinField1?.setText("")
                    this.currentPinField4?.requestFocus()
                    return true
                }

                val newpin = this.enterPinField1?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.enterPinView2) {

                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.enterPinField2?.setText("")
                    this.enterPinField1?.requestFocus()
                    return true
                }

                val newpin = this.enterPinField2?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.enterPinView3) {

                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.enterPinField3?.setText("")
                    this.enterPinField2?.requestFocus()
                    return true
                }

                val newpin = this.enterPinField3?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            } else if (v != null && v.id == ViewIds.enterPinView4) {

                if (this.backspaceFlag == -1) {
                    this.backspaceFlag = 0
                    this.enterPinField4?.setText("")
                    this.enterPinField3?.requestFocus()
                    return true
                }

                val newpin = this.enterPinField4?.getText().toString()
                if (newpin.isEmpty()) {
                    this.backspaceFlag = -1
                }
            }
        }

        // Returning false lets the field handle the key normally, which covers non-DEL keys and
        // first-stage deletes that should still remove a character.
        return false


    }

    /**
     * One instance per field, called before, during and after each change to that field's text;
     * all three callbacks read or write the outer activity's fields.
     */
    private inner class PinTextWatcher(private val view: View) : TextWatcher {
        /**
         * Clears the border from all eight fields and then gives it to the field about to change;
         * only one of the two focus calls matches its id.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val editId = this.view.id
            resetCurrentBackgrounds()
            resetEnterBackgrounds()
            focusCurrentPin(editId)
            focusEnterPin(editId)
        }

        /**
         * By this point the field already holds its new text, so both rows are read in their
         * updated state and the full submit runs on every change.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            hideErrors()

            // The first row, read through currentPin, goes in as the PIN to save, and the second
            // row goes in as its confirmation.
            val newPin: String = this@AntitheftChangePinOverlay.currentPin
            val confirmPinVal: String = this@AntitheftChangePinOverlay.newPin

            this@AntitheftChangePinOverlay.submitNewPin(newPin, confirmPinVal)
        }

        /**
         * Moves focus one field forward once the field holds text, with currentPinView4 leading
         * into enterPinField1. The border is not moved here; it follows at the next
         * beforeTextChanged. A field that became empty keeps focus, leaving backward moves to
         * onKey.
         */
        override fun afterTextChanged(s: Editable) {
            val editId = this.view.id
            // Read before the branches, though only the enterPinView4 branch uses it.
            val newPin2: String = this@AntitheftChangePinOverlay.newPin
            if (editId == ViewIds.currentPinView1) {
                val newpin = currentPinField1?.getText().toString()
                if (!newpin.isEmpty()) {
                    currentPinField2?.requestFocus()
                }
            } else if (editId == ViewIds.currentPinView2) {
                val newpin = currentPinField2?.getText().toString()
                if (!newpin.isEmpty()) {
                    currentPinField3?.requestFocus()
                }
            } else if (editId == ViewIds.currentPinView3) {
                val newpin = currentPinField3?.getText().toString()
                if (!newpin.isEmpty()) {
                    currentPinField4?.requestFocus()
                }
            } else if (editId == ViewIds.currentPinView4) {
                // Filling the last first-row field carries focus into the second row.
                val newpin = currentPinField4?.getText().toString()
                if (!newpin.isEmpty()) {
                    enterPinField1?.requestFocus()
                }
            } else if (editId == ViewIds.enterPinView1) {
                val newpin = enterPinField1?.getText().toString()
                if (!newpin.isEmpty()) {
                    enterPinField2?.requestFocus()
                }
            } else if (editId == ViewIds.enterPinView2) {
                val newpin = enterPinField2?.getText().toString()
                if (!newpin.isEmpty()) {
                    enterPinField3?.requestFocus()
                }
            } else if (editId == ViewIds.enterPinView3) {
                val newpin = enterPinField3?.getText().toString()
                if (!newpin.isEmpty()) {
                    enterPinField4?.requestFocus()
                }
            } else if (editId == ViewIds.enterPinView4) {
                val newpin = enterPinField4?.getText().toString()
                // When the last field is emptied, all second-row borders are cleared. The mismatch
                // label is hidden if at least two second-row characters remain: "1", "2", "3", ""
                // gives "123", length 3, so the label goes.
                if (newpin.isEmpty()) {
                    resetEnterBackgrounds()
                    enterPinField4?.setBackgroundResource(AppDrawableIds.bg_background)
                    val limit = 2
                    if (newPin2.length >= limit) {
                        setPinError?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
