/*
 * Drives the app's start screens under Robolectric against a local admin server whose static
 * subscription state decides where a signed-in admin lands. Each test starts a fresh server on a
 * free port and points the admin repository at it, then builds activities itself. A started intent
 * is only recorded, so helpers poll the recorded intents while idling the main looper, letting
 * server replies arrive on other threads. Routing is checked by the class each started intent
 * names, and tearDown restores both orgs' subscription flags, which outlive the server instance.
 */
package com.zoho.zohoone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.appActions.AppActionsActivity;
import com.zoho.zohoone.applock.AppLockActivity;
import com.zoho.zohoone.applock.ApplockUtil;
import com.zoho.zohoone.launcher.QuickActionBottomSheetFragmentForMobile;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.login.OrgsAdapter;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.splash.SplashScreenActivity;
import com.zoho.zohoone.user.UserActivity;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.LauncherFragment;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.util3.PreferenceStore;
import host.AndroidKeyStoreProvider;

/** The start chain from the manifest: launcher, sign-in, routing by the org's state, sign-out, theme. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The org the admin server seeds for the signed-in admin; SECOND_ORG exists only once a test
     * adds it.
     */
    private static final String ORG = "70001";
    private static final String SECOND_ORG = "70002";

    private AdminServer server;
    private Application app;

    @BeforeClass
    public static void deviceKeyStore() {
        // Installs the Android keystore provider once for the whole class, before any test runs.
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // An empty restrictions bundle means no managed configuration applies to the app.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        // Port 0 lets the system pick a free port, and the repository is then pointed at that
        // server's base URL so every REST call reaches it.
        server = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Subscription flags are set through static calls and so outlive this server. Both orgs go
        // back to the state the tests start from, which the tests treat as unpaid.
        AdminServer.setSubscription(ORG, true, false);
        AdminServer.setSubscription(SECOND_ORG, true, false);
        server.stop();
    }

    /** Runs the main looper until an activity is started (REST replies arrive on their own threads). */
    private Intent nextStarted() throws InterruptedException {
        // Polls for up to a minute. Each round runs the main looper's queued work, pops one
        // recorded started intent and returns it only if it names a component. Intents without a
        // component are dropped, and the 20 ms sleep gives the REST threads time to post their
        // replies.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first screen and any
        // work it posts at once have run.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps Sign in; the sign-in SDK's rooted-device notice is approved as a user would. */
    private Intent signIn() throws InterruptedException {
        // A fresh sign-in screen is built for each call, so the next started intent shows where
        // the signed-in admin was routed.
        tapSignIn(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get());
        return nextStarted();
    }

    private void tapSignIn(MainActivity main) {
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog may date from earlier in the test, so it is clicked only while
        // showing; button1 is its positive button.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(IAMOAuth2SDK.h(app).r());
    }

    /** A paid org's admin signs in and reaches home. */
    private HomeActivity signInToHome() throws InterruptedException {
        // These flags make ORG paid, which routes sign-in to home.
        AdminServer.setSubscription(ORG, false, false);
        Intent home = signIn();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = start(HomeActivity.class, home);
        // Waits for home's syncs to end, so later steps read synced data.
        awaitSyncs();
        return activity;
    }

    /** Drops the activities a screen started on its own (what's new, coach marks). */
    private void drainStarted() {
        // Pops one recorded intent per round and idles after it, since the looper may start more;
        // the loop stops once none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls the supplier while idling the looper until it returns non-null, and fails after a
     * minute.
     */
    private <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    @Test
    public void launcherOpensSignIn() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolution goes through the package manager, so this checks the manifest's launcher
        // entry.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashScreenActivity.class.getName(), info.activityInfo.name);
        // The test application extends DirectoryApplication, so this holds under Robolectric too.
        assertTrue(app instanceof DirectoryApplication);

        start(SplashScreenActivity.class, launcher);
        // Three seconds of looper time let the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNothing() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class)).setup();
        // The splash is finished and destroyed before its delay, so after three seconds of looper
        // time nothing is recorded as started.
        splash.get().finish(); // the user backs out at once
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signInIsRoutedByTheOrgStateAndSignOutReturnsToSignIn() throws Exception {
        // The org answers unpaid: the signed-in admin lands on the expired screen.
        Intent expired = signIn();
        assertEquals(UserActivity.class.getName(), expired.getComponent().getClassName());
        UserActivity user = start(UserActivity.class, expired);
        assertTrue(((TextView) user.findViewById(R.id.error_message)).getText().toString().contains("expired"));

        // Sign out from there: the session ends and sign-in opens again.
        user.findViewById(R.id.logout).performClick();
        // Logging out from the blocked screen ends the session and reopens sign-in.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(IAMOAuth2SDK.h(app).r());

        // A paid org: the same sign-in reaches home, which stays open.
        AdminServer.setSubscription(ORG, false, false);
        Intent home = signIn();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = start(HomeActivity.class, home);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // peek leaves the intent recorded. Home may start other screens on its own, but none of
        // them may be the blocked screen.
        Intent after = shadowOf(app).peekNextStartedActivity();
        assertTrue(after == null || after.getComponent() == null
                || !UserActivity.class.getName().equals(after.getComponent().getClassName()));
    }

    @Test
    public void theOrgPickerRoutesByThePickedOrg() throws Exception {
        // The admin owns two orgs: the seeded one (unpaid) and a paid one.
        server.addOrg(SECOND_ORG, "Second Org");
        AdminServer.setSubscription(SECOND_ORG, false, false);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        tapSignIn(main);

        // The picker is a dialog fragment added to the sign-in screen, so the fragment manager is
        // polled until it appears.
        OrgSwitchDialog picker = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrgSwitchDialog) return (OrgSwitchDialog) f;
            }
            return null;
        });
        RecyclerView list = picker.getDialog().findViewById(R.id.org_list);
        // Two rows: the seeded org and the one added above.
        assertEquals(2, list.getAdapter().getItemCount());
        // The row is found by org id, so the test does not depend on the list's order.
        int second = ((OrgsAdapter) list.getAdapter()).indexOfOrgId(SECOND_ORG);
        list.findViewHolderForAdapterPosition(second).itemView.performClick();
        // Clicking a row only selects it; the switch button applies the choice.
        picker.getDialog().findViewById(R.id.bt_switch_org).performClick();

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The picked org becomes the personalized org stored by the repository.
        assertEquals("Second Org", AdminRepository.getInstance().getPersonalizeOrg2(app).getDisplayName());
    }

    @Test
    public void pausedOrgAndInactiveUserAreRoutedToTheBlockedScreen() throws Exception {
        // Paid but paused, which routes sign-in to the blocked screen with a description shown.
        AdminServer.setSubscription(ORG, false, true);
        Intent paused = signIn();
        assertEquals(UserActivity.class.getName(), paused.getComponent().getClassName());
        UserActivity user = start(UserActivity.class, paused);
        assertEquals(View.VISIBLE, user.findViewById(R.id.error_description).getVisibility());
        user.findViewById(R.id.logout).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Paid again, and another admin deactivates this user: the next sign-in is refused as an inactive user.
        AdminServer.setSubscription(ORG, false, false);
        // A DELETE on the activate endpoint, sent with another admin's token, deactivates the
        // signing-in user, so the server holds the change before the next sign-in.
        HttpURLConnection deactivate = (HttpURLConnection) new URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/users/90001/activate").openConnection();
        deactivate.setRequestMethod("DELETE");
        deactivate.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        assertEquals(200, deactivate.getResponseCode());
        Intent inactive = signIn();
        assertEquals(UserActivity.class.getName(), inactive.getComponent().getClassName());
        // The refusal message reaches the blocked screen as the "message" extra, formatted with
        // the sign-in app's name.
        assertEquals(app.getString(R.string.common_zo_users_msg_inactive_user, app.getString(R.string.iam_z_app_name)),
                inactive.getStringExtra("message"));
    }

    @Test
    public void appLockSetInSettingsLocksTheAppOnReturnUntilUnlocked() throws Exception {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard lets the app lock ask for the device credential.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        signInToHome();
        // The app's process starts with no activity on screen.
        Field count = ApplockUtil.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        // The static counter is zeroed to match a process with no activity on screen, since the
        // activities built so far were never stopped.
        count.setInt(null, 0);

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("callingClass", "LauncherFragment")).setup();
        // Each call pops one for-result intent the screen started on its own, so the next one read
        // is the switch's request.
        while (shadowOf(settings.get()).getNextStartedActivityForResult() != null) {
            // what home asked for on its own
        }
        ((Switch) settings.get().findViewById(R.id.app_lock_switch)).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(settings.get()).getNextStartedActivityForResult();
        assertTrue(confirm.intent.getAction().startsWith(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL));
        // Returning RESULT_OK to the credential request enables the passcode lock and leaves the
        // switch checked.
        shadowOf(settings.get()).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertTrue(ApplockUtil.getSharedInstance().isPasscodeLockEnabled());
        assertTrue(((Switch) settings.get().findViewById(R.id.app_lock_switch)).isChecked());

        // The app goes to the background for two seconds and comes back: the lock screen opens.
        settings.pause().stop();
        // Both the looper's clock and real time move on while the app is in the background, and
        // then the intents recorded so far are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1100);
        drainStarted();
        settings.restart().resume();
        // Restarting and resuming the screen is the return that opens the lock.
        Intent lock = nextStarted();
        assertEquals(AppLockActivity.class.getName(), lock.getComponent().getClassName());

        // Unlocking with the device credential uncovers the screen underneath.
        AppLockActivity locked = start(AppLockActivity.class, lock);
        ShadowActivity.IntentForResult unlock = shadowOf(locked).getNextStartedActivityForResult();
        // A confirmed credential finishes the lock screen, uncovering the settings screen.
        shadowOf(locked).receiveResult(unlock.intent, Activity.RESULT_OK, null);
        assertTrue(locked.isFinishing());
    }

    @Test
    public void anAdminsAppActionOpensTheAdminPanelThroughHome() throws Exception {
        signInToHome();
        drainStarted();
        // open_apps is handled by finishing at once and starting home, which carries the request
        // on to the admin panel.
        AppActionsActivity actions = start(AppActionsActivity.class, new Intent(app, AppActionsActivity.class).putExtra("featureParam", "open_apps"));
        assertTrue(actions.isFinishing());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        start(HomeActivity.class, home);
        Intent panel = nextStarted();
        assertEquals(AppsActivity.class.getName(), panel.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check.
        assertEquals(2, panel.getIntExtra("default_fragment", -1));
    }

    @Test
    public void theLauncherTabAndTheAdminPanelShowThroughTheProgramsDataBinding() throws Exception {
        HomeActivity home = signInToHome();
        drainStarted();
        AppsActivity panel = start(AppsActivity.class, new Intent(app, AppsActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's first page lives in its container view.
        AdminPanelListFragment list = (AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, list.binding.userLayout.getVisibility());
        assertEquals(app.getString(R.string.common_zo_users), ((TextView) list.binding.userLayout.findViewById(R.id.title_tv)).getText().toString());
        // The binding's lifecycle owner is the fragment's view lifecycle, so bound data stops
        // updating with the view rather than with the fragment.
        assertEquals(list.getViewLifecycleOwner(), list.binding.getLifecycleOwner());

        // The launcher tab is shown under a tag and looked up by the same tag.
        home.showContentFragment(new LauncherFragment(), LauncherFragment.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        LauncherFragment launcher = (LauncherFragment) home.getSupportFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName());
        assertEquals(launcher.getViewLifecycleOwner(), launcher.binding.getLifecycleOwner());
    }

    @Test
    public void theQuickActionSheetOpensAddUser() throws Exception {
        HomeActivity home = signInToHome();
        drainStarted();
        home.findViewById(R.id.add_quick_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom sheet is added with its simple class name as its tag.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag(QuickActionBottomSheetFragmentForMobile.class.getSimpleName());
        sheet.getView().findViewById(R.id.qa_add_user).performClick();
        // The add-user screen is compared by its name as a string, with no import.
        assertEquals("com.zoho.zohoone.useradd.NewAddUserActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void themePreferencePicksTheNightMode() {
        PreferenceStore.putString(app, "THEME", "DARK");
        // onCreate is called again by hand so the application re-reads the theme preference; each
        // call also repeats the rest of the app's start work.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        PreferenceStore.putString(app, "THEME", "LIGHT");
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
