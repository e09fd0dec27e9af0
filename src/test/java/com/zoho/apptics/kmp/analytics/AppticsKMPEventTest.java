/*
 * Checks that AppticsKMPEvent.addEvent records an event only while the tracking status allows
 * usage tracking. One event is added under the status already in force, and another after
 * switching to ONLY_CRASH_TRACKING_WITH_PII. The events recorded for the admin_panel group must
 * then hold only the first.
 */
package com.zoho.apptics.kmp.analytics;

import static org.junit.Assert.assertEquals;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.common.AppticsTrackingState;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.apptics.core.engage.AppticsEngagementType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppticsKMPEventTest {

    @Test
    public void anEventIsRecordedOnlyWhileUsageTrackingIsAllowed() throws Exception {
        Apptics.INSTANCE.init(RuntimeEnvironment.getApplication());

        AppticsKMPEvent.INSTANCE.addEvent("opened_users", "admin_panel", null);
        // The status in force before the switch is saved so the restore below puts back exactly
        // that value.
        AppticsTrackingState was = AppticsSettings.INSTANCE.getTrackingStatus();
        AppticsSettings.INSTANCE.setTrackingStatus(AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII);
        AppticsKMPEvent.INSTANCE.addEvent("opened_groups", "admin_panel", null);
        // The SDK keeps the state for the process: later tests in this VM get the device's back.
        AppticsSettings.INSTANCE.setTrackingStatus(was);

        List<String> names = new ArrayList<>();
        // Events recorded by anything else in the process are filtered out by group, so only this
        // test's two calls are compared.
        for (JSONObject event : AppticsCoreGraph.INSTANCE.getAppticsEngagementManager().recorded(AppticsEngagementType.EVENT)) {
            if ("admin_panel".equals(event.getString("group"))) {
                names.add(event.getString("event"));
            }
        }
        // Only opened_users is recorded: opened_groups, added under crash-only tracking, was
        // dropped.
        assertEquals(Collections.singletonList("opened_users"), names);
    }
}
