package com.bratavio.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "at ..." label the schedule table upgrade writes for a stored schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScheduleScanDbTest {

    @Test
    public void aMidnightScheduleIsLabelledAm() {
        ScanSchedule schedule = new ScanSchedule();
        schedule.setFrequency(1);
        schedule.setHourOfDay(0);
        schedule.setMinute(5);
        assertEquals("at 12:05 AM", ScheduleScanDb.withFormattedTime(schedule).getLabel());
    }
}
