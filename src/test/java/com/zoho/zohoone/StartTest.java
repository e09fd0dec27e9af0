package com.zoho.zohoone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.splash.SplashScreenActivity;
import com.zoho.zohoone.user.UserActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.util3.PreferenceStore;
import host.AndroidKeyStoreProvider;

/** The start chain from the manifest: launcher, sign-in, routing by the org's state, sign-out, theme. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String ORG = "70001";

    private AdminServer server;
    private Application app;

    @BeforeClass
    public static void deviceKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        server = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        AdminServer.setSubscription(ORG, true, false);
        server.stop();
    }

    /** Runs the main looper until an activity is started (REST replies arrive on their own threads). */
    private Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps Sign in; the sign-in SDK's rooted-device notice is approved as a user would. */
    private Intent signIn() throws InterruptedException {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(IAMOAuth2SDK.h(app).r());
        return nextStarted();
    }

    @Test
    public void launcherOpensSignIn() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashScreenActivity.class.getName(), info.activityInfo.name);
        assertTrue(app instanceof DirectoryApplication);

        start(SplashScreenActivity.class, launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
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
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(IAMOAuth2SDK.h(app).r());

        // A paid org: the same sign-in reaches home, which stays open.
        AdminServer.setSubscription(ORG, false, false);
        Intent home = signIn();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = start(HomeActivity.class, home);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        Intent after = shadowOf(app).peekNextStartedActivity();
        assertTrue(after == null || after.getComponent() == null
                || !UserActivity.class.getName().equals(after.getComponent().getClassName()));
    }

    @Test
    public void themePreferencePicksTheNightMode() {
        PreferenceStore.putString(app, "THEME", "DARK");
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        PreferenceStore.putString(app, "THEME", "LIGHT");
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
