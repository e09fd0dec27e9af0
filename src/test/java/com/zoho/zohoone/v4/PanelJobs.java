package com.zoho.zohoone.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import host.AndroidKeyStoreProvider;

/** The admin panel as a paid org's admin opens it from home (the start chain of StartTest). */
public abstract class PanelJobs {

    protected static final String ORG = "70001";

    protected AdminServer server;
    protected Application app;
    /** The admin panel the test opened (named in a failed wait). */
    private FragmentActivity panel;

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

    /** Runs the main looper (and its frames) until the value is there; REST replies arrive on their own threads. */
    protected <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached; shown: " + (panel == null ? "" : tree(panel.getSupportFragmentManager())));
    }

    protected Intent nextStarted() throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    protected void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in to the paid org through the sign-in stand-in, reaches home and opens the admin panel. */
    protected AppsActivity openAdminPanel() throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(IAMOAuth2SDK.h(app).r());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        start(HomeActivity.class, home);
        awaitSyncs();
        drainStarted();
        AppsActivity apps = start(AppsActivity.class, new Intent(app, AppsActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        panel = apps;
        return apps;
    }

    /** Taps a section of the admin panel's list (users, groups, applications, ...). */
    protected void openSection(AppsActivity panel, int sectionId) throws InterruptedException {
        AdminPanelListFragment list = (AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container);
        list.requireView().findViewById(sectionId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The first fragment of that class with a view, searched through the activity's and child managers. */
    protected <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    /** A view with that id in any fragment (sheets and dialogs included) of the activity, once it shows. */
    protected View awaitView(FragmentActivity activity, int id) throws InterruptedException {
        return await(() -> findView(activity.getSupportFragmentManager(), id));
    }

    private static String tree(FragmentManager fm) {
        StringBuilder out = new StringBuilder("[");
        for (Fragment f : fm.getFragments()) {
            out.append(f.getClass().getSimpleName()).append(f.getView() == null ? "" : "+view");
            if (f.isAdded()) out.append(tree(f.getChildFragmentManager()));
            out.append(' ');
        }
        return out.append(']').toString();
    }

    private View findView(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            View v = f.getView() != null ? f.getView().findViewById(id) : null;
            if (v != null) return v;
            View inner = f.isAdded() ? findView(f.getChildFragmentManager(), id) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
