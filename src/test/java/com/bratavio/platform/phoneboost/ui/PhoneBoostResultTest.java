package com.bratavio.platform.phoneboost.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratavio.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Phone boost: the boost page's button shows its word. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PhoneBoostResultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theBoostPageButtonShowsAWord() {
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent(app, PhoneBoostActivity.class).putExtra(PhoneBoostActivity.EXTRA_BOOST_PAGE, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView start = activity.findViewById(R.id.startBoostButton);
        assertEquals(app.getString(R.string.boost), start.getText().toString());
    }
}
