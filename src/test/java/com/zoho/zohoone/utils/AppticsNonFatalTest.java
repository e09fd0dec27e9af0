/*
 * Checks that a caught exception passed to AppticsHelper.recordException is written to the
 * analytics library's NonFatalStats table. The library is first initialised on the Robolectric
 * application, and then the table is queried for JSON containing the exception's message,
 * expecting exactly one matching row.
 */
package com.zoho.zohoone.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.di.AppticsCoreGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppticsNonFatalTest {

    @Test
    public void aCaughtExceptionIsStoredInTheAnalyticsDatabase() {
        Apptics.INSTANCE.init(RuntimeEnvironment.getApplication());

        AppticsHelper.recordException(new IllegalStateException("org sync failed"));

        try (Cursor rows = AppticsCoreGraph.INSTANCE.getAppticsDB().getOpenHelper().getReadableDatabase()
                .query("SELECT nonFatalJson FROM NonFatalStats WHERE nonFatalJson LIKE ?", new Object[]{"%org sync failed%"})) {
            assertEquals(1, rows.getCount());
        }
    }
}
