package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS spam protection, opened from the SMS interceptor: its settings rows, and the rows to the black and white lists. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrSMSSpamProtectionTest {
    private static Intent tap(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.mainlist);
        list.performItemClick(null, row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theInterceptorOpensItAndItsRowsOpenTheBlackAndWhiteLists() {
        Activity interceptor = Robolectric.buildActivity(ScrSMSInterceptor.class).setup().get();
        Intent opened = tap(interceptor, 1);
        assertEquals(ScrSMSSpamProtection.class.getName(), opened.getComponent().getClassName());

        Activity spam = Robolectric.buildActivity(ScrSMSSpamProtection.class, opened).setup().get();
        assertEquals(7, ((ListView) spam.findViewById(R.id.mainlist)).getAdapter().getCount());
        assertEquals(ScrBlackList.class.getName(), tap(spam, 4).getComponent().getClassName());
        assertEquals(ScrWhiteListSettings.class.getName(), tap(spam, 5).getComponent().getClassName());
    }
}
