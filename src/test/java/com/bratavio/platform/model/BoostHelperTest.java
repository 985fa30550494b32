package com.bratavio.platform.model;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Junk sizes as the junk list shows them: number, then unit. */
@RunWith(RobolectricTestRunner.class)
public class BoostHelperTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void aFewKilobytesReadAsKilobytesWhereTheDecimalMarkIsAComma() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("3 KB", BoostHelper.INSTANCE.formatSize(3072) + BoostHelper.INSTANCE.formatBytesShort(3072));
    }
}
