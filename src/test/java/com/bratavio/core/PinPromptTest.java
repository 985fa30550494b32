package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.mobile.ui.common.apppin.AppPinActivity;
import com.bratavio.platform.mobile.ui.status.StatusActivity;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A PIN-protected screen opened from the status list asks for an app PIN while none is set. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PinPromptTest {
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void wifiSecurityFromTheStatusListOffersToSetAPin() {
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = status.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.scrollToPosition(5);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent wifi;
        do {
            wifi = shadowOf(status).getNextStartedActivity();
        } while (!WiFiSecurityActivity.class.getName().equals(wifi.getComponent().getClassName()));

        WiFiSecurityActivity screen = Robolectric.buildActivity(WiFiSecurityActivity.class, wifi).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(hasText(prompt.getWindow().getDecorView(), "WiFi Security"));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setPin = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppPinActivity.class.getName(), setPin.getComponent().getClassName());
        assertTrue(setPin.getBooleanExtra(AppPinActivity.SET_PIN, false));
    }
}
