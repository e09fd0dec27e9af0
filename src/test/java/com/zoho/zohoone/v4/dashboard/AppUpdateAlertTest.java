/*
 * Checks, under Robolectric, the in-app update alert that home shows. Each test signs in through a
 * fresh SignedInAdmin, writes an IN_APP_UPDATE configuration into the SDK's module updates, opens
 * home and waits for the dialog fragment tagged "appUpdateAlert" to be showing. The option value
 * picks the kind of alert. Option "1" offers remind-later and ignore and can be cancelled. Option
 * "3" hides both and cannot be cancelled, which leaves only the update button, and that button
 * starts a view intent for the app's store page. Teardown writes an empty configuration back and
 * idles before the admin is closed.
 */
package com.zoho.zohoone.v4.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zoho.apptics.appupdates.R;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home asks the analytics SDK for the update alert that its configuration server holds for this version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateAlertTest {

    /**
     * The signed-in session each test drives, created in setUp and closed in tearDown.
     */
    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        // An empty configuration replaces the one alertOnHome set, so its hasupdate flag is gone
        // before the admin closes.
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.IN_APP_UPDATE, new JSONObject());
        SignedInAdmin.idle(); // delivers it before this test's looper ends
        admin.close();
    }

    /** Signs in (which starts the SDK), lets the server hold an update, and opens home. */
    private Dialog alertOnHome(String updateId, String option) throws Exception {
        Intent home = admin.signIn();
        // The alert is built from these keys; the title asserted below comes from featuretitle,
        // and option decides which buttons show.
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.IN_APP_UPDATE, new JSONObject()
                .put("hasupdate", true).put("updateid", updateId).put("option", option)
                .put("featuretitle", "Version 2.0").put("features", "Approvals from home"));
        HomeActivity activity = admin.home(home);
        // The poll returns null until the tagged fragment exists and its dialog is showing, so a
        // fragment that has been added but not yet shown keeps await waiting.
        DialogFragment alert = SignedInAdmin.await(() -> {
            DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("appUpdateAlert");
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing() ? shown : null;
        });
        // Only option "3" makes the alert non-cancelable: "1" expects true and "3" expects false.
        assertEquals(!"3".equals(option), alert.isCancelable());
        assertEquals("Version 2.0", ((TextView) alert.getDialog().findViewById(R.id.version_alert_title)).getText().toString());
        return alert.getDialog();
    }

    @Test
    public void homeShowsTheUpdateAlertAndIgnoreClosesIt() throws Exception {
        Dialog alert = alertOnHome("update-7", "1");
        // A plain update (option "1") offers remind-later.
        assertEquals(View.VISIBLE, alert.findViewById(R.id.remind_later).getVisibility());

        alert.findViewById(R.id.ignore).performClick();
        SignedInAdmin.idle();
        // Ignore dismisses the dialog once the looper has run the click's work.
        assertFalse(alert.isShowing());
    }

    @Test
    public void aForcedUpdateKeepsOnlyTheUpdateButtonOpen() throws Exception {
        Dialog alert = alertOnHome("update-8", "3");
        // A forced update (option "3") hides both ways out of the alert.
        assertEquals(View.GONE, alert.findViewById(R.id.remind_later).getVisibility());
        assertEquals(View.GONE, alert.findViewById(R.id.ignore).getVisibility());

        alert.findViewById(R.id.update).performClick();
        SignedInAdmin.idle();
        // The dialog is still open after update is pressed, because a forced alert cannot be left.
        assertTrue(alert.isShowing());
        // The store intent is read from the application's shadow, not the activity's.
        Intent store = shadowOf(admin.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + admin.app.getPackageName(), store.getDataString());
    }
}
