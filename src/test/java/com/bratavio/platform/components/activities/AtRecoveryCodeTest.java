package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The anti-theft recovery code screen on this unregistered install, which holds no recovery code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AtRecoveryCodeTest {

    @Test
    public void typedCodeIsRefusedWithoutAStoredCodeAndTheLinkOpensSupport() {
        Intent start = new Intent().putExtra("FLOW", "FORGOT_PASSWORD_FLOW");
        ScrAtRecoveryCode screen = Robolectric.buildActivity(ScrAtRecoveryCode.class, start).setup().get();
        Button submit = screen.findViewById(R.id.btnNext);
        EditText code = screen.findViewById(R.id.etSecretCode);
        assertFalse(submit.isEnabled());
        code.setText("123456");
        assertTrue(submit.isEnabled());

        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.lbl_enter_correct_recovery_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertFalse(submit.isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        TextView info = screen.findViewById(R.id.tvInfo2);
        Spanned text = (Spanned) info.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(info);
        Intent support = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrAntiTheftSupport.class.getName(), support.getComponent().getClassName());
        Robolectric.buildActivity(ScrAntiTheftSupport.class, support).setup().destroy();
    }
}
