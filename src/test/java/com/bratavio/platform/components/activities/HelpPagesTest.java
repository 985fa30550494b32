package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The help pages of the classic help and renewal screens on this unpaid install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HelpPagesTest {

    @Test
    public void helpOpensTheBundledPageAndCallUsDialsTheSupportNumber() {
        ScrHelpHome home = Robolectric.buildActivity(ScrHelpHome.class).setup().get();
        home.findViewById(R.id.rounded_button_1).performClick();
        Intent help = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScrHelp.class.getName(), help.getComponent().getClassName());
        ScrHelp page = Robolectric.buildActivity(ScrHelp.class, help).setup().get();
        WebView web = page.findViewById(R.id.webview_component);
        assertEquals("file:///android_asset/qhhelp.html", shadowOf(web).getLastLoadedUrl());

        ScrBuyRenewal renewal = Robolectric.buildActivity(ScrBuyRenewal.class).setup().get();
        // Only a pirated copy is refused the dealer search; this unpaid copy may look one up.
        renewal.findViewById(R.id.rounded_button_2).performClick();
        assertEquals(ScrLocateDealer.class.getName(), shadowOf(renewal).getNextStartedActivity().getComponent().getClassName());
        renewal.findViewById(R.id.rounded_button_3).performClick();
        Intent callUs = shadowOf(renewal).getNextStartedActivity();
        assertEquals(ScrCallUs.class.getName(), callUs.getComponent().getClassName());

        ScrCallUs call = Robolectric.buildActivity(ScrCallUs.class, callUs).setup().get();
        ViewGroup numbers = call.findViewById(R.id.container_phone_button);
        assertEquals(1, numbers.getChildCount());
        numbers.getChildAt(0).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
    }
}
