/*
 * Drives the analytics SDK's review prompt and AppticsAnalyticsSettingsActivity. One test follows
 * the prompt's customize button into the settings screen and turns usage tracking off. The other
 * starts from UNKNOWN consent and checks how the crash and usage switches set the tracking status.
 * A SignedInAdmin is built before each test and closed after it, and the tracking status is put
 * back to full tracking with PII.
 */
package com.zoho.apptics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import com.zoho.apptics.analytics.AppticsAnalytics;
import com.zoho.apptics.analytics.R;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.common.AppticsTrackingState;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The analytics SDK's privacy prompt and its tracking settings screen, over the signed-in home. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSettingsTest {

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        // Full tracking is restored because the status outlives a test; otherwise the next test
        // would start from whatever this one left.
        AppticsSettings.INSTANCE.setTrackingStatus(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII);
        admin.close();
    }

    @Test
    public void thePromptOpensTheSettingsWhereUsageTrackingIsTurnedOff() throws Exception {
        // signIn's result is passed to home to get the signed-in HomeActivity that the prompt
        // opens over.
        HomeActivity home = admin.home(admin.signIn());
        AppticsAnalytics.showReviewTrackingSettingsPopup(home);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Customize closes the prompt and starts the settings screen.
        prompt.findViewById(R.id.customizeButton).performClick();
        assertFalse(prompt.isShowing());

        // The settings screen is built from the intent that admin.nextStarted returns for that
        // class.
        AppticsAnalyticsSettingsActivity settings = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity.class,
                admin.nextStarted(AppticsAnalyticsSettingsActivity.class)).setup().get();
        CompoundButton usage = settings.findViewById(R.id.share_stats_switch);
        assertTrue(usage.isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.share_email_switch)).isChecked());

        usage.performClick();
        // Turning usage off keeps crash tracking with PII, which gives
        // ONLY_CRASH_TRACKING_WITH_PII.
        assertEquals(AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII, AppticsSettings.INSTANCE.getTrackingStatus());
    }

    @Test
    public void aConsentNotYetGivenTakesTheSwitchesAndHidesTheUserRow() throws Exception {
        AppticsSettings.INSTANCE.setTrackingStatus(AppticsTrackingState.UNKNOWN);
        AppticsAnalyticsSettingsActivity settings = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity.class).setup().get();
        CompoundButton crash = settings.findViewById(R.id.share_crash_switch);
        // The crash switch's starting state under UNKNOWN is read rather than assumed, and the
        // expected status below depends on it.
        boolean crashWasOn = crash.isChecked();

        crash.performClick();
        // If crash was on, the click turns it off with usage also off, giving NO_TRACKING; if it
        // was off, the click turns it on without PII, giving ONLY_CRASH_TRACKING_WITHOUT_PII.
        assertEquals(crashWasOn ? AppticsTrackingState.NO_TRACKING : AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
                AppticsSettings.INSTANCE.getTrackingStatus());
        ((CompoundButton) settings.findViewById(R.id.share_stats_switch)).performClick();
        // The app sets no anonymity type (0), which keeps the user id row hidden once tracking is on.
        assertEquals(View.GONE, settings.findViewById(R.id.user_stats_group).getVisibility());
    }
}
