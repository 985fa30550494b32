package com.bratavio.platform.optimization.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.bratavio.platform.components.activities.ScrActivation1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The optimize widget's screen on this unactivated install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OptimizeWidgetTest {

    @Test
    public void configureStepClosesAndATapAsksForActivation() {
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3);
        ScrOptimizeWidget step = Robolectric.buildActivity(ScrOptimizeWidget.class, configure).create().get();
        assertTrue(step.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        assertEquals(3, shadowOf(step).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        ScrOptimizeWidget tap = Robolectric.buildActivity(ScrOptimizeWidget.class, new Intent(Intent.ACTION_VIEW)).create().get();
        assertTrue(tap.isFinishing());
        assertEquals(ScrActivation1.class.getName(), shadowOf(tap).getNextStartedActivity().getComponent().getClassName());
    }
}
