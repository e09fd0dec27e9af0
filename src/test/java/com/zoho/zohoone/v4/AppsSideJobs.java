package com.zoho.zohoone.v4;

import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;

/** The applications, policies and devices jobs start here: a paid org's admin signs in, reaches home and opens the admin panel (StartTest's chain). */
public abstract class AppsSideJobs {

    protected static final String ORG = SignedInAdmin.ORG;

    protected SignedInAdmin admin;
    protected AdminServer server;
    protected Application app;
    /** What the test started; closed after it, so that no screen of it stays registered on the app's event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** The started screens that another one covers, stopped as the activity manager stops them. */
    private final List<ActivityController<?>> covered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        server = admin.server;
        app = admin.app;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : started) {
            if (covered.contains(screen)) screen.destroy();
            else screen.pause().stop().destroy();
        }
        admin.close();
    }

    /** Runs the main looper (the clock moving on) until the value is there and not false. */
    protected <T> T await(Supplier<T> found) throws InterruptedException {
        return SignedInAdmin.awaitFrames(found);
    }

    /** The controller of a screen the test started, e.g. to turn it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controllerOf(T screen) {
        for (ActivityController<?> c : started) {
            if (c.get() == screen) return (ActivityController<T>) c;
        }
        throw new IllegalStateException(screen + " was not started by the test");
    }

    protected Intent nextStarted() throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        started.add(0, screen);
        return screen.get();
    }

    /** Signs in to the paid org, reaches home, waits for its syncs and opens the admin panel's section. */
    protected AppsActivity openSection(int sectionId) throws InterruptedException {
        Intent home = admin.signIn();
        assertTrue(IAMOAuth2SDK.h(app).r());
        start(HomeActivity.class, home);
        ActivityController<?> homeScreen = started.get(0);
        awaitSyncs();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppsActivity panel = start(AppsActivity.class, new Intent(app, AppsActivity.class));
        // The panel covers home, which stops (its dashboard leaves the event bus and the bus's busy flag then)
        homeScreen.pause().stop();
        covered.add(homeScreen);
        shadowOf(Looper.getMainLooper()).idle();
        AdminPanelListFragment list = (AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container);
        list.requireView().findViewById(sectionId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return panel;
    }

    /** The row at this position, scrolled to, once the activity lays it out on the screen. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        return SignedInAdmin.row(list, () -> position);
    }

    /** Fails unless the views, as the window lays them out, show each in its own place: none drawn over another. */
    public static void apart(View... views) {
        android.graphics.Rect[] at = new android.graphics.Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            at[i] = new android.graphics.Rect();
            assertTrue(name(views[i]) + " is not on the screen", views[i].isShown() && views[i].getGlobalVisibleRect(at[i]));
            for (int j = 0; j < i; j++) {
                assertTrue(name(views[i]) + " lies over " + name(views[j]), !android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The first fragment of that class with a view, searched through the activity's and child managers. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
