/*
 * PIN entry view built from an inflated layout with a masked password field, a hint and four rows
 * of buttons. Every child of those rows gets this click listener, and onClick dispatches on the
 * Integer tag: 0–9 for digits (optionally shuffled), -1 for back and -2 for enter. After a digit
 * is typed, the field shows that digit unmasked. The view then posts itself as a Runnable that
 * fires 500 ms later and rewrites the text fully masked. The deleting and revealLastChar flags are
 * set only around setText calls, to steer MaskingTransformation for that one redraw.
 */
package com.bratavio.platform.appaccess.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.core.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QhKeyboard extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, Runnable {
    /**
     * Button at index i shows digit i unless shuffling reorders the values.
     */
    private static final Integer[] digitButtonIds = {Integer.valueOf(R.id.btnZero), Integer.valueOf(R.id.btnOne), Integer.valueOf(R.id.btnTwo), Integer.valueOf(R.id.btnThree), Integer.valueOf(R.id.btnFour), Integer.valueOf(R.id.btnFive), Integer.valueOf(R.id.btnSix), Integer.valueOf(R.id.btnSeven), Integer.valueOf(R.id.btnEight), Integer.valueOf(R.id.btnNine)};
    private boolean deleting;
    private TextView hintView;
    private PasswordListener listener;
    /**
     * Any value of -1 or less means there is no length limit.
     */
    private int maxInputLength;
    /**
     * Main-looper handler used to schedule the delayed re-mask. release() sets it to null, after
     * which onClick stops early.
     */
    private Handler mHandler;
    private EditText passwordView;
    private boolean revealLastChar;
    /**
     * Comes from the shuffleNumber XML attribute and can later be changed through
     * setShuffleKeyboard.
     */
    private boolean shuffleEnabled;

    public interface PasswordListener {
        void onCleared(String text);

        void onTextChanged(String text);
    }

    private class MaskingTransformation extends PasswordTransformationMethod {

        /**
         * Reports every position as the same mask character, so no typed digit is displayed.
         */
        private class MaskedSequence implements CharSequence {
            private final CharSequence source;

            MaskedSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public int length() {
                return this.source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return this.source.subSequence(start, end);
            }

            @Override
            public char charAt(int index) {
                return 9679;
            }
        }

        private class RevealLastSequence implements CharSequence {
            private final CharSequence source;

            RevealLastSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public char charAt(int index) {
                // Only the final index returns the real character, so "123" displays as two masks
                // followed by '3'. For empty text the index -1 never occurs.
                return index == this.source.length() + -1 ? this.source.charAt(index) : 9679;
            }

            @Override
            public int length() {
                return this.source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return this.source.subSequence(start, end);
            }
        }

        private MaskingTransformation() {
        }

        // Shows the last typed digit unless the text is being deleted or re-masked.
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            if (QhKeyboard.this.deleting || QhKeyboard.this.revealLastChar) {
                return new MaskedSequence(source);
            }
            return new RevealLastSequence(source);
        }
    }

    public QhKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxInputLength = -1;
        this.revealLastChar = false;
        this.deleting = false;
        this.shuffleEnabled = false;
        // The attribute is read before initViews, so the first digit binding already honours the
        // XML shuffle setting.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QhKeyboard, defStyleAttr, 0);
        this.shuffleEnabled = ta.getBoolean(R.styleable.QhKeyboard_shuffleNumber, false);
        ta.recycle();
        initViews();
    }

    public QhKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A null argument is ignored, so the listener cannot be cleared here; only release() clears
     * it.
     */
    public void setListener(PasswordListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public void setHint(String hint) {
        if (this.hintView != null) {
            this.hintView.setText(hint);
        }
    }

    private void initViews() {
        // Inflation must come first, because every findViewById below looks up views from this
        // layout.
        inflate(getContext(), R.layout.temp_aa_lock_screen_keyboard, this);
        this.mHandler = new Handler(Looper.getMainLooper());
        this.passwordView = (EditText) findViewById(R.id.edPassword);
        this.passwordView.setTransformationMethod(new MaskingTransformation());
        this.hintView = (TextView) findViewById(R.id.tvHint);
        ViewGroup layer = (ViewGroup) findViewById(R.id.vgFirstlayer);
        ViewGroup layer2 = (ViewGroup) findViewById(R.id.vgSecondlayer);
        attachClickListeners(layer);
        attachClickListeners(layer2);
        attachClickListeners((ViewGroup) findViewById(R.id.vgThirdlayer));
        attachClickListeners((ViewGroup) findViewById(R.id.vgFourthlayer));
        // Runs after the click listeners are attached and gives each button the tag that onClick
        // relies on.
        bindDigitButtons();
        ((ImageView) findViewById(R.id.btnBack)).setOnLongClickListener(this);
    }

    /**
     * Drops view and listener references. Afterwards onClick returns early and run() skips the
     * text update.
     */
    public void release() {
        this.passwordView = null;
        this.mHandler = null;
        this.hintView = null;
        this.listener = null;
    }

    private void bindDigitButtons() {
        if (digitButtonIds != null && digitButtonIds.length > 0) {
            List<Integer> keyboardValues = buildDigitOrder(digitButtonIds.length, this.shuffleEnabled);
            for (int i = 0; i < digitButtonIds.length; i++) {
                Button digitButton = (Button) findViewById(digitButtonIds[i].intValue());
                String value = String.valueOf(keyboardValues.get(i));
                digitButton.setText(value);
                digitButton.setContentDescription(value);
                // The tag carries the digit value that onClick appends, which differs from the
                // button's position when shuffled.
                digitButton.setTag(keyboardValues.get(i));
            }
        }
        ((ImageView) findViewById(R.id.btnBack)).setTag(Integer.valueOf(-1));
        ((ImageView) findViewById(R.id.btnEnter)).setTag(Integer.valueOf(-2));
    }

    /**
     * Returns 0..count-1 in ascending order, or a random permutation of them when shuffling.
     */
    private List<Integer> buildDigitOrder(int count, boolean shuffleOrder) {
        List<Integer> values = new ArrayList<>(count);
        for (int value = 0; value < count; value++) {
            values.add(Integer.valueOf(value));
        }

        if (shuffleOrder) {
            Collections.shuffle(values);
        }
        return values;
    }

    /**
     * Covers every direct child. Children without an Integer tag are later ignored by onClick.
     */
    private void attachClickListeners(ViewGroup layer) {
        int size = layer.getChildCount();
        for (int i = 0; i < size; i++) {
            layer.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag != null && (tag instanceof Integer)) {
            int keycode = ((Integer) view.getTag()).intValue();
            if (this.passwordView != null) {
                // Digits are accepted only with no limit or while the text is shorter than the
                // limit; back and enter always pass. With a limit of 4 and "1234" entered, a digit
                // is ignored but back still works.
                if (-1 >= this.maxInputLength || this.maxInputLength > this.passwordView.getText().length() || -1 == keycode || -2 == keycode) {
                    // Cleared so that the next redraw may reveal the newest digit.
                    this.revealLastChar = false;
                    if (this.mHandler == null) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("APP ACCESS", 1, "QhKeyboard-->onClick() : mHandler is null");
                            return;
                        }
                        return;
                    }
                    // Cancels any pending re-mask so the 500 ms delay restarts from this key
                    // press.
                    this.mHandler.removeCallbacks(this);
                    if (-1 == keycode) {
                        // Keeps the shortened text fully masked instead of revealing the new last
                        // digit.
                        this.deleting = true;
                        String mPasswordText = this.passwordView.getText().toString();
                        if (mPasswordText.length() > 0) {
                            // Removing the only character brings the hint back.
                            if (mPasswordText.length() == 1) {
                                this.hintView.setVisibility(View.VISIBLE);
                            }
                            this.passwordView.setText(mPasswordText.substring(0, mPasswordText.length() - 1));
                            notifyTextChanged();
                            this.deleting = false;
                            return;
                        }
                        // Back on empty text changes nothing and sends no notification.
                        this.deleting = false;
                    } else if (-2 == keycode) {
                        // The listener receives the entered text before it is cleared. Clearing it
                        // sends no onTextChanged.
                        notifyCleared();
                        this.passwordView.setText("");
                        this.hintView.setVisibility(View.VISIBLE);
                    } else {
                        this.hintView.setVisibility(View.GONE);
                        // Appends the tagged value, so "12" followed by 3 becomes "123" with only
                        // the '3' visible.
                        this.passwordView.setText(this.passwordView.getText().toString() + String.valueOf(keycode));
                        notifyTextChanged();
                        // After 500 ms of uptime, run() masks the revealed digit.
                        this.mHandler.postAtTime(this, SystemClock.uptimeMillis() + 500);
                    }
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press on back clears the whole entry, masked throughout. It always consumes the
        // event, even when the text is already empty.
        this.deleting = true;
        if (this.passwordView == null || this.passwordView.getText().toString().length() > 0) {
            if (this.passwordView != null) {
                this.passwordView.setText("");
            }
            this.hintView.setVisibility(View.VISIBLE);
            notifyTextChanged();
            this.deleting = false;
            return true;
        }
        this.deleting = false;
        return true;
    }

    @Override
    public void run() {
        this.revealLastChar = true;
        if (this.passwordView != null) {
            // Setting the same text forces a redraw through the transformation while
            // revealLastChar is true, which masks every digit. The flag is reset afterwards so the
            // next typed digit shows.
            this.passwordView.setText(this.passwordView.getText().toString());
        }
        this.revealLastChar = false;
    }

    private void notifyTextChanged() {
        if (this.listener != null && this.passwordView != null) {
            this.listener.onTextChanged(this.passwordView.getText().toString());
        }
    }

    private void notifyCleared() {
        if (this.listener != null && this.passwordView != null) {
            // Passes the field's current text, which onClick calls before emptying it.
            this.listener.onCleared(this.passwordView.getText().toString());
        }
    }

    public void setShuffleKeyboard(boolean shuffle) {
        this.shuffleEnabled = shuffle;
        // Relabels and retags the digit buttons immediately, and any text already entered is kept.
        bindDigitButtons();
    }
}
