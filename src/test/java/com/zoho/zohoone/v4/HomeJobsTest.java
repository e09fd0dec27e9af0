/*
 * Drives home, settings, the launcher, approvals, app shortcuts and the users list through
 * Robolectric as a signed-in admin of a paid org, with SignedInAdmin supplying the AdminServer,
 * the sign-in and the waits that run the main looper. Each test gets a fresh SignedInAdmin in
 * setUp, which also empties AppCompatDelegate's static set of activity delegates so that a theme
 * change recreates only this test's screens. Screens are reached as a user reaches them: a view is
 * clicked, the intent the application recorded is taken with started(), and the test builds that
 * activity itself. tearDown puts back static state that outlives a test: the second org's
 * subscription flags and the default night mode.
 */
package com.zoho.zohoone.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.await;
import static com.zoho.zohoone.settings.SignedInAdmin.row;
import static com.zoho.zohoone.settings.SignedInAdmin.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.about.AboutFragment;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.AddLauncherTabActivity;
import com.zoho.zohoone.launcher.AppsFragment;
import com.zoho.zohoone.launcher.CoachMarkDialog;
import com.zoho.zohoone.BannerActivities.ZoholicsBanner1;
import com.zoho.zohoone.launcher.EditTextPopup;
import com.zoho.zohoone.launcher.LauncherTabBottomSheet;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationFragment;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.login.OrgSwitchFragment;
import com.zoho.zohoone.login.OrgsAdapter;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.termsofconditions.WebViewFragment;
import com.zoho.zohoone.views.EditTextWithClearButton;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.user.UserFragment;
import com.zoho.zohoone.v4.user.UserSearchActivity;
import com.zoho.zohoone.addmember.MemberAddFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.util3.PreferenceStore;

/** Jobs of home, settings and the launcher, as a signed-in admin of a paid org works them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String ORG = "70001";
    /**
     * The org that only the refresh test adds to the server; its subscription flags are set again
     * in tearDown because AdminServer keeps them statically.
     */
    private static final String SECOND_ORG = "70002";

    /**
     * Made anew in each setUp; app and server are read from it, so every helper here talks to the
     * same application and server as the signed-in admin.
     */
    private SignedInAdmin admin;
    private AdminServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        app = admin.app;
        server = admin.server;
        // Nor is a screen of an earlier test open (a theme change makes each open screen again).
        Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        screens.setAccessible(true);
        ((java.util.Collection<?>) screens.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Server state is static and would otherwise carry over, so it is set back before the
        // admin is closed.
        AdminServer.setSubscription(SECOND_ORG, true, false);
        admin.close();
        // The theme tests switch AppCompatDelegate's static night mode to light or dark, so it
        // returns to following the system before the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The next activity of that class that was started, skipping what screens start on their own. */
    private Intent started(Class<? extends Activity> cls) throws InterruptedException {
        return admin.nextStarted(cls);
    }

    /** Signs in (the sign-in SDK's rooted-device notice approved) and opens the screen the program routes to. */
    private HomeActivity signInToHome() throws InterruptedException {
        return admin.home(admin.signIn());
    }

    /** The launcher item of home's navigation shows the launcher. */
    private LauncherFragment openLauncher(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.navigation_launcher).performClick();
        // Two waits are needed: first until the fragment manager holds the launcher under its
        // class's simple name, then until that fragment has created its view, because callers read
        // views from it at once.
        LauncherFragment launcher = await(() -> (LauncherFragment) home.getSupportFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName()));
        await(() -> launcher.getView());
        return launcher;
    }

    /** The launcher's profile picture opens settings. */
    private SettingsActivity openSettings(HomeActivity home) throws InterruptedException {
        // The click only records the settings intent; the test builds that activity from started()
        // and then idles the main looper so that work posted during setup has run before views are
        // read.
        openLauncher(home).getView().findViewById(R.id.iv_user_image).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Waits until the activity's R.id.container holds a fragment of the asked class; while another
     * fragment is still there, the lambda returns null and the wait goes on.
     */
    private <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        return await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return cls.isInstance(f) ? cls.cast(f) : null;
        });
    }

    @Test
    public void settingsThemeFollowsTheDeviceOrIsPickedLightOrDark() throws Exception {
        // With FOLLOW_SYSTEM stored, the device checkbox starts checked and the dark switch
        // disabled.
        PreferenceStore.putString(app, "THEME", "FOLLOW_SYSTEM");
        SettingsActivity settings = openSettings(signInToHome());
        CheckBox device = settings.findViewById(R.id.device_theme_checkbox);
        Switch dark = settings.findViewById(R.id.dark_theme_switch);
        assertTrue(device.isChecked());
        assertFalse(dark.isEnabled());

        // Unchecking the device box stores LIGHT and applies MODE_NIGHT_NO right away; flipping
        // the switch then stores DARK and applies MODE_NIGHT_YES.
        tap(device);
        assertEquals("LIGHT", PreferenceStore.getString(app, "THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        tap(dark);
        assertEquals("DARK", PreferenceStore.getString(app, "THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void onADarkDeviceSettingsRowsStayReadable() throws Exception {
        PreferenceStore.putString(app, "THEME", "FOLLOW_SYSTEM");
        SettingsActivity settings = openSettings(signInToHome());
        TextView row = SignedInAdmin.shown((TextView) ((ViewGroup) settings.findViewById(R.id.organization)).getChildAt(0));
        // the theme's text turns light; the screen the code paints under it must turn dark
        int back = ((android.graphics.drawable.ColorDrawable) settings.findViewById(android.R.id.content).getBackground()).getColor();
        // Color.luminance runs from 0 for black to 1 for white, so a gap above 0.5 is required:
        // for example, white text (1.0) passes on a background of 0.4 but fails on 0.6. The cast
        // assumes that the content view's background is a ColorDrawable.
        assertTrue(Math.abs(android.graphics.Color.luminance(row.getCurrentTextColor()) - android.graphics.Color.luminance(back)) > 0.5f);
    }

    @Test
    public void settingsOpensAboutPrivacyAndTerms() throws Exception {
        SettingsActivity settings = openSettings(signInToHome());
        tap(settings.findViewById(R.id.about));
        assertNotNull(shown(settings, AboutFragment.class));

        // Back pops the About page so the next tap starts from the settings list; idling lets the
        // pop finish before the next view is looked up.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.privacy_and_security));
        WebViewFragment privacy = shown(settings, WebViewFragment.class);
        WebView page = privacy.getView().findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last URL loaded, and only its ending is
        // compared, so the host does not matter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("privacy.html"));

        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(settings.findViewById(R.id.terms_of_service));
        // Privacy and terms both use WebViewFragment, and the container may still hold the privacy
        // page just after the tap, so the wait also requires getCallingClass to be
        // TERMS_OF_SERVICE.
        WebViewFragment terms = await(() -> {
            Fragment f = settings.getSupportFragmentManager().findFragmentById(R.id.container);
            return f instanceof WebViewFragment && "TERMS_OF_SERVICE".equals(((WebViewFragment) f).getCallingClass()) ? (WebViewFragment) f : null;
        });
        assertTrue(shadowOf((WebView) terms.getView().findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("terms.html"));
    }

    @Test
    public void settingsRefreshSyncsTheOrgAgain() throws Exception {
        SettingsActivity settings = openSettings(signInToHome());
        // The org is added on the server after sign-in, so only the refresh tap can bring it into
        // the repository; the wait returns non-null once two orgs are stored.
        server.addOrg(SECOND_ORG, "Second Org");
        tap(settings.findViewById(R.id.refresh));
        await(() -> AdminRepository.getInstance().getAllOrgs2(app).size() == 2 ? "" : null);
        assertEquals(2, AdminRepository.getInstance().getAllOrgs2(app).size());
    }

    @Test
    public void theLauncherOpensFromTheNavigationWithPersonalAndOrgTabs() throws Exception {
        LauncherFragment launcher = openLauncher(signInToHome());
        assertEquals(2, launcher.binding.tabs.getTabCount());
        // The titles come from string resources, so the check holds whatever locale the test runs
        // in.
        assertEquals(app.getString(R.string.common_zo_launcher_personal), launcher.binding.tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.common_zo_launcher_organization), launcher.binding.tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void afterADarkThemeIsPickedTheLauncherShowsItsTabsWithTheirApps() throws Exception {
        PreferenceStore.putString(app, "THEME", "LIGHT");
        // Home is kept as a controller and read through get() each time, rather than held as one
        // activity object, because the theme switch below makes it anew.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, admin.signInAndClose()).setup();
        SignedInAdmin.awaitSyncs();
        tap(openSettings(home.get()).findViewById(R.id.dark_theme_switch)); // home is made again, as a device makes it, in the dark theme
        LauncherFragment launcher = await(() -> (LauncherFragment) home.get().getSupportFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName()));
        assertEquals("PersonalOrganization", SignedInAdmin.word(SignedInAdmin.shown(launcher.binding.tabs)));
        // Item 0 is the personal tab's AppsFragment; the first row of its rv_tab is the favourites
        // section, and the first cell of that section's own grid is read for the app name.
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        View favourites = row(personal.getView().findViewById(R.id.rv_tab), () -> 0);
        assertEquals("Favourites", ((TextView) favourites.findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Mail", ((TextView) row(favourites.findViewById(R.id.rv_grid), () -> 0).findViewById(R.id.tv_app_name)).getText().toString());
    }

    @Test
    public void onAPhoneHomesContentTakesTheWidthBetweenTheAppBarAndTheBottomBar() throws Exception {
        HomeActivity home = signInToHome();
        View content = home.findViewById(R.id.vpContainer);
        // Locations and sizes read as zero before the first layout, so the checks wait for a
        // laid-out width.
        SignedInAdmin.awaitFrames(() -> content.getWidth() > 0);
        // one navigation, the Compose bottom bar: the tablets' rail (Reports, Users, Groups, ...) took a third beside it
        assertEquals(null, home.findViewById(R.id.navigation_user_layout));
        // Content must start at x 0, span the decor view's full width, begin right under the app
        // bar (its top plus its height) and end exactly where the Compose bar starts; for example,
        // an app bar at y 63 that is 56 high puts content at y 119.
        int[] box = new int[2], appBar = new int[2], bar = new int[2];
        content.getLocationInWindow(box);
        home.findViewById(R.id.app_bar_layout).getLocationInWindow(appBar);
        home.findViewById(R.id.compose_container).getLocationInWindow(bar);
        assertEquals(0, box[0]);
        assertEquals(home.getWindow().getDecorView().getWidth(), content.getWidth());
        assertEquals(appBar[1] + home.findViewById(R.id.app_bar_layout).getHeight(), box[1]);
        assertEquals(bar[1], box[1] + content.getHeight());
    }

    @Test
    public void approvalsListAccessRequestsAndRejectOneWithAReason() throws Exception {
        openLauncher(signInToHome()).getView().findViewById(R.id.iv_notification_panel).performClick();
        // The notification icon only records the approvals intent, so the test builds that screen
        // from it.
        NotificationActivity approvals = Robolectric.buildActivity(NotificationActivity.class, started(NotificationActivity.class)).setup().get();
        NotificationFragment fragment = shown(approvals, NotificationFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_notification);
        View row = row(list, () -> 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // Reject with a reason: the request goes and the list is reloaded without it.
        tap(row.findViewById(R.id.bt_notification_reject));
        shadowOf(Looper.getMainLooper()).idle();
        // The reject popup is a child fragment of the approvals fragment, tagged "Notification",
        // and can be found only after the looper has idled.
        Fragment popup = fragment.getChildFragmentManager().findFragmentByTag("Notification");
        ((EditTextWithClearButton) popup.getView().findViewById(R.id.ed_tab_name)).setText("No licence left");
        // Done sends the rejection with its reason; the wait ends only once the reloaded adapter
        // is empty.
        tap(popup.getView().findViewById(R.id.bt_done));
        await(() -> list.getAdapter().getItemCount() == 0 ? list : null);
    }

    @Test
    public void approvalsAcceptAssignsTheRequestedApp() throws Exception {
        openLauncher(signInToHome()).getView().findViewById(R.id.iv_notification_panel).performClick();
        NotificationActivity approvals = Robolectric.buildActivity(NotificationActivity.class, started(NotificationActivity.class)).setup().get();
        RecyclerView requests = shown(approvals, NotificationFragment.class).getView().findViewById(R.id.rv_notification);
        tap(row(requests, () -> 0).findViewById(R.id.bt_notification_accept));

        // The assign screen opens with the requested app (CRM) chosen; its button assigns it.
        Intent assign = started(AssignAppActivity.class);
        AssignAppActivity screen = Robolectric.buildActivity(AssignAppActivity.class, assign).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView apps = (RecyclerView) root.getChildAt(0);
        View crm = null;
        // Rows are read one position at a time until the row named CRM turns up; at is a final
        // copy of i because the lambda cannot capture the changing loop variable.
        for (int i = 0; crm == null; i++) {
            final int at = i;
            View item = row(apps, () -> at);
            if ("CRM".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) crm = item;
        }
        // A visible app_selected marks the requested app as already chosen.
        assertEquals(View.VISIBLE, crm.findViewById(R.id.app_selected).getVisibility());
        // The root's second child is the assign button; the screen finishing marks the end of the
        // assignment, after which the server's member list for the app is checked.
        root.getChildAt(1).performClick();
        await(() -> screen.isFinishing() ? screen : null);
        assertTrue(admin.serverGet("appaccounts/60002/members").contains("90002"));

        // Back on the approvals list: the request was fulfilled.
        shadowOf(approvals).receiveResult(assign, Activity.RESULT_OK, null);
        await(() -> requests.getAdapter().getItemCount() == 0 ? requests : null);
    }

    @Test
    public void signInAddsTheAdminsAppShortcutsWhichOpenTheirScreens() throws Exception {
        signInToHome();
        java.util.Map<String, ShortcutInfo> shortcuts = new java.util.HashMap<>();
        // Shortcuts are keyed by id so that each one can be picked by name below; a later shortcut
        // with the same id would replace an earlier one.
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) shortcuts.put(shortcut.getId(), shortcut);

        // A launcher starts a shortcut's intents as a back stack: the last one is the screen shown.
        Intent[] search = shortcuts.get("user_search").getIntents();
        UserSearchActivity users = Robolectric.buildActivity(UserSearchActivity.class, search[search.length - 1]).setup().get();
        RecyclerView list = await(() -> {
            Fragment f = users.getSupportFragmentManager().findFragmentById(R.id.container);
            return f instanceof UserFragment && f.getView() != null ? (RecyclerView) f.getView().findViewById(R.id.users) : null;
        });
        // The search screen is ready only when its list has an adapter that holds both users.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? list : null);

        Intent[] reset = shortcuts.get("reset_password").getIntents();
        ChooseUserActivity picker = Robolectric.buildActivity(ChooseUserActivity.class, reset[reset.length - 1]).setup().get();
        // The reset-password shortcut opens a user picker, which counts as open once
        // MemberAddFragment fills its container.
        await(() -> picker.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MemberAddFragment ? picker : null);
    }

    @Test
    public void homeOpensTheAnnouncementBannerOnceTheQuickActionCoachMarkWasSeen() throws Exception {
        admin.announce("Zoholics 2027");
        HomeActivity home = signInToHome();
        // The launcher's tab mark, then home's admin panel and quick action marks, each at a tap.
        coachMark(openLauncher(home).getChildFragmentManager(), null).requireView().performClick();
        coachMark(home.getSupportFragmentManager(), CoachMarkDialog.CoachMark.ADMIN_PANEL).requireView().performClick();
        coachMark(home.getSupportFragmentManager(), CoachMarkDialog.CoachMark.QUICK_ACTION).requireView().performClick();
        // Home opens again (the app started anew): the banner opens.
        admin.home(new Intent(app, HomeActivity.class));
        ZoholicsBanner1 banner = Robolectric.buildActivity(ZoholicsBanner1.class, started(ZoholicsBanner1.class)).setup().get();
        assertEquals("Zoholics 2027", ((TextView) banner.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void eachItemOfHomesMoreOpensItsOwnListAndApprovalsShowsBosRequest() throws Exception {
        HomeActivity home = signInToHome();
        // LinkedHashMap keeps insertion order, so Approvals is opened last, and the request check
        // after the loop reads the page that is then shown.
        java.util.Map<String, Class<? extends Fragment>> lists = new java.util.LinkedHashMap<>();
        lists.put("Applications", com.zoho.zohoone.v4.application.ApplicationFragment.class);
        lists.put("Admins", com.zoho.zohoone.v4.admins.AdminFragment.class);
        lists.put("Approvals", NotificationFragment.class);
        for (java.util.Map.Entry<String, Class<? extends Fragment>> item : lists.entrySet()) {
            // Each round reopens More before tapping the item's label; each tap is retried frame
            // by frame until tapped reports success.
            SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(home, "More"));
            SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(home, item.getKey()));
            Fragment page = SignedInAdmin.awaitFrames(() -> {
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.vpContainer);
                // A page counts only when vpContainer holds the admin panel with a view and the
                // panel's current tab fragment is on screen, so a pager still switching does not
                // end the wait.
                if (!(shown instanceof com.zoho.zohoone.v4.admin.AdminPanelFragment) || shown.getView() == null) return null;
                com.zoho.zohoone.v4.admin.AdminPanelFragment panel = (com.zoho.zohoone.v4.admin.AdminPanelFragment) shown;
                Fragment current = panel.getTabPagerAdapter().getFragment(panel.binding.viewpager.getCurrentItem());
                return current.getView() != null && current.getView().isShown() ? current : null;
            });
            // The item's label serves as the message, naming which item opened the wrong list.
            assertEquals(item.getKey(), item.getValue(), page.getClass());
        }
        RecyclerView requests = home.getSupportFragmentManager().findFragmentById(R.id.vpContainer).requireView().findViewById(R.id.rv_notification);
        // The first request's message must begin with the second user's first name and a space.
        assertTrue(((TextView) row(requests, () -> 0).findViewById(R.id.tv_notification_msg)).getText().toString().startsWith("Bo "));
    }

    /** The names home's users list shows, once it shows that many. */
    private static java.util.List<String> names(UserFragment list, int count) throws InterruptedException {
        RecyclerView users = list.requireView().findViewById(R.id.users);
        SignedInAdmin.awaitFrames(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == count);
        // Waits until the adapter holds exactly count items, then scrolls to and reads each row in
        // turn; shown.size() is both the position asked for and the loop counter, so for count 3
        // it reads positions 0, 1 and 2.
        java.util.List<String> shown = new java.util.ArrayList<>();
        while (shown.size() < count) shown.add(((TextView) row(users, () -> shown.size()).findViewById(R.id.user_name)).getText().toString());
        return shown;
    }

    /** Drawn as the console draws a device's frames (the pull's spinner tells the list to refresh once its animation ends in a draw). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aUserAddedFromHomesUsersListShowsThereAndARefreshEndsWithTheServersUsers() throws Exception {
        // Real draw traversals make views actually draw, which the refresh spinner needs before it
        // ends; the setting is static, so the finally block turns it off even when the test fails.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        try {
            addedUserShowsInHomesUsersListAndARefreshEndsWithTheServersUsers();
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
        }
    }

    private void addedUserShowsInHomesUsersListAndARefreshEndsWithTheServersUsers() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen =
                Robolectric.buildActivity(HomeActivity.class, admin.signIn()).setup();
        SignedInAdmin.awaitSyncs();
        admin.drainStarted();
        HomeActivity home = homeScreen.get();
        SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(home, "Users"));
        UserFragment list = await(() -> AppsSideJobs.shown(home, UserFragment.class));
        // The list must show the server's two users in this order before anything is added.
        assertEquals(java.util.List.of("Ada Admin", "Bo Baker"), names(list, 2));

        // Add: Eve Evans, eve@; the password popup's Copy opens her detail; back, back: the list again.
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        Intent add = started(com.zoho.zohoone.useradd.NewAddUserActivity.class);
        org.robolectric.android.controller.ActivityController<com.zoho.zohoone.useradd.NewAddUserActivity> adding =
                Robolectric.buildActivity(com.zoho.zohoone.useradd.NewAddUserActivity.class, add);
        // Pausing home, setting up the new screen and only then stopping home follows the order in
        // which Android lets one activity cover another.
        homeScreen.pause();
        adding.setup();
        homeScreen.stop();
        com.zoho.zohoone.lightuser.AddUserFragment form = await(() -> AppsSideJobs.shown(adding.get(), com.zoho.zohoone.lightuser.AddUserFragment.class));
        form.getFirstNameEditText().setText("Eve");
        form.getLastNameEditText().setText("Evans");
        form.getMailIdEditText().setText("eve");
        tap(form.requireView().findViewById(R.id.next)); // the form scrolls to its Add user button, as UserJobsTest taps it
        Fragment popup = await(() -> AppsSideJobs.shown(adding.get(), com.zoho.zohoone.views.AddUserPopUp.class));
        tap(popup.requireView().findViewById(R.id.copy));
        started(com.zoho.zohoone.v4.user.userdetail.UserDetailActivity.class);
        adding.get().onBackPressed();
        // The add screen is taken fully down before home restarts, the order in which a finished
        // activity gives way to the one beneath it.
        adding.pause().stop().destroy();
        homeScreen.restart();
        // as the activity manager does, a screen started for a result hands it to the screen that started it
        for (org.robolectric.shadows.ShadowActivity.IntentForResult forResult; (forResult = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            // Only launches made for a result (a non-negative request code) with the same add
            // intent get the result code and data that the add screen set.
            if (forResult.requestCode >= 0 && add.filterEquals(forResult.intent)) {
                shadowOf(home).receiveResult(add, shadowOf(adding.get()).getResultCode(), shadowOf(adding.get()).getResultIntent());
            }
        }
        // Home resumes only after the result is delivered, so the list has the new user before it
        // comes back to the front.
        homeScreen.resume();
        assertEquals(java.util.List.of("Ada Admin", "Bo Baker", "Eve Evans"), names(list, 3));

        // Pulled down, the list ends refreshing with the server's active users.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = list.requireView().findViewById(R.id.user_swipe_refresh);
        // Drags 400 px straight down, from y 10 to y 410, in ten moves of 40 px spaced 20 ms apart
        // and released 300 ms after the press; the next line checks that this starts a refresh.
        long down = android.os.SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 20, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 300, android.view.MotionEvent.ACTION_UP, x, 410, 0));
        assertTrue(pull.isRefreshing());
        // The spinner stops only after the refresh's draws, which is why real draw traversals are
        // on for this test.
        SignedInAdmin.awaitFrames(() -> !pull.isRefreshing());
        // After the refresh the list still shows three users, so the added user is among the
        // server's active users.
        assertEquals(java.util.List.of("Ada Admin", "Bo Baker", "Eve Evans"), names(list, 3));
    }

    /** The coach mark shown in that fragment manager (null: any mark). */
    private CoachMarkDialog coachMark(FragmentManager fragments, CoachMarkDialog.CoachMark mark) throws InterruptedException {
        // Waits for a CoachMarkDialog with a view whose callingClass argument is the same enum
        // constant; with null, any mark matches, and the first match in the manager's order is
        // returned.
        return await(() -> (CoachMarkDialog) fragments.getFragments().stream().filter(f -> f instanceof CoachMarkDialog && f.getView() != null
                && (mark == null || mark == f.requireArguments().getSerializable("callingClass"))).findFirst().orElse(null));
    }
}
