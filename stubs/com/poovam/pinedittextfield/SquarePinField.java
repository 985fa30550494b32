// A stand-in for the PIN entry field of the pinedittextfield library (not served here), not the
// real class: a plain EditText, since the program only casts a layout's view to it.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {
    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
