package com.bratavio.platform.mobile.ui.common.apppin.pattern;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pattern pad: a 900 px pad has its nodes at the centres 150, 450 and 750 of each axis. */
@RunWith(RobolectricTestRunner.class)
public class QhPatternLockTest {
    private static void touch(QhPatternLock pad, int action, float x, float y) {
        pad.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aCancelledGestureIsDroppedAndTheNextOneStartsAfresh() {
        QhPatternLock pad = new QhPatternLock(RuntimeEnvironment.getApplication(), null);
        pad.layout(0, 0, 900, 900);
        List<String> patterns = new ArrayList<>();
        pad.setListener(patterns::add);

        touch(pad, MotionEvent.ACTION_DOWN, 150, 150);
        touch(pad, MotionEvent.ACTION_CANCEL, 150, 150);
        touch(pad, MotionEvent.ACTION_DOWN, 450, 450);
        touch(pad, MotionEvent.ACTION_MOVE, 750, 750);
        touch(pad, MotionEvent.ACTION_UP, 750, 750);
        assertEquals(Arrays.asList("59"), patterns);
    }
}
