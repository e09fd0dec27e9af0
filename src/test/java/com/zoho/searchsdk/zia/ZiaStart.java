package com.zoho.searchsdk.zia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import host.AndroidKeyStoreProvider;

/** The program as a new user starts it for the assistant's tests: the servers, then sign-in to a paid org's home. */
public final class ZiaStart {

    public static final String ORG = "70001";

    public final Application app = RuntimeEnvironment.getApplication();
    private AdminServer server;

    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        // Frames come as the clock moves on, as on a device: an endless animation (a loading
        // indicator) would otherwise draw its next frame at once and keep idle() from returning.
        ShadowChoreographer.setPaused(true);
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        // One process per start: the search SDK is set up by this run's application.
        ZohoOneSearchSDK.setSdkInitialized(false);
        app.onCreate();
        server = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, server.getBaseUrl());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // The search module's base URL names port 8790; another run on this machine may hold it for a while.
        for (long end = System.currentTimeMillis() + 120_000; ; Thread.sleep(500)) {
            try {
                searchserver.SearchServer.start(8790);
                return;
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) throw busy;
            }
        }
    }

    public void stop() {
        AdminServer.setSubscription(ORG, true, false);
        server.stop();
        searchserver.SearchServer.stop();
    }

    /** Runs the main looper, the clock moving on, until found gives something (servers answer on their own threads). */
    public <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    public Intent nextStarted() throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    /** A paid org's admin signs in (approving the rooted-device notice) and reaches home. */
    public HomeActivity signInToHome() throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        awaitSyncs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        awaitSyncs();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Waits until the syncs that sign-in starts have ended (each clears the stored org data before writing it again). */
    public void awaitSyncs() throws InterruptedException {
        com.zoho.zohoone.settings.SignedInAdmin.awaitQueuedTasks();
        long quiet = System.currentTimeMillis();
        long end = quiet + 30_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 500) {
            boolean replies = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (replies || com.zoho.zohoone.settings.SignedInAdmin.syncing()) quiet = System.currentTimeMillis();
            Thread.sleep(20);
        }
    }

    /** From home, the search bar's results for the query, with the first search's service sync run (the device runs the service it starts). */
    public SearchActivity search(String query) throws InterruptedException {
        return searchScreen(query).get();
    }

    /** As search, the results screen's controller (to pause and resume it, as leaving it for another screen does). */
    public ActivityController<SearchActivity> searchScreen(String query) throws InterruptedException {
        signInToHome().findViewById(R.id.navigation_zia_search_layout).performClick();
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, nextStarted()).setup().get();
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityController<SearchActivity> results = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup();
        Intent sync = await(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && WidgetDataService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        Robolectric.buildIntentService(WidgetDataService.class, sync).create().handleIntent();
        return results;
    }

    /** The first view under root showing the text, once it shows. */
    public View shown(View root, String text) throws InterruptedException {
        return await(() -> {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found.get(0);
        });
    }

    /** Taps the view, or the nearest clickable view holding it. */
    public static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }
}
