/*
 * Checks that the analytics SDK's rate-us dialog appears on the second visit to Feedback in
 * settings and not the first. The test makes the app look installed from the store and registers
 * an activity that resolves the app's store page. It then installs hit-based criteria for the
 * feedback click. It waits until the SDK has stored those criteria as its last network response
 * before opening settings. tearDown sets the in-app rating configuration to an empty object so
 * later tests see no criteria.
 */
package com.zoho.zohoone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.apptics.rateus.AppticsInAppRatings;
import com.zoho.zohoone.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate-us prompt of the analytics SDK, shown once the criteria its configuration server holds are met. */
@RunWith(RobolectricTestRunner.class)
public class RateUsPromptTest {

    /**
     * One hit-based rule: the CLICKED_FEEDBACK event in the SETTINGS group has weightage 2.
     */
    private static final String CRITERIA = "{\"criteria\":{\"hitbased\":[{\"criteriaid\":1,\"anchorpoint\":{},"
            + "\"eventconf\":[{\"weightage\":2,\"group\":\"SETTINGS\",\"events\":[{\"name\":\"CLICKED_FEEDBACK\"}]}]}]}}";

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.IN_APP_RATING, new JSONObject());
        admin.close();
    }

    @Test
    public void thePromptShowsOnTheSecondFeedbackVisit() throws Exception {
        // The app was installed from the store, which can open its page.
        String pkg = admin.app.getPackageName();
        PackageManager pm = admin.app.getPackageManager();
        // Sets both the installer and the initiating installer of the app to the store's package.
        shadowOf(pm).setInstallSourceInfo(pkg, "com.android.vending", "com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // The resolve info is tied to this exact intent, the store URL plus
        // FLAG_ACTIVITY_NEW_TASK, so only an equal intent resolves to it.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), store);

        Intent home = admin.signIn();
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.IN_APP_RATING, new JSONObject(CRITERIA));
        // The expected text is JSONObject's own serialisation of CRITERIA, so key order and
        // escaping match what a JSONObject writes.
        String held = new JSONObject(CRITERIA).toString();
        // The empty default never equals the criteria, so the wait holds until the response is
        // stored.
        SignedInAdmin.await(() -> held.equals(AppticsInAppRatings.INSTANCE.getPreference().getString("lastNetworkResponse", "")) ? true : null);
        SettingsActivity settings = admin.settings(admin.home(home));
        View feedback = settings.findViewById(R.id.feedback);

        feedback.performClick();
        // Idling the main looper lets any prompt the click triggers be added before the fragment
        // manager is checked.
        SignedInAdmin.idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("appticsrateus"));

        feedback.performClick();
        SignedInAdmin.idle();
        // After the second click the fragment tagged appticsrateus exists, and its dialog's title
        // is the SDK's rate-us title.
        DialogFragment prompt = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("appticsrateus");
        assertEquals(settings.getString(com.zoho.apptics.rateus.R.string.apptics_rate_us_title),
                ((TextView) prompt.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
