package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrAtSecurityQuestionsDialogTest {

    @Test
    public void pickReturnsPositionAndOtherSlotsQuestionIsDisabled() {
        Intent intent = new Intent()
                .putExtra("QUESTIONS", new String[] {"Pet?", "Town?", "School?"})
                .putExtra("DISABLED_POSITION", 1)
                .putExtra("DLG_HEADING", "Question 1");
        ScrAtSecurityQuestionsDialog dialog = Robolectric
                .buildActivity(ScrAtSecurityQuestionsDialog.class, intent).setup().get();
        ListView list = dialog.findViewById(R.id.list);

        assertEquals(3, list.getAdapter().getCount());
        assertFalse(list.getAdapter().isEnabled(1));
        assertTrue(list.getAdapter().isEnabled(2));

        list.performItemClick(null, 2, 2);

        assertTrue(dialog.isFinishing());
        ShadowActivity shadow = shadowOf(dialog);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("SELECTED_POSITION", -1));
    }
}
