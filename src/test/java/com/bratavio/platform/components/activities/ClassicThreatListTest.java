package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.util.ThreatBundleCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The classic threat list (ScrThreatList): unresolved threats only; a kept threat leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClassicThreatListTest {

    @Test
    public void listsUnresolvedThreatsAndClosesOnceTheLastIsKept() {
        ThreatInfo open = new ThreatInfo("com.example.bad", "Bad", "Android.Trojan.X", 1, 0, "01/01/2026");
        ThreatInfo resolved = new ThreatInfo("com.example.gone", "Gone", "Android.Pua.Y", 3, 4, "01/01/2026");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScrThreatList.class)
                .putExtra(ScrThreatList.threatBundleKey, ThreatBundleCodec.toBundle(new ThreatInfo[]{open, resolved}));
        ScrThreatList screen = Robolectric.buildActivity(ScrThreatList.class, start).setup().get();
        ListView list = screen.findViewById(R.id.custom_items_list);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogManager.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(21, asked.intent.getIntExtra("dialog", 0));
        assertEquals("com.example.bad", ThreatBundleCodec.fromBundle(asked.intent.getExtras()).getPackageName());

        // 101: the user keeps the app; it leaves the list, and the empty list closes.
        shadowOf(screen).receiveResult(asked.intent, 101, null);
        assertTrue(screen.isFinishing());
    }
}
