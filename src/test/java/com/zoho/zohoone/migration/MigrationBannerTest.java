/*
 * Drives the important-update screen shown when the admin server refuses admin home to a signed-in
 * user. Its content comes from the analytics SDK's remote config under the migration_banner
 * parameter. One test signs in a member and waits until the app stores the migration config. It
 * then checks that home finishes and that the update screen's install button opens the configured
 * URL. The other test signs in an owner offered two orgs, picks the first, and switches to the
 * second through the update screen's org sheet. tearDown puts back the admin-home and subscription
 * flags the tests change on AdminServer's static state.
 */
package com.zoho.zohoone.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.core.AppticsModule;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.login.OrgsAdapter;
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
import app.admin.AdminRepository;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import app.util3.PreferenceStore;

/** A member who may not open the admin home gets the important-update screen, its user-app banner from remote config. */
@RunWith(RobolectricTestRunner.class)
public class MigrationBannerTest {

    /**
     * BO is signed in explicitly with signInAs. OWNER is the id whose admin home the second test
     * turns off; that test signs in without signInAs.
     */
    private static final String BO = "90002";
    private static final String OWNER = "90001";
    private static final String SECOND_ORG = "70002";
    /**
     * The install action must open exactly this URL, so it is compared as a string with the
     * started intent's data.
     */
    private static final String APP_URL = "https://one.example.org/userapp";

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        // These flags are set through static calls on AdminServer, so they outlive the server
        // instance. Each id a test changes is restored here, with SECOND_ORG put back to true,
        // false from the false, false the second test set.
        AdminServer.setAdminHome(BO, true);
        AdminServer.setAdminHome(OWNER, true);
        AdminServer.setSubscription(SECOND_ORG, true, false);
        admin.close();
    }

    @Test
    public void aMemberWithoutAdminHomeIsSentToTheUserAppFromTheImportantUpdateScreen() throws Exception {
        // Initialises the SDK against the test application before its remote configuration is
        // replaced, as SignedInAdmin.announce also does.
        Apptics.INSTANCE.init(admin.app);
        // The banner settings are serialised into a string and become the default value of the
        // migration_banner parameter. With an empty conditions array, they apply with no condition
        // to match.
        JSONObject config = new JSONObject().put("enableMigration", true).put("remindMeLater", 3)
                .put("showImportantUpdateBanner", new JSONObject().put("showBanner", true).put("time", Long.MAX_VALUE))
                .put("showUpdateBanner", new JSONObject())
                .put("installData", new JSONObject().put("packageName", "com.example.oneuser").put("appUrl", APP_URL));
        AppticsCoreGraph.INSTANCE.getAppticsModuleUpdates().setConfiguration(AppticsModule.Modules.REMOTE_CONFIG, new JSONObject()
                .put("all_condition", new JSONArray()).put("all_parameter", new JSONArray().put(new JSONObject().put("paramid", 2)
                        .put("paramname", "migration_banner").put("defaultvalue", config.toString()).put("conditions", new JSONArray()))));
        // Signs in as the member BO, whose admin home the server then refuses.
        admin.server.signInAs(BO);
        AdminServer.setAdminHome(BO, false);

        Intent home = admin.signIn();
        // The migration config is read from preferences, so the test waits until sign-in has
        // stored it under MIGRATION_CONFIG before it builds home.
        SignedInAdmin.await(() -> PreferenceStore.getString(admin.app, "MIGRATION_CONFIG"));
        HomeActivity activity = admin.home(home);
        // Home finishes itself and starts the update screen, which is built here from the intent
        // home started.
        assertTrue(activity.isFinishing());
        ImportantUpdateActivity screen = Robolectric.buildActivity(ImportantUpdateActivity.class,
                admin.nextStarted(ImportantUpdateActivity.class)).setup().get();
        assertEquals(screen.getString(R.string.common_zo_migration_title_important_update),
                ((TextView) screen.findViewById(R.id.status_title)).getText().toString());
        TextView install = screen.findViewById(R.id.banner_action_button);
        assertEquals(screen.getString(R.string.common_zo_migration_action_install), install.getText().toString());

        install.performClick();
        // Tapping install starts an activity whose data is the configured app URL.
        assertEquals(APP_URL, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void anOwnerWithoutAdminHomeSwitchesToAnotherOrgFromTheImportantUpdateScreen() throws Exception {
        // The second org gets the same subscription flags, false and false, that tapSignIn sets
        // for ORG.
        admin.server.addOrg(SECOND_ORG, "Second Org");
        AdminServer.setSubscription(SECOND_ORG, false, false);
        AdminServer.setAdminHome(OWNER, false);

        // Sign-in offers both orgs; the owner goes on in the first.
        MainActivity main = admin.tapSignIn();
        // The picker is a dialog fragment. It is taken only once its view exists, because its list
        // is read from the dialog next.
        OrgSwitchDialog picker = SignedInAdmin.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrgSwitchDialog && f.getView() != null) return (OrgSwitchDialog) f;
            }
            return null;
        });
        RecyclerView orgs = picker.getDialog().findViewById(R.id.org_list);
        // row waits until the adapter holds ORG's index and that row shows words on screen. tap
        // then waits until it is shown before clicking.
        SignedInAdmin.tap(SignedInAdmin.row(orgs, () -> ((OrgsAdapter) orgs.getAdapter()).indexOfOrgId(SignedInAdmin.ORG)));
        SignedInAdmin.tap(picker.getDialog().findViewById(R.id.bt_switch_org));
        // Choosing the first org starts home, which routes on to the update screen because admin
        // home is off for OWNER.
        admin.home(admin.nextStarted(HomeActivity.class));
        ImportantUpdateActivity screen = Robolectric.buildActivity(ImportantUpdateActivity.class,
                admin.nextStarted(ImportantUpdateActivity.class)).setup().get();

        // Switch organization opens the org picker sheet: its toolbar, and below it the signed-in user and the orgs.
        SignedInAdmin.tap(screen.findViewById(R.id.switch_org_button));
        // The sheet is found by its fragment tag. await polls because the fragment is added
        // asynchronously.
        ChooseOrganisationFragment sheet = SignedInAdmin.await(() ->
                (ChooseOrganisationFragment) screen.getSupportFragmentManager().findFragmentByTag("ChooseOrganisationFragment"));
        View toolbar = SignedInAdmin.await(() -> sheet.getView() == null ? null : sheet.requireView().findViewById(R.id.toolbar));
        TextView user = SignedInAdmin.shown(sheet.requireView().<TextView>findViewById(R.id.tv_user_name));
        RecyclerView list = sheet.requireView().findViewById(R.id.org_list);
        // Fetching the second org's row first also makes sure the list is laid out before
        // positions are compared.
        View second = SignedInAdmin.row(list, () -> ((OrgsAdapter) list.getAdapter()).indexOfOrgId(SECOND_ORG));
        Rect toolbarAt = new Rect(), userAt = new Rect();
        toolbar.getGlobalVisibleRect(toolbarAt);
        user.getGlobalVisibleRect(userAt);
        assertFalse(Rect.intersects(toolbarAt, userAt));

        SignedInAdmin.tap(second);
        SignedInAdmin.tap(sheet.requireView().findViewById(R.id.bt_switch_org));
        // The new org id is read straight after the tap, so the switch must store it
        // synchronously.
        assertEquals(SECOND_ORG, PreferenceStore.getString(admin.app, "org_id"));
        // The switch clears the org's stored details before the second org's arrive: none may be stored a moment
        SignedInAdmin.await(() -> {
            PersonalizeOrg org = AdminRepository.getInstance().getPersonalizeOrg2(admin.app);
            return org != null && "Second Org".equals(org.getDisplayName()) ? true : null;
        });
    }
}
