package com.teltario.sixpack.workout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateUtilsTest {

    @Test
    public void boundsHoldTheWholeCurrentDayAndDayKeysRoundTrip() {
        Date start = DateUtils.getWeekStart();
        Date end = DateUtils.getWeekEnd();
        String today = DateUtils.formatDate(new Date());
        assertEquals(DateUtils.getToday(), start);
        assertEquals(today, DateUtils.formatDate(start));
        assertEquals(today, DateUtils.formatDate(end));
        assertNotEquals(today, DateUtils.formatDate(new Date(start.getTime() - 1)));
        assertNotEquals(today, DateUtils.formatDate(new Date(end.getTime() + 1)));
        assertEquals(start.getTime(), DateUtils.parseToMillis(today));

        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2024, Calendar.MARCH, 9, 15, 30, 12);
        String key = DateUtils.formatDate(afternoon.getTime());
        assertEquals("2024-03-09", key);
        assertEquals(DateUtils.toDate(afternoon.getTimeInMillis()).getTime(), DateUtils.parseToMillis(key));
    }
}
