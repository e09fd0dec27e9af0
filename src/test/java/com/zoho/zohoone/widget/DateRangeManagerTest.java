/*
 * Calls DateRangeManager.applyFilter for one report and reads back what it stored in
 * PreferenceStore, under keys made of the report's name plus a suffix. A first call stores the
 * label "Last 7 days" and a start date. A label written there beforehand decides the next start
 * date, and another report's keys stay unset.
 */
package com.zoho.zohoone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.util3.PreferenceStore;

/** The reports' date ranges: each report keeps its own range, and its stored label decides its dates. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeManagerTest {

    private static long daysBack(String isoDate) throws Exception {
        // The quoted Z is matched as a literal letter, so the time is read in the JVM's default
        // zone.
        long start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(isoDate).getTime();
        // Whole days, floored: a start 6 days and 20 hours back gives 6.
        return (System.currentTimeMillis() - start) / (24L * 60 * 60 * 1000);
    }

    @Test
    public void aReportStartsAtLastSevenDaysAndFollowsItsStoredLabel() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        DateRangeManager manager = new DateRangeManager();

        manager.applyFilter(context, "signed_by_user");
        assertEquals("Last 7 days", PreferenceStore.getString(context, "signed_by_user_date_range"));
        long back = daysBack(PreferenceStore.getString(context, "signed_by_user_start_date"));
        // Both 6 and 7 pass because the division floors and the start's time of day is not pinned
        // here.
        assertTrue("start " + back + " days back", back >= 6 && back <= 7);
        assertNull(PreferenceStore.getString(context, "signed_by_location_date_range"));

        // Written straight into the store, so the next call has to read the label rather than keep
        // its first range.
        PreferenceStore.putString(context, "signed_by_user_date_range", "Last 30 days");
        manager.applyFilter(context, "signed_by_user");
        back = daysBack(PreferenceStore.getString(context, "signed_by_user_start_date"));
        assertTrue("start " + back + " days back", back >= 30 && back <= 31);
        assertNull(PreferenceStore.getString(context, "signed_by_location_start_date"));
    }
}
