/*
 * A numeric PIN keypad view. It inflates a layout with four rows of keys, sends every key in those
 * rows to one click handler, and labels ten digit buttons 0–9, either in order or shuffled. Each
 * key's tag gives its meaning: a digit value, -1 for backspace or -2 for enter. onClick reads that
 * tag and appends to, deletes from or submits the password field. The hint label shows while the
 * field is empty, and ValueChangedListener receives each text change and each submit.
 */
package com.bratavio.platform.mobile.ui.common.scrambledkeyboard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.bratavio.core.IdRes
import com.bratavio.core.LayoutRes2
import com.bratavio.core.Styleables

class QhKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, View.OnLongClickListener,
    Runnable {
    var mValueChangedListener: ValueChangedListener? = null
    private var isDeleting = false
    private var handler: Handler? = null
    private var passwordInput: EditText? = null
    private var hintView: TextView? = null
    private var repeatReady = false

    /**
     * -1 means no limit; onClick applies the limit only when the value is above -1, so 0 blocks
     * every digit.
     */
    private var maxInputLength = -1
    /**
     * Assigning this directly does not relabel the keys; setScrammbledKeyboardKeyboard does.
     */
    var mIsShuffleNumber = false

    private fun notifyTextChanged() {
        if (mValueChangedListener != null && passwordInput != null) {
            mValueChangedListener!!.onTextChanged(passwordInput!!.text.toString())
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            Styleables.QhKeyboard,
            defStyleAttr,
            0,
        )
        // This must be read before initViews runs, because updateButtonLabels uses it to decide
        // the key order.
        mIsShuffleNumber =
            typedArray.getBoolean(Styleables.QhKeyboard_shuffleNumber, false)
        typedArray.recycle()
        initViews()
    }

    private fun initViews() {
        inflate(context, LayoutRes2.temp_aa_lock_screen_keyboard, this)
        handler = Handler(Looper.getMainLooper())
        passwordInput = findViewById(IdRes.edPassword)
        hintView = findViewById(IdRes.tvHint)
        // Every child gets the listener, including back and enter; onClick ignores any child
        // without an Int tag.
        attachClickListeners(findViewById(IdRes.vgFirstlayer))
        attachClickListeners(findViewById(IdRes.vgSecondlayer))
        attachClickListeners(findViewById(IdRes.vgThirdlayer))
        attachClickListeners(findViewById(IdRes.vgFourthlayer))
        updateButtonLabels()
        val btn: Button = findViewById(IdRes.btnBack)
        // A long press on backspace clears the whole field through onLongClick.
        btn.setOnLongClickListener(this)
    }

    private fun updateButtonLabels() {
        if (buttonIds.isNotEmpty()) {
            // Index i ties buttonIds[i] to shuffledNumbers[i]. For example, if the shuffle puts 7
            // first, btnZero shows 7 and typing on it appends 7, since onClick uses the tag, not
            // the id.
            val shuffledNumbers = createShuffledNumbers(buttonIds.size, mIsShuffleNumber)
            for ((i, cell) in buttonIds.withIndex()) {
                val btn: Button = findViewById(cell)
                val text = java.lang.String.valueOf(shuffledNumbers[i])
                btn.text = text
                btn.contentDescription = text
                btn.tag = shuffledNumbers[i]
            }
        }

        // Tag -1 marks the backspace key, -2 the enter key
        val btnBack: Button = findViewById(IdRes.btnBack)
        btnBack.tag = -1
        val btnEnter: Button = findViewById(IdRes.btnEnter)
        btnEnter.tag = -2
    }

    private fun attachClickListeners(layout: ViewGroup) {
        val count = layout.childCount
        for (i in 0 until count) {
            val child = layout.getChildAt(i)
            child.setOnClickListener(this)
        }
    }

    /**
     * Returns 0 until max, so a max of 10 gives the digits 0..9, shuffled in place when requested.
     */
    private fun createShuffledNumbers(max: Int, isShuffleKeyBoardButtons: Boolean): MutableList<Int> {
        val numbers: MutableList<Int> = ArrayList<Int>(max)

        for (i in 0 until max) {
            numbers.add(i)
        }

        if (isShuffleKeyBoardButtons) {
            numbers.shuffle()
        }

        return numbers
    }

    private fun notifySubmit() {
        if (mValueChangedListener != null && passwordInput != null) {
            mValueChangedListener!!.onSubmit(passwordInput!!.text.toString())
        }
    }

    override fun onClick(v: View) {
        val tag = v.tag ?: return
        if (tag !is Int) return

        val currentIndex: Int = tag
        if (passwordInput == null) return

        // With a limit of 4 and 4 characters typed, a digit is dropped, but backspace (-1) and
        // enter (-2) still pass.
        if (-1 < this.maxInputLength && this.maxInputLength <= passwordInput!!.text.length &&
            -1 != currentIndex && -2 != currentIndex
        ) {
            return
        }

        repeatReady = false

        if (handler == null) return
        // Removes any run() still pending so only the most recent digit's callback remains.
        handler!!.removeCallbacks(this)

        if (-1 == currentIndex) {
            isDeleting = true

            val content = passwordInput!!.text.toString()
            if (content.isEmpty()) {
                isDeleting = false
            } else {
                // Deleting the last remaining character empties the field, so the hint is shown
                // again.
                if (content.length == 1) {
                    hintView!!.visibility = View.VISIBLE
                }
                passwordInput!!.setText(content.substring(0, content.length - 1))
                notifyTextChanged()
                isDeleting = false
            }
        } else if (-2 == currentIndex) {
            // Submits before clearing so the listener receives the typed text; the clear itself
            // sends no onTextChanged.
            notifySubmit()
            passwordInput!!.setText("")
            hintView!!.visibility = VISIBLE
        } else {
            hintView!!.visibility = View.GONE
            passwordInput!!.setText(passwordInput!!.text.toString() + currentIndex)
            notifyTextChanged()
            // Schedules run() on the main looper 500 ms after this digit.
            val uptime = SystemClock.uptimeMillis() + 500
            handler!!.postAtTime(this, uptime)
        }
    }

    override fun onLongClick(v: View): Boolean {
        isDeleting = true

        // Returning true consumes the long press even on an empty field, so no click follows it.
        if (passwordInput != null && passwordInput!!.text.toString().isEmpty()) {
            isDeleting = false
            return true
        }

        passwordInput?.setText("")
        hintView!!.visibility = VISIBLE

        notifyTextChanged()
        isDeleting = false
        return true
    }

    override fun run() {
        repeatReady = true
        if (passwordInput == null) {
            return
        }
        repeatReady = false
    }

    /**
     * Relabels at once; passing true again deals a new random order.
     */
    fun setScrammbledKeyboardKeyboard(shuffle: Boolean) {
        mIsShuffleNumber = shuffle
        updateButtonLabels()
    }

    fun setMaxInputLength(maxInputLength: Int) {
        this.maxInputLength = maxInputLength
    }

    /**
     * onTextChanged follows each append, delete or long-press clear; onSubmit fires only for the
     * enter key.
     */
    interface ValueChangedListener {
        fun onTextChanged(text: String?)

        fun onSubmit(curText: String?)
    }

    companion object {
        private val buttonIds: Array<Int> = arrayOf(
            IdRes.btnZero, IdRes.btnOne, IdRes.btnTwo, IdRes.btnThree,
            IdRes.btnFour, IdRes.btnFive, IdRes.btnSix, IdRes.btnSeven, IdRes.btnEight, IdRes.btnNine)
    }
}
