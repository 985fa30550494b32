package com.bratavio.platform.websecurity.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.websecurity.backend.core.BlockTypeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parental-control block page: the block type picks the page, and its buttons go home. */
@RunWith(RobolectricTestRunner.class)
public class ScrParentalLockActivityTest {

    private static ScrParentalLockActivity open(int blockType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrParentalLockActivity.class)
                .putExtra("MSG_APPNAME", "Chess")
                .putExtra("MSG_CATNAME", "Games")
                .putExtra("BLOCK_TYPE", blockType);
        return Robolectric.buildActivity(ScrParentalLockActivity.class, intent).setup().get();
    }

    @Test
    public void categoryBlockNamesAppAndCategoryAndHomeLeaves() {
        ScrParentalLockActivity page = open(BlockTypeProvider.categoryBlockType());
        String title = ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.contains("Chess") && title.contains("Games"));
        assertNull(page.findViewById(R.id.btn_enable_setting));
        page.findViewById(R.id.btn_home).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(page.isFinishing());
    }

    @Test
    public void accessibilityBlockAsksForTheSettingAndLaterLeaves() {
        ScrParentalLockActivity page = open(BlockTypeProvider.accessibilityBlockType());
        assertNotNull(page.findViewById(R.id.btn_enable_setting));
        assertNull(page.findViewById(R.id.tv_title));
        page.findViewById(R.id.RemindMeLater).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
