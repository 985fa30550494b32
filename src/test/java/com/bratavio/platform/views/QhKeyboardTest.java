package com.bratavio.platform.views;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bratavio.mdrs.ResourceIds3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PIN keyboard's field shows masks for every digit but the last typed, in any part of its text. */
@RunWith(RobolectricTestRunner.class)
public class QhKeyboardTest {
    @Test
    public void aPartOfTheShownPinIsMaskedToo() {
        QhKeyboard keyboard = new QhKeyboard(RuntimeEnvironment.getApplication(), null);
        EditText field = keyboard.findViewById(ResourceIds3.ViewIds.edPassword);
        field.setText("1234");
        CharSequence shown = field.getTransformationMethod().getTransformation(field.getText(), field);
        assertEquals('\u25cf', shown.subSequence(0, 3).charAt(0));
        assertEquals('4', shown.subSequence(2, 4).charAt(1));
    }
}
