/*
 * Checks the English repeat text that RecurrenceDateUtill builds from calendar RRULE strings: each
 * test passes a rule through describe and compares the whole sentence.
 */
package com.zoho.searchsdk.util;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The repeat text of a calendar event in its preview, read from the event's RRULE. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class RecurrenceDateUtillTest {

    private static String describe(String rule) {
        // Fixes the JVM default locale too, so day names and wording match the US English expected
        // text on any host.
        Locale.setDefault(Locale.US);
        return new RecurrenceDateUtill(rule).getDescription(new StringsUtil(ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void weeklyDaysComeInWeekOrderWithTheCount() {
        // BYDAY lists WE before MO, yet Monday comes first; INTERVAL=2 gives "Every 2 weeks" and
        // COUNT=3 gives "for 3 times".
        assertEquals("Every 2 weeks on Monday, Wednesday for 3 times",
                describe("FREQ=WEEKLY;INTERVAL=2;BYDAY=WE,MO;COUNT=3"));
    }

    @Test
    public void aNegativeSetPositionIsTheLastWeekdayOfTheMonth() {
        assertEquals("Monthly on the last Friday", describe("FREQ=MONTHLY;BYSETPOS=-1;BYDAY=FR"));
    }

    @Test
    public void aRuleEndingInASemicolonIsDescribedAsWithout() {
        assertEquals("Every 2 weeks on Monday, Wednesday for 3 times",
                describe("FREQ=WEEKLY;INTERVAL=2;BYDAY=WE,MO;COUNT=3;"));
    }
}
