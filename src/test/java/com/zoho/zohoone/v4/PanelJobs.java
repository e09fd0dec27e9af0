package com.zoho.zohoone.v4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.Supplier;

/** The admin panel as a paid org's admin opens it from home (the start chain of StartTest). */
public abstract class PanelJobs {

    protected SignedInAdmin admin;
    /** The admin panel the test opened (named in a failed wait). */
    private FragmentActivity panel;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    /** Runs the main looper (and its frames) until the value is there; REST replies arrive on their own threads. */
    protected <T> T await(Supplier<T> found) throws InterruptedException {
        try {
            return SignedInAdmin.awaitFrames(found);
        } catch (AssertionError e) {
            throw new AssertionError("not reached; shown: " + (panel == null ? "" : tree(panel.getSupportFragmentManager())));
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in to the paid org through the sign-in stand-in, reaches home and opens the admin panel. */
    protected AppsActivity openAdminPanel() throws InterruptedException {
        Intent home = admin.signIn();
        assertTrue(IAMOAuth2SDK.h(admin.app).r());
        admin.home(home);
        admin.drainStarted();
        AppsActivity apps = start(AppsActivity.class, new Intent(admin.app, AppsActivity.class));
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
