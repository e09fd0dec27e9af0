/*
 * Walks a signed-in admin through home, settings, the launcher, the reports dashboard, request
 * access and the coach marks, each test starting from a new SignedInAdmin fixture that setUp
 * builds and tearDown closes. Helpers open a screen by clicking the real view, waiting for the
 * intent that click started, and building that activity, because Robolectric records started
 * activities but does not launch them. The server helper calls the same admin server over HTTP
 * under another token, to seed data before sign-in or to read back what the app wrote. Waits poll
 * a supplier until it returns non-null, since replies and layout land after the triggering click.
 * The expected numbers and names come from the fixture's seeded org data.
 */
package com.zoho.zohoone.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.await;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static com.zoho.zohoone.settings.SignedInAdmin.row;
import static com.zoho.zohoone.settings.SignedInAdmin.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonParser;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.zohoone.RequestAccess.RequestAccessActivity;
import com.zoho.zohoone.RequestAccess.RequestAccessFragment;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.BannerActivities.ZoholicsBanner1;
import com.zoho.zohoone.R;
import com.zoho.zohoone.announcement.AnnouncementFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.reportdetail.DashboardAppBottomSheetFragment;
import com.zoho.zohoone.dashboard.reportdetail.DashboardUserBottomSheetFragment;
import com.zoho.zohoone.dashboard.reportdetail.LocationDetailBottomSheetFragment;
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewDialogFragment;
import com.zoho.zohoone.editorginfo.EditOrgInfoActivity;
import com.zoho.zohoone.dashboard.showall.MostSignedUserActivity;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.dashboard.Notification.NotificationFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.AddLauncherTabActivity;
import com.zoho.zohoone.launcher.AppsFragment;
import com.zoho.zohoone.launcher.CoachMarkDialog;
import com.zoho.zohoone.launcher.EditTextPopup;
import com.zoho.zohoone.launcher.LauncherTabBottomSheet;
import com.zoho.zohoone.launcher.LauncherTabsAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.zohoone.fireBase.MyFireBaseMessagingService;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.login.OrgSwitchFragment;
import com.zoho.zohoone.login.OrgsAdapter;
import com.zoho.zohoone.migration.MigrationMainScreen;
import com.zoho.zohoone.organizationinfo.OrganizationInfoFragment;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.settings.ProfilePicEdit;
import com.zoho.zohoone.views.EditTextWithClearButton;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.DashboardNewFragment;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.util3.FilterKeys;
import app.util3.PreferenceStore;

/**
 * More jobs of home, settings and the launcher, as a signed-in admin of a paid org works them from the start: sign out,
 * switch org, the reports dashboard, open an app, add/rename/move/delete a tab, the push and announcement settings, the
 * org info. They answer on Otto's main-thread bus from Retrofit's callbacks, which the test host delivers on the main
 * thread, as on a device (host.ShadowRetrofitPlatform), and the App table (AppDaoImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLauncherJobsTest {

    /**
     * The fixture's seeded org; every path the server helper builds sits under this org.
     */
    private static final String ORG = SignedInAdmin.ORG;
    /**
     * Exists on the server only in tests that call addOrg for it.
     */
    private static final String SECOND_ORG = "70002";

    /**
     * Rebuilt for each test, so sign-in state, preferences and server data start over every time.
     */
    private SignedInAdmin admin;
    /**
     * The fixture's Application, used for preferences, the package manager shadow and started
     * activities.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test keeps earlier sign-ins and server changes from reaching this
        // test.
        admin = new SignedInAdmin();
        // Cached so assertions and preference reads need not go through the fixture each time.
        app = admin.app;
    }

    /**
     * Resets static server flags and the process-wide night mode, which outlive the fixture.
     */
    @After
    public void tearDown() {
        // setSubscription and setLightUserAddon are static calls on AdminServer, so they are set
        // back to fixed values here for any test that changed them.
        AdminServer.setSubscription(SECOND_ORG, true, false);
        // Undoes the light-user add-on that the member request test turns on for the seeded org.
        AdminServer.setLightUserAddon(ORG, false);
        // Closed after the static resets so the server settings are back in place before the
        // fixture's own teardown.
        admin.close();
        // Night mode is held statically by AppCompatDelegate, so it is put back to follow the
        // system before the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The next activity of that class that was started, skipping what screens start on their own. */
    private Intent started(Class<? extends Activity> cls) throws InterruptedException {
        // Returns only the intent; the caller builds the activity from it when it needs the
        // screen.
        return admin.nextStarted(cls);
    }

    /** Signs in (the sign-in SDK's rooted-device notice approved) and opens home, once the syncs have ended. */
    private HomeActivity signInToHome() throws InterruptedException {
        // signIn returns the intent that would open home, and home builds that screen from it.
        return admin.home(admin.signIn());
    }

    /** The owner of two orgs picks the seeded one first. */
    private HomeActivity signInToHomePickingTheOrg() throws InterruptedException {
        // With two orgs on the server, the sign-in screen offers a picker instead of going
        // straight to home.
        MainActivity main = admin.tapSignIn();
        // The picker is added some time after the tap, so the fragments are polled rather than
        // read once.
        OrgSwitchDialog picker = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrgSwitchDialog) return (OrgSwitchDialog) f;
            }
            return null;
        });
        // The list lives in the dialog's own window, so it is looked up through getDialog rather
        // than the fragment's view.
        RecyclerView orgs = picker.getDialog().findViewById(R.id.org_list);
        // indexOfOrgId turns the seeded org id into its adapter position, and the click on that
        // row selects it.
        orgs.findViewHolderForAdapterPosition(((OrgsAdapter) orgs.getAdapter()).indexOfOrgId(ORG)).itemView.performClick();
        // The switch button confirms whichever row was selected just before.
        picker.getDialog().findViewById(R.id.bt_switch_org).performClick();
        // Waits for the home intent the confirmed choice starts.
        Intent opened = started(HomeActivity.class);
        // Home is built only after the syncs end so it opens on data already stored.
        awaitSyncs();
        // Builds home from the intent the picker started, as signInToHome does with the sign-in
        // intent.
        return admin.home(opened);
    }

    /** The dashboard item of home's navigation shows the reports dashboard. */
    private DashboardNewFragment openDashboard(HomeActivity home) throws InterruptedException {
        // The navigation click swaps in the dashboard, which is tagged by its simple class name.
        home.findViewById(R.id.navigation_dashboard).performClick();
        // Polled because the transaction that adds the dashboard may not have run when the click
        // returns.
        return await(() -> (DashboardNewFragment) home.getSupportFragmentManager().findFragmentByTag(DashboardNewFragment.class.getSimpleName()));
    }

    /** What the admin server holds or is told (as another admin or device would). */
    private String server(String method, String path, String body) {
        // Used both to seed data the app will fetch after sign-in and to read what the app sent.
        try {
            // The URL is the base URL plus "api/v1/orgs/", the org id, "/" and the path; path
            // "tabs" reaches the org's tabs, and the empty path reaches the org record itself.
            HttpURLConnection call = (HttpURLConnection) new URL(admin.server.getBaseUrl() + "api/v1/orgs/" + ORG + "/" + path).openConnection();
            // A token other than the app's, so the call comes from a different admin than the one
            // signed in.
            call.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
            call.setRequestMethod(method);
            // Only POST calls pass a body; GET calls pass null and write nothing.
            if (body != null) {
                // Output must be enabled before the body can be written to the connection.
                call.setDoOutput(true);
                call.setRequestProperty("Content-Type", "application/json");
                call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream sends the request and throws IOException for an error status, so a
            // refused call fails the test here.
            try (java.io.InputStream in = call.getInputStream()) {
                // The whole reply is read as UTF-8 text so callers can search it with contains or
                // indexOf.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped as unchecked so the helper can run inside the Supplier lambdas given to
            // await, which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the launcher only once it has a view, so callers can look up its children right
     * away.
     */
    private LauncherFragment openLauncher(HomeActivity home) throws InterruptedException {
        // The launcher is tagged by its simple class name, like the dashboard.
        home.findViewById(R.id.navigation_launcher).performClick();
        // First waits for the fragment to be added.
        LauncherFragment launcher = await(() -> (LauncherFragment) home.getSupportFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName()));
        // Then waits for its view, which exists only after the fragment reaches onCreateView.
        await(() -> launcher.getView());
        return launcher;
    }

    /**
     * Settings is reached the way a user does, through the avatar on the launcher.
     */
    private SettingsActivity openSettings(HomeActivity home) throws InterruptedException {
        // The user image on the launcher starts the settings screen.
        openLauncher(home).getView().findViewById(R.id.iv_user_image).performClick();
        // Builds settings from the intent that click started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        // Runs the work settings posted while starting up, so its rows are ready to tap.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Looks only at the container slot, so it returns once the screen has replaced that slot's
     * fragment with one of the given class.
     */
    private <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        return await(() -> {
            // findFragmentById returns the fragment currently in that container.
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Yields null until the container holds the class, which keeps await polling.
            return cls.isInstance(f) ? cls.cast(f) : null;
        });
    }

    /**
     * Finds a shown child fragment of that class; not excludes an older instance that may still
     * sit in the manager, such as a sheet from an earlier tap.
     */
    private <T extends Fragment> T child(Fragment parent, Class<T> cls, Fragment not) throws InterruptedException {
        return await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // A null view means the child is not yet created or already torn down, so it is
                // skipped.
                if (cls.isInstance(f) && f != not && f.getView() != null) return cls.cast(f);
            }
            return null;
        });
    }

    @Test
    public void settingsSignOutEndsTheSessionAndOpensSignIn() throws Exception {
        // Settings is reached from the launcher of a fresh home.
        SettingsActivity settings = openSettings(signInToHome());
        // Logging out first asks for confirmation.
        tap(settings.findViewById(R.id.logout));
        // Lets the dialog transaction run so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog is tagged by its simple class name.
        Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag(NewAlertDialog.class.getSimpleName());
        // tv_done is the dialog's confirm action.
        confirm.getView().findViewById(R.id.tv_done).performClick();

        // Sign-out ends on the sign-in screen; started waits for that intent.
        started(MainActivity.class);
        // The same call that reads true after sign-in in PanelJobs now reads false.
        assertFalse(IAMOAuth2SDK.h(app).r());
        // The default is true, so a missing key fails the assertion as well as a stored true.
        assertFalse(PreferenceStore.getBoolean(app, "user_logged_in", true));
    }

    @Test
    public void settingsSwitchesToTheOtherOrg() throws Exception {
        // A second org on the server makes the admin an owner of two, which is why the picking
        // sign-in is used.
        admin.server.addOrg(SECOND_ORG, "Second Org");
        // Changes the second org's subscription flags for this test; tearDown sets them back.
        AdminServer.setSubscription(SECOND_ORG, false, false);
        // Signs in by picking the seeded org first, so the switch goes to the other one.
        SettingsActivity settings = openSettings(signInToHomePickingTheOrg());
        // The organization switch row opens the org list inside settings.
        tap(settings.findViewById(R.id.organization_switch));
        // The list replaces the container's fragment.
        OrgSwitchFragment switcher = shown(settings, OrgSwitchFragment.class);
        RecyclerView list = switcher.getView().findViewById(R.id.org_list);
        // row takes the position as a supplier, so the index of the second org is looked up when
        // the helper asks for it.
        row(list, () -> ((OrgsAdapter) list.getAdapter()).indexOfOrgId(SECOND_ORG)).performClick();
        // Confirms the selected org.
        switcher.getView().findViewById(R.id.bt_switch_org).performClick();

        // Switching restarts at the sign-in screen.
        started(MainActivity.class);
        // The stored org id now names the second org.
        assertEquals(SECOND_ORG, PreferenceStore.getString(app, "org_id"));
    }

    @Test
    public void theReportsDashboardShowsTheLastSevenDaysSignIns() throws Exception {
        // Opens the dashboard from a fresh home.
        DashboardNewFragment dashboard = openDashboard(signInToHome());
        // The view is polled because the dashboard fragment may exist before its layout does.
        TextView success = await(() -> dashboard.getView() == null ? null : dashboard.getView().findViewById(R.id.success_login_count));
        // Waits until the successful sign-in count reads the seeded 3, meaning the reports reply
        // has been bound.
        await(() -> "3".equals(success.getText().toString()) ? success : null);
        // First row of the locations list, which the seeded sign-ins put in one city.
        View location = row(dashboard.getView().findViewById(R.id.most_signedin_user_location_list), () -> 0);
        // The top location is the seeded one.
        assertEquals("Chennai", ((TextView) location.findViewById(R.id.location_name)).getText().toString());
        // the org's active users, applications and groups
        assertEquals("2", SignedInAdmin.word(SignedInAdmin.shown(dashboard.getView().findViewById(R.id.user_count))));
        // The app count, read the same way as the user count before it.
        assertEquals("2", SignedInAdmin.word(SignedInAdmin.shown(dashboard.getView().findViewById(R.id.app_count))));
        // The group count; each of the three reads 2 from the seeded org.
        assertEquals("2", SignedInAdmin.word(SignedInAdmin.shown(dashboard.getView().findViewById(R.id.group_count))));
    }

    @Test
    public void anInstalledAppOpensFromItsLauncherTab() throws Exception {
        // The device has the mail app installed.
        android.content.ComponentName mailApp = new android.content.ComponentName("org.example.mail", "org.example.mail.Main");
        // Registers the app as an activity the package manager knows.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        // A MAIN action with the LAUNCHER category makes the package manager resolve it as a
        // launchable installed app; the double braces make an anonymous IntentFilter subclass to
        // add the category.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        // The app is registered before sign-in so the launcher sees it when it first loads.
        LauncherFragment launcher = openLauncher(signInToHome());
        // Page 0 of the pager is the personal page.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        // The first tab row of that page.
        View tab = row(personal.getView().findViewById(R.id.rv_tab), () -> 0);
        // The seeded first tab.
        assertEquals("Favourites", ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());
        // The first app in that tab's grid.
        View mail = row(tab.findViewById(R.id.rv_grid), () -> 0);
        // Display name of the registered app.
        assertEquals("Mail", ((TextView) mail.findViewById(R.id.tv_app_name)).getText().toString());
        // Tapping the app asks the device to start it.
        mail.performClick();
        // getNextStartedActivity removes each intent it returns, so intents for other packages are
        // passed over until one for the mail package arrives.
        assertEquals(mailApp, await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || next.getComponent() == null || !"org.example.mail".equals(next.getComponent().getPackageName()) ? null : next;
        }).getComponent());
    }

    @Test
    public void aPersonalLauncherTabIsAddedWithAnApp() throws Exception {
        // Home is kept so the add screen's result can be sent back to it.
        HomeActivity home = signInToHome();
        // Opens the launcher on the personal page.
        LauncherFragment launcher = openLauncher(home);
        // The floating button starts the add-tab screen.
        tap(launcher.binding.ivCreateTabFab);
        // The intent is kept to deliver the result back to home later.
        Intent opened = started(AddLauncherTabActivity.class);
        // Built from that intent, as the device would start it.
        AddLauncherTabActivity add = Robolectric.buildActivity(AddLauncherTabActivity.class, opened).setup().get();
        // The add form is the fragment in the screen's container.
        Fragment form = add.getSupportFragmentManager().findFragmentById(R.id.container);
        ((EditTextWithClearButton) form.getView().findViewById(R.id.et_tab_name)).setText("Sales");
        // The list of apps the new tab can hold.
        RecyclerView apps = form.getView().findViewById(R.id.rv_choose_apps);
        View crm = null;
        // Walks the rows from position 0 up until it meets CRM.
        for (int i = 0; crm == null; i++) {
            // Copied to a final local so the lambda can capture it.
            final int at = i;
            View item = row(apps, () -> at);
            // Matched by the shown app name.
            if ("CRM".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) crm = item;
        }
        // Selects CRM for the new tab.
        crm.performClick();
        // The form takes one tap per five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Sends the form with the name and the one app.
        tap(form.getView().findViewById(R.id.done));

        // The screen finishes once the server has taken the tab.
        await(() -> add.isFinishing() ? add : null);
        // Result OK is what tells the launcher to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Back on the launcher, the personal page lists the new tab.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        // The personal page is read again after the result.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        // The new tab comes after the seeded Favourites, at position 1.
        View sales = row(personal.getView().findViewById(R.id.rv_tab), () -> 1);
        // It shows the name typed into the form.
        assertEquals("Sales", ((TextView) sales.findViewById(R.id.tv_tab_title)).getText().toString());
    }

    @Test
    public void aPersonalLauncherTabIsRenamedAndDeleted() throws Exception {
        // Opens the launcher of a fresh home.
        LauncherFragment launcher = openLauncher(signInToHome());
        // Page 0 is the personal page.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        // Kept so later waits can re-read rows after rebinds.
        RecyclerView tabs = personal.getView().findViewById(R.id.rv_tab);
        // The only seeded personal tab at first.
        View tab = row(tabs, () -> 0);
        // Confirms the tab being edited is the seeded one.
        assertEquals("Favourites", ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());

        // The more button opens the tab's action sheet as a child of the personal page.
        tab.findViewById(R.id.more).performClick();
        // No earlier sheet exists yet, so nothing is excluded.
        LauncherTabBottomSheet sheet = child(personal, LauncherTabBottomSheet.class, null);
        // The rename action opens an edit popup, another child of that page.
        sheet.getView().findViewById(R.id.rename).performClick();
        // Found among the page's children once its view exists.
        EditTextPopup rename = child(personal, EditTextPopup.class, null);
        ((EditTextWithClearButton) rename.getView().findViewById(R.id.ed_tab_name)).setText("Daily");
        // Confirms the new name.
        rename.getView().findViewById(R.id.bt_done).performClick();
        // Polls the first row until it is rebound with the new title.
        await(() -> {
            // The holder can be null while the list lays itself out again.
            RecyclerView.ViewHolder holder = tabs.findViewHolderForAdapterPosition(0);
            // Returns null until the row exists and shows the new title.
            return holder != null && "Daily".equals(((TextView) holder.itemView.findViewById(R.id.tv_tab_title)).getText().toString()) ? holder : null;
        });

        // Row 0 is fetched again because the earlier view may have been rebound.
        row(tabs, () -> 0).findViewById(R.id.more).performClick();
        // The first sheet is passed as not, so a stale instance left in the manager is skipped and
        // the new one is used.
        child(personal, LauncherTabBottomSheet.class, sheet).getView().findViewById(R.id.delete).performClick();
        // Delete asks for confirmation, and tv_done confirms.
        child(personal, NewAlertDialog.class, null).getView().findViewById(R.id.tv_done).performClick();
        // The list had one tab, so it ends at 0 items.
        await(() -> tabs.getAdapter().getItemCount() == 0 ? tabs : null);
        // The stored personal tabs are empty too, not only the list on screen.
        assertTrue(AdminRepository.getInstance().getLauncherTabs2(app, true).isEmpty());
    }

    @Test
    public void aPersonalLauncherTabIsMovedAboveAnother() throws Exception {
        // The admin's second personal tab, Sales, was added on another device.
        server("POST", "tabs", "{\"tabs\":{\"tab_id\":\"40002\",\"tab_name\":\"Sales\",\"is_personal\":true,\"apps\":[\"crm\"]}}");
        // The tab is seeded before sign-in so the first load fetches both tabs.
        LauncherFragment launcher = openLauncher(signInToHome());
        // Page 0 is the personal page.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        // Kept to send touch events and read rows.
        RecyclerView tabs = personal.getView().findViewById(R.id.rv_tab);
        // Sales follows Favourites at position 1.
        View sales = row(tabs, () -> 1);
        // Confirms the row to be dragged.
        assertEquals("Sales", ((TextView) sales.findViewById(R.id.tv_tab_title)).getText().toString());

        // A long press on its header picks Sales up (the finger's first move hands the touch from the header to the
        // helper). Shown whole, Sales has pushed Favourites' top above the list: the finger takes Sales to the list's top
        // edge, where the helper scrolls the list a step and lays Favourites' row out, then a pixel above Favourites' top,
        // and lets go (past the list's top the helper scrolls on every frame, so no frame runs there).
        long down = SystemClock.uptimeMillis();
        // Ten pixels below Sales' top, which lands on the header.
        int finger = sales.getTop() + 10;
        // The DOWN event goes to the RecyclerView so the drag helper sees the pointer.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, finger, 0));
        // The long press on the header starts the drag.
        sales.findViewById(R.id.tab_header).performLongClick();
        // Lets the drag start settle before moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A move at the same y hands the touch from the header to the helper.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 100, finger, 0));
        // y 0 is the list's top edge, where the helper scrolls a step and lays out Favourites'
        // row.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_MOVE, 100, 0, 0));
        // Favourites' top plus 10 minus 1; since the finger sits 10 below the dragged row's top,
        // that row's top lands one pixel above Favourites' top. With Favourites' top at 0 the
        // finger goes to 9 and Sales' top to -1.
        int above = tabs.findViewHolderForAdapterPosition(0).itemView.getTop() + 10 - 1;
        // This move makes the helper swap the two rows.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 100, above, 0));
        // The adapter already holds Sales first before the finger is lifted.
        assertEquals("Sales", ((LauncherTabsAdapter) tabs.getAdapter()).getTab(0).getMyTabs().getTabName());
        // Lifting the finger ends the drag.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100, above, 0));
        // Gives the drop and any follow-up work a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The server keeps the new order, and the launcher shows it after a refresh.
        await(() -> {
            // Reads the server's tabs as another admin would.
            String held = server("GET", "tabs", null);
            // The new order is kept once Sales comes first in the reply text.
            return held.indexOf("Sales") < held.indexOf("Favourites") ? held : null;
        });
        // Reloads the launcher from the server.
        launcher.refresh();
        // Waits until the stored first tab is Sales.
        await(() -> "Sales".equals(((MyTabs) AdminRepository.getInstance().getLauncherTabs2(app, true).get(0)).getTabName()) ? tabs : null);
        // The list on screen shows it first as well.
        assertEquals("Sales", ((TextView) row(tabs, () -> 0).findViewById(R.id.tv_tab_title)).getText().toString());
    }

    @Test
    public void showMoreOnALauncherTabLeavesOutTheAppsTheAdminHid() throws Exception {
        // The admin's second personal tab, Tools, was added on another device with ten apps; the admin hid Vault.
        java.util.List<String> accounts = new java.util.ArrayList<>(), names = new java.util.ArrayList<>();
        // Ten apps, more than the tab shows before Show more.
        for (String name : new String[]{"Books", "Vault", "Desk", "Notes", "People", "Sign", "Sites", "Forms", "Survey", "Sheet"}) {
            // Each account's app_name is the lowercased name, using Locale.ROOT so casing does not
            // follow the device locale; only Vault gets app_visibility false.
            accounts.add("{\"app_name\":\"" + name.toLowerCase(Locale.ROOT) + "\",\"display_name\":\"" + name + "\",\"is_active\":true,\"app_visibility\":"
                    + !name.equals("Vault") + ",\"members\":[{\"zuid\":\"90001\",\"zarid\":\"admin\",\"is_active\":true,\"user_type\":\"1\"}]}");
            // The tab's apps list uses the same lowercased names, each quoted for JSON.
            names.add("\"" + name.toLowerCase(Locale.ROOT) + "\"");
        }
        // The app accounts are seeded first, so the tab's names refer to accounts that exist.
        server("POST", "appaccounts", "{\"appaccounts\":[" + String.join(",", accounts) + "]}");
        // Then a personal tab holding all ten apps.
        server("POST", "tabs", "{\"tabs\":{\"tab_id\":\"40002\",\"tab_name\":\"Tools\",\"is_personal\":true,\"apps\":[" + String.join(",", names) + "]}}");
        // Sign-in comes after seeding so the launcher loads both.
        LauncherFragment launcher = openLauncher(signInToHome());
        // Page 0 is the personal page.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        // Tools follows Favourites at position 1.
        View tools = row(personal.getView().findViewById(R.id.rv_tab), () -> 1);
        // Confirms the row before expanding it.
        assertEquals("Tools", ((TextView) tools.findViewById(R.id.tv_tab_title)).getText().toString());

        // Show more lists all of Tools' apps but Vault, as the first nine did.
        tools.findViewById(R.id.tv_show_more).performClick();
        // The grid of Tools' apps, expanded by the tap above.
        RecyclerView grid = tools.findViewById(R.id.rv_grid);
        // Collects every shown app name in row order.
        java.util.List<String> shown = new java.util.ArrayList<>();
        // The item count is read after the expansion.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Copied to a final local so the lambda can capture it.
            final int at = i;
            // Each name is read from its row as bound.
            shown.add(((TextView) row(grid, () -> at).findViewById(R.id.tv_app_name)).getText().toString());
        }
        // Nine names, which is the seed list without Vault and in reverse order.
        assertEquals(java.util.List.of("Sheet", "Survey", "Forms", "Sites", "Sign", "People", "Notes", "Desk", "Books"), shown);
    }

    /** Eve, a member an admin added without apps, signs in and opens request access on the launcher's organization tab. */
    private RequestAccessFragment eveRequestsAccess() throws InterruptedException {
        // Creates a member through the server as another admin, with no apps assigned.
        String added = server("POST", "users", "{\"users\":{\"email_id\":\"eve@example.org\",\"first_name\":\"Eve\",\"last_name\":\"Eaton\"}}");
        // The reply's users object carries the new member's zuid.
        eve = JsonParser.parseString(added).getAsJsonObject().getAsJsonObject("users").get("zuid").getAsString();
        // The next sign-in comes back as that member.
        admin.server.signInAs(eve);
        // Signs in and opens the launcher as the member.
        LauncherFragment launcher = openLauncher(signInToHome());
        // Page 1 is the organization tab.
        launcher.binding.viewPager.setCurrentItem(1);
        // The same floating button, which here leads to request access.
        View fab = launcher.binding.ivCreateTabFab;
        // Waits until the button shows on that page before tapping.
        await(() -> fab.getVisibility() == View.VISIBLE ? fab : null).performClick();
        // Builds the request screen from the intent the tap started.
        RequestAccessActivity screen = Robolectric.buildActivity(RequestAccessActivity.class, started(RequestAccessActivity.class)).setup().get();
        // Waits for the request fragment with its view.
        return await(() -> (RequestAccessFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RequestAccessFragment && f.getView() != null).findFirst().orElse(null));
    }

    /**
     * Set by eveRequestsAccess and read by the test that checks the stored request.
     */
    private String eve;

    @Test
    public void aMemberRequestsAccessToAnAppFromTheOrgLauncher() throws Exception {
        // Opens the request form as the new member.
        RequestAccessFragment form = eveRequestsAccess();
        // The list of apps the member can ask for.
        RecyclerView apps = form.getView().findViewById(R.id.rv_assign_app);
        View crm = null;
        // Walks the rows from position 0 until it meets CRM.
        for (int i = 0; crm == null; i++) {
            // Copied to a final local so the lambda can capture it.
            final int at = i;
            View item = row(apps, () -> at);
            // Matched by the shown app name.
            if ("CRM".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) crm = item;
        }
        // Selects CRM.
        crm.performClick();
        // Save asks for a reason in a popup.
        form.getView().findViewById(R.id.save).performClick();
        // The popup is a child of the form.
        EditTextPopup reason = child(form, EditTextPopup.class, null);
        ((EditTextWithClearButton) reason.getView().findViewById(R.id.ed_tab_name)).setText("For the sales pipeline");
        // Sends the request with the typed reason.
        reason.getView().findViewById(R.id.bt_done).performClick();

        // The screen finishes once the request is sent.
        await(() -> form.requireActivity().isFinishing() ? form : null);
        // Reads the org's access requests from the server.
        String held = server("GET", "appaccounts/requestaccess", null);
        // The stored request names the member, carries the reason and the zaaid the check expects;
        // the reply is the assertion message so a failure shows it.
        assertTrue(held, held.contains("\"user_id\":\"" + eve + "\"") && held.contains("For the sales pipeline") && held.contains("\"zaaid\":\"60002\""));
    }

    @Test
    public void inALightUserOrgAMemberIsOfferedOnlyTheAddOnsApps() throws Exception {
        // Turns on the light-user add-on before the member signs in; tearDown turns it off.
        AdminServer.setLightUserAddon(ORG, true);
        // The same request form as the member.
        RecyclerView apps = eveRequestsAccess().getView().findViewById(R.id.rv_assign_app);
        // The first offered app is CRM.
        assertEquals("CRM", ((TextView) row(apps, () -> 0).findViewById(R.id.app_name)).getText().toString());
        // And it is the only one.
        assertEquals(1, apps.getAdapter().getItemCount());
    }

    /** The sheets drawn in native graphics, as the PNGs show them. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theReportsDashboardsListsOpenTheirDetailSheetsAndShowAll() throws Exception {
        // Opens the dashboard of a fresh home.
        DashboardNewFragment dashboard = openDashboard(signInToHome());
        // On the first home after sign-in (its sync over), the labels read the range the lists were asked for, and the
        // location and user sheets list the sign-ins in it, by whom.
        assertEquals("Last 7 days", SignedInAdmin.word(SignedInAdmin.shown(dashboard.getView().findViewById(R.id.signed_in_users_filter_text))));
        // The location card's label reads the same range as the signed-in users card.
        assertEquals("Last 7 days", SignedInAdmin.word(SignedInAdmin.shown(dashboard.getView().findViewById(R.id.most_signed_in_by_location_filter_text))));
        // Tapping a location row opens its detail sheet as a child of the dashboard.
        row(dashboard.getView().findViewById(R.id.most_signedin_user_location_list), () -> 0).performClick();
        // Nothing is excluded since no sheet was open.
        LocationDetailBottomSheetFragment location = child(dashboard, LocationDetailBottomSheetFragment.class, null);
        // The sheet names the tapped location.
        assertEquals("Chennai", ((TextView) location.getView().findViewById(R.id.location_name)).getText().toString());
        // The sign-ins in that location, listed by user.
        RecyclerView visits = location.getView().findViewById(R.id.rv_user_detail_all_activity);
        // The first is the seeded admin.
        assertEquals("Ada Admin", ((TextView) row(visits, () -> 0).findViewById(R.id.user_name)).getText().toString());
        // Two sign-ins in that location.
        assertEquals(2, visits.getAdapter().getItemCount());
        // The first user row opens the user sheet.
        row(dashboard.getView().findViewById(R.id.most_signedin_user_list), () -> 0).performClick();
        // Found among the dashboard's children.
        DashboardUserBottomSheetFragment user = child(dashboard, DashboardUserBottomSheetFragment.class, null);
        // Names the seeded admin.
        assertEquals("Ada Admin", ((TextView) user.getView().findViewById(R.id.user_name)).getText().toString());
        // Initials drawn on the avatar, read by a fixture helper that the native graphics mode
        // supports.
        assertEquals("AD", SignedInAdmin.avatarLetters(user.getView().findViewById(R.id.user_image))); // on a disc of Ada's colour
        // That user's sign-ins.
        RecyclerView signIns = user.getView().findViewById(R.id.rv_user_detail_all_activity);
        // The list's adapter and rows arrive after the sheet shows, so both are polled.
        await(() -> signIns.getAdapter() != null && signIns.getAdapter().getItemCount() == 2 ? signIns : null);
        // The first app row opens the app sheet.
        row(dashboard.getView().findViewById(R.id.most_signedin_app_list), () -> 0).performClick();
        // Found among the dashboard's children.
        DashboardAppBottomSheetFragment mail = child(dashboard, DashboardAppBottomSheetFragment.class, null);
        // The app's sign-in count.
        assertEquals("2", ((TextView) mail.getView().findViewById(R.id.no_of_signin_count)).getText().toString());

        // The user card's layout opens the full list screen.
        dashboard.getView().findViewById(R.id.most_signin_user_layout).performClick();
        // Built from the intent that click started.
        MostSignedUserActivity all = Robolectric.buildActivity(MostSignedUserActivity.class, started(MostSignedUserActivity.class)).setup().get();
        // First row of the full list.
        View first = row(all.findViewById(R.id.most_signedin_user_list), () -> 0);
        // The same top user as the dashboard.
        assertEquals("Ada Admin", ((TextView) first.findViewById(R.id.user_name)).getText().toString());

        // The app sheet is closed; home goes to the background and back (the dashboard and the location and user
        // sheets stop and start); the user sheet still lists that user's sign-ins; then the sheets are closed.
        mail.dismiss();
        // Capping the lifecycle at CREATED stops the dashboard and its child sheets without
        // finishing home; commitNow applies it at once.
        dashboard.getParentFragmentManager().beginTransaction().setMaxLifecycle(dashboard, androidx.lifecycle.Lifecycle.State.CREATED).commitNow();
        // Lifting the cap to RESUMED starts them again.
        dashboard.getParentFragmentManager().beginTransaction().setMaxLifecycle(dashboard, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        // After the restart the user sheet's list is back to two sign-ins.
        await(() -> signIns.getAdapter().getItemCount() == 2 ? signIns : null);
        // The remaining sheets are closed.
        user.dismiss();
        location.dismiss();
        // Lets the dismiss transactions run.
        shadowOf(Looper.getMainLooper()).idle();
        // The location sheet is gone from its manager.
        assertFalse(location.isAdded());
    }

    @Test
    public void theReportsShowAllListsEachLocationAndAppWithItsCounts() throws Exception {
        // Opens the dashboard of a fresh home.
        DashboardNewFragment dashboard = openDashboard(signInToHome());
        // Waits for the first location row, so the list has loaded before Show all is tapped.
        row(dashboard.getView().findViewById(R.id.most_signedin_user_location_list), () -> 0);
        // The location card's layout opens the full list.
        tap(dashboard.getView().findViewById(R.id.most_signin_location_layout));
        // The screen is built and its list taken at once.
        RecyclerView all = Robolectric.buildActivity(MostSignedUserActivity.class, started(MostSignedUserActivity.class)).setup().get().findViewById(R.id.most_signedin_user_list);
        // rowsShown is asked for two rows and two are found.
        assertEquals(2, SignedInAdmin.rowsShown(all, 2).size());
        // The first row's location, sign-in count 2 and unique users 1.
        assertEquals(java.util.List.of("Chennai", "2", "1"), words(row(all, () -> 0), R.id.location_name, R.id.no_of_signin_count, R.id.unique_users_count));

        // The app card's layout opens the same screen class with app rows.
        tap(dashboard.getView().findViewById(R.id.most_signin_app_layout));
        // A new screen is built from the new intent.
        all = Robolectric.buildActivity(MostSignedUserActivity.class, started(MostSignedUserActivity.class)).setup().get().findViewById(R.id.most_signedin_user_list);
        // The app's name, 2 sign-ins and a last sign-in count of 2.
        assertEquals(java.util.List.of("Mail", "2", "2"), words(row(all, () -> 0), R.id.user_name, R.id.no_of_signin_count, R.id.last_signin_count));

        // The utilized app card opens the same screen again.
        tap(dashboard.getView().findViewById(R.id.most_utilized_app_layout));
        // Built as before.
        all = Robolectric.buildActivity(MostSignedUserActivity.class, started(MostSignedUserActivity.class)).setup().get().findViewById(R.id.most_signedin_user_list);
        // 2 users of 2 give "2/2", and 2 of 2 gives "100%".
        assertEquals(java.util.List.of("Mail", "2/2", "100%"), words(row(all, () -> 0), R.id.user_name, R.id.no_of_signin_count, R.id.utilized_percentage));
    }

    @Test
    public void aSpecificDayTappedInTheReportsFilterBecomesItsRange() throws Exception {
        // Opens the dashboard of a fresh home.
        DashboardNewFragment dashboard = openDashboard(signInToHome());
        // The user card's layout opens the full list.
        tap(dashboard.getView().findViewById(R.id.most_signin_user_layout));
        // The controller is kept so the screen can be paused, stopped and destroyed by the test.
        ActivityController<MostSignedUserActivity> screen = Robolectric.buildActivity(MostSignedUserActivity.class, started(MostSignedUserActivity.class)).setup();
        try {
            // The screen itself, for finding views.
            MostSignedUserActivity all = screen.get();
            shadowOf(Looper.getMainLooper()).idle(); // the filter button takes its click once laid out
            // Opens the filter sheet.
            all.findViewById(R.id.filter).performClick();
            // The sheet is found by the tag "Filter" once its transaction has run.
            com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment filter = await(() ->
                    (com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment) all.getSupportFragmentManager().findFragmentByTag("Filter"));
            // the screen goes to the background and back with its filter open
            screen.pause().stop().start().resume();
            // The sheet's view may be rebuilt by the restart, so it is waited for before the
            // specific-date layout is tapped.
            await(filter::getView).findViewById(R.id.specificDateLayout).performClick();
            // The calendar shows the device's current date.
            java.time.LocalDate today = java.time.LocalDate.now();
            // Polls frames until the day cell with today's number is laid out.
            View day = awaitFrames(() -> dayCell(filter.requireView().findViewById(R.id.exFourCalendar), String.valueOf(today.getDayOfMonth())));
            // Tapping today makes it the range.
            day.performClick();
            // The stored value is day/month/year without padding; day 5 of month 3 gives "5/3/"
            // then the year.
            assertEquals(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(),
                    PreferenceStore.getString(all, FilterKeys.buildKey("date_range", filter.getCallingClass())));
        } finally {
            // In finally so the screen is torn down even when an assertion fails.
            screen.pause().stop().destroy();
        }
    }

    /** The last day of the calendar that shows that number (this month's, the latest month shown), as the finger finds it (the cell that takes the tap). */
    private static View dayCell(View v, String number) {
        // A match is a shown day label whose text is that number.
        if (v.getId() == R.id.calendarDayText && v.isShown() && number.equals(((TextView) v).getText().toString())) {
            // Starts at the label and climbs its parents.
            View cell = v;
            while (cell != null && !cell.hasOnClickListeners()) cell = (View) cell.getParent();
            // The first ancestor with a click listener is the cell that takes the tap; null if
            // none has one.
            return cell;
        }
        // Other view groups are searched through their children.
        if (v instanceof android.view.ViewGroup) {
            // Children are walked last to first, so the latest month's cell wins when the number
            // shows in more than one month.
            for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = dayCell(((android.view.ViewGroup) v).getChildAt(i), number);
                // The first match found ends the search.
                if (found != null) return found;
            }
        }
        // Null for a leaf that does not match.
        return null;
    }

    /** The words those views of a row show on the screen. */
    private static java.util.List<String> words(View row, int... ids) throws InterruptedException {
        // One word per id, in the order the ids are passed.
        java.util.List<String> words = new java.util.ArrayList<>();
        // Each view is read as shown on screen by the fixture's helpers.
        for (int id : ids) words.add(SignedInAdmin.word(SignedInAdmin.shown(row.findViewById(id))));
        // Compared as a list, so order matters.
        return words;
    }

    @Test
    public void theSignInChartsDateRangeTodayEndsTonightAndShowsTodaysCounts() throws Exception {
        // The controller is kept so home can be paused, stopped and restarted later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, admin.signIn()).setup();
        // Waits for the sign-in syncs before the dashboard opens.
        SignedInAdmin.awaitSyncs();
        // Opens the dashboard on that home.
        DashboardNewFragment dashboard = openDashboard(home.get());
        // Polls until the dashboard's view exists.
        TextView success = await(() -> dashboard.getView() == null ? null : dashboard.getView().findViewById(R.id.success_login_count));
        // Waits for the seeded count of 3.
        await(() -> "3".equals(success.getText().toString()) ? success : null);
        // Tapping the chart opens its filter sheet.
        dashboard.getView().findViewById(R.id.signed_in_users_line_chart).performClick();
        // The sheet is tagged "filter_bottom_sheet" in the dashboard's parent manager.
        FilterBottomSheetFragment filter = await(() -> (FilterBottomSheetFragment) dashboard.getParentFragmentManager().findFragmentByTag("filter_bottom_sheet"));
        // Opens the range choices.
        filter.requireView().findViewById(R.id.filter_selector).performClick();
        // The first date choice, which the next assertion shows is Today.
        row(filter.requireView().findViewById(R.id.date_list), () -> 0).findViewById(R.id.filter_element_box).performClick();

        // A day's range ends at 18:30 device time (FilterUtil): today's ends today, not yesterday.
        Calendar tonight = Calendar.getInstance();
        // 18:30:00.000 today, device time.
        tonight.set(Calendar.HOUR_OF_DAY, 18);
        // Minutes set to 30.
        tonight.set(Calendar.MINUTE, 30);
        // Seconds cleared.
        tonight.set(Calendar.SECOND, 0);
        // Milliseconds cleared so the formatted value matches exactly.
        tonight.set(Calendar.MILLISECOND, 0);
        // The chosen range is stored by name.
        assertEquals("Today", PreferenceStore.getString(app, "date_range"));
        // The pattern writes Z as a literal while formatting in the device's zone, giving today's
        // date with T18:30:00.000Z.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).format(tonight.getTime()), PreferenceStore.getString(app, "end_date"));

        // No one signed in today: the sheet's chart shows 0 successful, 0 failed, 0 unique users (it threw on the range).
        View sheet = filter.requireView();
        // Polls frames until the sheet's unique users read 0.
        awaitFrames(() -> "0".equals(((TextView) sheet.findViewById(R.id.unique_users_count)).getText().toString()));
        // Successful sign-ins read 0.
        assertEquals("0", ((TextView) sheet.findViewById(R.id.success_login_count)).getText().toString());
        // Failed sign-ins read 0.
        assertEquals("0", ((TextView) sheet.findViewById(R.id.failed_login_count)).getText().toString());
        // The chart itself still shows.
        assertTrue(sheet.findViewById(R.id.signed_in_users_line_chart).isShown());

        // Closed, the sheet leaves Today to the dashboard, which reads it when home comes back from another screen: its
        // own counts read 0/0/0 (the unique users went into the first location row).
        filter.dismiss();
        // Pause and stop send home to the background.
        home.pause().stop();
        // Restart and resume bring it back, when the dashboard reads the stored range.
        home.restart().resume();
        // The same count view as before now reads 0.
        awaitFrames(() -> "0".equals(success.getText().toString()));
        // count skips lists, so this is the dashboard's own failed count.
        assertEquals("0", SignedInAdmin.word(SignedInAdmin.shown(count(dashboard.getView(), R.id.failed_login_count))));
        // The card's unique users, not the one inside the location row.
        assertEquals("0", SignedInAdmin.word(SignedInAdmin.shown(count(dashboard.getView(), R.id.unique_users_count))));
        // The first location row still shows 1 unique user.
        assertEquals("1", ((TextView) row(dashboard.getView().findViewById(R.id.most_signedin_user_location_list), () -> 0).findViewById(R.id.unique_users_count)).getText().toString());
    }

    /** The dashboard's own count of that id, outside its lists (a location row holds a unique_users_count too). */
    private static TextView count(View view, int id) {
        // Lists are never searched, so ids inside their rows are not matched.
        if (view instanceof RecyclerView) return null;
        // The first view with the id, in child order.
        if (view.getId() == id) return (TextView) view;
        // The instanceof check in the condition makes leaf views loop zero times.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = count(((android.view.ViewGroup) view).getChildAt(i), id);
            // The first match ends the search.
            if (found != null) return found;
        }
        // Null when no view outside a list has the id.
        return null;
    }

    @Test
    public void settingsPushSwitchTurnsThisDevicesNotificationsOff() throws Exception {
        // The push service hands the device its registration token, as it does once on a device.
        Robolectric.setupService(MyFireBaseMessagingService.class).onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
        // The token is registered before settings opens.
        SettingsActivity settings = openSettings(signInToHome());
        // Opens the notification settings in the container.
        tap(settings.findViewById(R.id.notification_layout));
        // The switch inside that screen.
        SwitchCompat allow = shown(settings, com.zoho.zohoone.notification.NotificationFragment.class).getView().findViewById(R.id.allow_notification);
        // Waits until the switch is enabled.
        await(() -> allow.isEnabled() ? allow : null);
        // Notifications start allowed.
        assertTrue(allow.isChecked());
        // Turns them off.
        allow.performClick();
        // The device record path uses user 90001 and the token stored under fcm_token.
        String device = "users/90001/devicedetails/" + PreferenceStore.getString(app, "fcm_token");
        // Polls the server until that device is marked disabled.
        await(() -> server("GET", device, null).contains("\"notification_disabled\":true") ? device : null);
    }

    @Test
    public void settingsShowsTheOrgInfo() throws Exception {
        // Opens settings from a fresh home.
        SettingsActivity settings = openSettings(signInToHome());
        // Opens the org info in the container.
        tap(settings.findViewById(R.id.organization));
        // The org name field.
        TextView name = shown(settings, OrganizationInfoFragment.class).getView().findViewById(R.id.org_name);
        // Waits until it is filled, then checks the seeded name.
        assertEquals("Example Org", await(() -> name.getText().length() > 0 ? name.getText().toString() : null));
    }

    @Test
    public void editOrgInfoRefusesAPortalNameUnderSixCharactersAndSavesASixCharacterOne() throws Exception {
        // Opens settings from a fresh home.
        SettingsActivity settings = openSettings(signInToHome());
        // Opens the org info.
        settings.findViewById(R.id.organization).performClick();
        // Its view is taken once it is in the container.
        View info = shown(settings, OrganizationInfoFragment.class).getView();
        // Waits for the org name to load, then taps edit.
        await(() -> ((TextView) info.findViewById(R.id.org_name)).length() > 0 ? info : null).findViewById(R.id.edit_org_ifo).performClick();
        // Built from the intent the edit tap started.
        EditOrgInfoActivity edit = Robolectric.buildActivity(EditOrgInfoActivity.class, started(EditOrgInfoActivity.class)).setup().get();
        // The portal name field.
        TextView portal = edit.findViewById(R.id.org_portal);
        // Three characters, under the six allowed.
        portal.setText("abc");
        // The save is refused.
        edit.findViewById(R.id.save).performClick();
        // The refusal shows as a toast with the string resource's text.
        assertEquals(edit.getString(R.string.portal_name_should_contain_six_char), ShadowToast.getTextOfLatestToast());
        // Exactly six characters.
        portal.setText("abcdef");
        // This save goes through.
        edit.findViewById(R.id.save).performClick();
        // The screen finishes once the server takes it.
        await(() -> edit.isFinishing() ? edit : null);
        // The empty path reads the org record, which now holds the new portal name.
        assertTrue(server("GET", "", null).contains("\"portal\":{\"portal_name\":\"abcdef\"}"));
    }

    @Test
    public void settingsAnnouncementsOpenTheLatestBannerAndTurnOff() throws Exception {
        // Seeds a banner before sign-in.
        admin.announce("Zoholics 2027");
        // Opens settings from a fresh home.
        SettingsActivity settings = openSettings(signInToHome());
        // Opens the announcements screen.
        tap(settings.findViewById(R.id.announcement));
        // Its view, taken once it is in the container.
        View announcements = shown(settings, AnnouncementFragment.class).getView();
        // The entry for the newest banner.
        View latest = announcements.findViewById(R.id.latest_announcement);
        // Waits for it to show, then taps it.
        await(() -> latest.getVisibility() == View.VISIBLE ? latest : null).performClick();
        // The banner screen is built from the intent.
        ZoholicsBanner1 opened = Robolectric.buildActivity(ZoholicsBanner1.class, started(ZoholicsBanner1.class)).setup().get();
        // The banner's tv_date shows the announced text.
        assertEquals("Zoholics 2027", ((TextView) opened.findViewById(R.id.tv_date)).getText().toString());

        // The switch for showing banners.
        SwitchCompat allow = announcements.findViewById(R.id.allow_announcement);
        // Banners start allowed.
        assertTrue(allow.isChecked());
        // Turns them off.
        allow.performClick();
        // The default is true, so only a stored false passes.
        assertFalse(PreferenceStore.getBoolean(app, "show_banner", true));
    }

    @Test
    public void settingsChangesTheOwnPhotoFromTheGalleryThenTheCameraAndTheLauncherShowsIt() throws Exception {
        // Home is kept to send the settings result back to it.
        HomeActivity home = signInToHome();
        // The launcher's photo view, read at the end.
        android.widget.ImageView photo = openLauncher(home).getView().findViewById(R.id.iv_user_image);
        // Tapping the photo starts settings.
        photo.performClick();
        // Kept to return the settings result to home.
        Intent opened = started(SettingsActivity.class);
        // Built from that intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        // Runs the work settings posted on start.
        shadowOf(Looper.getMainLooper()).idle();
        // The owner's image opens the photo editor.
        settings.findViewById(R.id.iv_owner_image).performClick();
        // Gallery is the first source.
        shown(settings, ProfilePicEdit.class).getView().findViewById(R.id.gallery).performClick();
        // pick hands settings a 40 by 30 picture as if chosen from the gallery.
        SignedInAdmin.pick(settings, admin.picture("me.png", 40, 30));
        // Settings now holds result OK.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Then the camera (its permission asked and allowed): it keeps its picture where the screen says, which is cropped square.
        shown(settings, ProfilePicEdit.class).getView().findViewById(R.id.camera).performClick();
        // Polls until the camera tap has asked for a permission.
        ShadowActivity.PermissionsRequest asked = await(() -> shadowOf(settings).getLastRequestedPermission());
        // The first permission asked is the camera.
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Grants it in the shadow package manager.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not call back on its own, so the grant is delivered by hand.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The capture intent settings starts for a result.
        Intent camera = startedForResult(settings, MediaStore.ACTION_IMAGE_CAPTURE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG for the camera to return.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registered as the stream behind the URI the screen gave as its output.
        shadowOf(app.getContentResolver()).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(png.toByteArray()));
        // Reports the capture as done.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop intent carries no action, hence null.
        Intent crop = startedForResult(settings, null);
        // Runs the crop screen on that intent.
        Activity cropped = Robolectric.buildActivity(ProfileCropActivity.class, crop).setup().get();
        // Hands its result back to settings.
        shadowOf(settings).receiveResult(crop, shadowOf(cropped).getResultCode(), null);
        // Back on the launcher, the signed-in user's photo is the one the sign-in service now keeps.
        shadowOf(home).receiveResult(opened, shadowOf(settings).getResultCode(), null);
        // 40 by 30 cropped square is 30 by 30, so the launcher's photo is 30 wide.
        assertEquals(30, ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    /** The next activity the screen starts for a result with that action, skipping permission requests. */
    private static Intent startedForResult(Activity screen, String action) throws InterruptedException {
        // Each intent read here is removed, so non-matching ones, such as permission requests, are
        // passed over.
        return await(() -> {
            // Null until the screen starts one.
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            // Objects.equals lets a null action match an intent without an action.
            return next != null && java.util.Objects.equals(action, next.intent.getAction()) ? next.intent : null;
        });
    }

    @Test
    public void theFirstLaunchersCoachMarksLeadThroughTheAdminPanelToQuickActions() throws Exception {
        // A fresh home, whose first launcher shows the coach marks.
        HomeActivity home = signInToHome();
        // Opening the launcher shows its tab mark.
        LauncherFragment launcher = openLauncher(home);
        // Each mark goes at a tap: the launcher's tab mark, then home's admin panel and quick action marks.
        child(launcher, CoachMarkDialog.class, null).requireView().performClick();
        // After the tab mark, home shows the admin panel mark.
        coachMark(home, CoachMarkDialog.CoachMark.ADMIN_PANEL).requireView().performClick();
        // Then the quick action mark.
        CoachMarkDialog quickAction = coachMark(home, CoachMarkDialog.CoachMark.QUICK_ACTION);
        // The last tap closes it.
        quickAction.requireView().performClick();
        // Lets the dismiss run.
        shadowOf(Looper.getMainLooper()).idle();
        // The last mark is gone.
        assertFalse(quickAction.isAdded());
    }

    /**
     * Finds home's shown coach mark for that step.
     */
    private CoachMarkDialog coachMark(HomeActivity home, CoachMarkDialog.CoachMark mark) throws InterruptedException {
        // Polled, since each mark appears after the previous tap.
        return await(() -> {
            // Searches home's own fragments.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The step is read from the callingClass argument; enum values compare by
                // identity.
                if (f instanceof CoachMarkDialog && f.getView() != null && mark == f.requireArguments().getSerializable("callingClass")) return (CoachMarkDialog) f;
            }
            // Null until the mark for that step shows.
            return null;
        });
    }

    @Test
    public void homeShowsWhatsNewOnceAndLearnMoreOpensTheFeatureTour() throws Exception {
        // A fresh home, where What's new shows once.
        HomeActivity home = signInToHome();
        // Gives home a second of looper time to show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is tagged by its simple class name.
        WhatsNewDialogFragment whatsNew = await(() -> (WhatsNewDialogFragment) home.getSupportFragmentManager().findFragmentByTag(WhatsNewDialogFragment.class.getSimpleName()));
        // The flag that keeps it from showing again is already set.
        assertTrue(PreferenceStore.getBoolean(app, "whats_new_content_shown_to_user", false));
        // Learn more starts the feature tour.
        whatsNew.requireView().findViewById(R.id.btn_learn_more).performClick();
        // Built from the intent that tap started.
        MigrationMainScreen tour = Robolectric.buildActivity(MigrationMainScreen.class, started(MigrationMainScreen.class)).setup().get();
        // The tour's pager has at least one page.
        assertTrue(((ViewPager2) tour.findViewById(R.id.view_pager)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void homesAdminItemOpensTheAdminPanel() throws Exception {
        // The admin item in home's navigation starts the panel.
        signInToHome().findViewById(R.id.navigation_admin_layout).performClick();
        // Built from the intent that tap started.
        AppsActivity panel = Robolectric.buildActivity(AppsActivity.class, started(AppsActivity.class)).setup().get();
        // Passes once the panel's container holds the list fragment; await fails otherwise.
        shown(panel, AdminPanelListFragment.class);
    }
}
