package com.zoho.zohoone.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adminserver.AdminServer;
import app.util3.PreferenceStore;

/** A member who may not open the admin home gets the important-update screen, its user-app banner from remote config. */
@RunWith(RobolectricTestRunner.class)
public class MigrationBannerTest {

    private static final String BO = "90002";
    private static final String APP_URL = "https://one.example.org/userapp";

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        AdminServer.setAdminHome(BO, true);
        admin.close();
    }

    @Test
    public void aMemberWithoutAdminHomeIsSentToTheUserAppFromTheImportantUpdateScreen() throws Exception {
        Apptics.INSTANCE.init(admin.app);
        JSONObject config = new JSONObject().put("enableMigration", true).put("remindMeLater", 3)
                .put("showImportantUpdateBanner", new JSONObject().put("showBanner", true).put("time", Long.MAX_VALUE))
                .put("showUpdateBanner", new JSONObject())
                .put("installData", new JSONObject().put("packageName", "com.example.oneuser").put("appUrl", APP_URL));
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.REMOTE_CONFIG, new JSONObject()
                .put("all_condition", new JSONArray()).put("all_parameter", new JSONArray().put(new JSONObject().put("paramid", 2)
                        .put("paramname", "migration_banner").put("defaultvalue", config.toString()).put("conditions", new JSONArray()))));
        admin.server.signInAs(BO);
        AdminServer.setAdminHome(BO, false);

        Intent home = admin.signIn();
        SignedInAdmin.await(() -> PreferenceStore.getString(admin.app, "MIGRATION_CONFIG"));
        HomeActivity activity = admin.home(home);
        assertTrue(activity.isFinishing());
        ImportantUpdateActivity screen = Robolectric.buildActivity(ImportantUpdateActivity.class,
                admin.nextStarted(ImportantUpdateActivity.class)).setup().get();
        assertEquals(screen.getString(R.string.common_zo_migration_title_important_update),
                ((TextView) screen.findViewById(R.id.status_title)).getText().toString());
        TextView install = screen.findViewById(R.id.banner_action_button);
        assertEquals(screen.getString(R.string.common_zo_migration_action_install), install.getText().toString());

        install.performClick();
        assertEquals(APP_URL, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
