package com.bratavio.platform.views;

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

import com.bratavio.mdrs.ResourceIds3;
import com.bratavio.platform.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QhKeyboard extends RelativeLayout implements View.OnClickListener,View.OnLongClickListener,Runnable {

	private static final Integer[] DIGIT_BUTTON_IDS = {
        ResourceIds3.ViewIds.btnZero,
		ResourceIds3.ViewIds.btnOne,
		ResourceIds3.ViewIds.btnTwo,
		ResourceIds3.ViewIds.btnThree,
		ResourceIds3.ViewIds.btnFour,
		ResourceIds3.ViewIds.btnFive,
		ResourceIds3.ViewIds.btnSix,
		ResourceIds3.ViewIds.btnSeven,
		ResourceIds3.ViewIds.btnEight,
		ResourceIds3.ViewIds.btnNine };

    private int maxInputLength = -1;
	private EditText passwordField;
    private Handler mHandler;
    private TextView hintView;
    private boolean revealing=false;
    private boolean deleting = false;
    private KeyboardListener listener;
    private boolean shuffleNumbers = false;

    public QhKeyboard(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.QhKeyboard, defStyle, 0);

        shuffleNumbers = a.getBoolean(
                R.styleable.QhKeyboard_shuffleNumber, false);
        
        a.recycle();
        initViews();
    }

    public QhKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setKeyboardListener(KeyboardListener listener){
        if (null != listener)this.listener = listener;
    }

    public void setMaxInputLength(int length){
        maxInputLength = length;
    }

    public void setHint(String hint){
        if ( null != hintView)
            hintView.setText(hint);
    }

    private void initViews() {

        inflate(getContext(), R.layout.block_screen_keyboard, this);

        mHandler = new Handler(Looper.getMainLooper());

        passwordField = (EditText) findViewById(ResourceIds3.ViewIds.edPassword);
        passwordField
                .setTransformationMethod(new MaskTransformation());
        
        hintView = (TextView) findViewById(ResourceIds3.ViewIds.tvHint);
        
        bindClickListeners((ViewGroup) findViewById(ResourceIds3.ViewIds.vgFirstlayer));
        bindClickListeners((ViewGroup) findViewById(ResourceIds3.ViewIds.vgSecondlayer));
        bindClickListeners((ViewGroup) findViewById(ResourceIds3.ViewIds.vgThirdlayer));
        bindClickListeners((ViewGroup) findViewById(ResourceIds3.ViewIds.vgFourthlayer));

        refreshButtons();
        
        ((ImageView) findViewById(ResourceIds3.ViewIds.btnBack)).setOnLongClickListener(this);
        
    }
    
    public void release(){
        passwordField = null;
        mHandler = null;
        hintView = null;
        listener = null;
    }

    private void refreshButtons() {
        if (DIGIT_BUTTON_IDS != null && DIGIT_BUTTON_IDS.length > 0) {
            List<Integer> digits = buildDigitOrder(DIGIT_BUTTON_IDS.length, shuffleNumbers);
            for (int i = 0; i < DIGIT_BUTTON_IDS.length; i++) {
                Button button = (Button) findViewById(DIGIT_BUTTON_IDS[i]);
                String counter = String.valueOf(digits.get(i));

                button.setText(counter);
                button.setContentDescription(counter);
                button.setTag(digits.get(i));
            }
        }
        
        ((ImageView) findViewById(ResourceIds3.ViewIds.btnBack)).setTag(-1);
        ((ImageView) findViewById(ResourceIds3.ViewIds.btnEnter)).setTag(-2);
    }

    private List<Integer> buildDigitOrder(int count, boolean isShuffle) {
        List<Integer> numbers = new ArrayList<Integer>(count);
        for (int i = 0; i < count; i++) {
            numbers.add(i);
        }

        if (isShuffle) {
            Collections.shuffle(numbers);
        }

        return numbers;
    }

    private void bindClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        int key;
        Object tag = v.getTag();
        if ( null == tag || !(tag instanceof Integer) ) return;
        else key = (Integer)v.getTag();
        if ((-1 < maxInputLength)&&(null != passwordField)&&(maxInputLength <= passwordField.getText().length())
              &&(-1 != key)&&(-2 != key)
                ) return;
        
        revealing = false;
        mHandler.removeCallbacks(this);
        if (-1 == key) {
        	deleting = true;

            if(passwordField.getText().toString().length() <= 0) {
            	
            	deleting = false;
				return;
			}
            String updateCode = passwordField.getText().toString();
            
            if (updateCode.length() == 1){
                hintView.setVisibility(View.VISIBLE);
            }
            passwordField.setText(updateCode.substring(0, updateCode.length() - 1));
            notifyTextChanged();
            deleting = false;
        } else if(-2 == key) {
           notifySubmit();
           
           passwordField.setText("");

           hintView.setVisibility(View.VISIBLE);
        } else {
        	hintView.setVisibility(View.GONE);
            passwordField.setText(passwordField.getText().toString()+String.valueOf(key));
            notifyTextChanged();
            mHandler.postAtTime(this, SystemClock.uptimeMillis()+500);
        }
    }

	@Override
	public boolean onLongClick(View v) {
		deleting = true;
		if(null != passwordField && passwordField.getText().toString().length() <= 0) {
			deleting = false;
		    return true;
		}
		passwordField.setText("");

		hintView.setVisibility(View.VISIBLE);
        notifyTextChanged();

		deleting = false;
    	return true;
	}

	@Override
    public void run() {
        revealing = true;
        if ( null != passwordField){
            passwordField.setText(passwordField.getText().toString());
        }
        revealing = false;
    }

    private void notifyTextChanged() {
        if (null != listener && null != passwordField)
            listener.onTextChanged(passwordField.getText().toString());
    }

    private void notifySubmit() {
        if (null != listener && null != passwordField)
           listener.onSubmit(passwordField.getText().toString());
    }

    private class MaskTransformation extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            if ( deleting || revealing ){
                return new AllMaskedSequence(source);
            }
            return new LastCharVisibleSequence(source);
        }

        private class LastCharVisibleSequence implements CharSequence {
            
            private final CharSequence text;

            public LastCharVisibleSequence(CharSequence source) {
                text = source;
            }

            @Override
            public char charAt(int index) {
                char result;
                if (index != text.length() - 1) {
                    result = '\u25cf';
                } else {
                    result = text.charAt(index);
                }
                return result;
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                CharSequence part = text.subSequence(start, end);
                return end == text.length() ? new LastCharVisibleSequence(part) : new AllMaskedSequence(part);
            }
        }

        private class AllMaskedSequence implements CharSequence {
            private final CharSequence text;

            public AllMaskedSequence(CharSequence source) {
                text = source;
            }

            @Override
            public char charAt(int index) {
                return '\u25cf';
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new AllMaskedSequence(text.subSequence(start, end));
            }
        }

    }

    public static interface KeyboardListener {
        void onTextChanged(String passWord);
        void onSubmit(String passWord);
    }

    public void setShuffleKeyboard(boolean shuffle) {
        shuffleNumbers = shuffle;
        refreshButtons();
    }

}
