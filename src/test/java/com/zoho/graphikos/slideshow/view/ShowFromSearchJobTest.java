/*
 * Drives a signed-out start through sign-in, home, the search bar and the results list to the
 * slide preview, then swipes it to the second slide. Each screen is built by hand from the Intent
 * the previous one started, which nextStarted takes from the shadow application's queue. Every
 * wait goes through await, which alternates main-looper idling with real sleeps so that background
 * threads and the local servers can answer. setUp resets the preview's component and the search
 * SDK's flag before it reruns the application's onCreate, and it starts the admin, search and show
 * servers that tearDown stops.
 */
package com.zoho.graphikos.slideshow.view;

import static org.junit.Assert.assertEquals;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import searchserver.SearchServer;
import showserver.ShowServer;

/**
 * The app starts with no one signed in; a paid org's admin signs in, searches from home and taps
 * a presentation found there: the preview opens from the search settings' show server, and a
 * swipe pages to the second slide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowFromSearchJobTest {

    private static final String ORG = "70001";

    private Application app;
    private AdminServer admin;
    private ShowServer show;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gives the app an empty set of application restrictions before the application's onCreate
        // is run again below.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        // A device runs one process per start: this run's application sets search (and the preview it
        // opens) up. The preview keeps the first component it is given and tests share one sandbox,
        // so an earlier one is dropped.
        Field component = privizo.ComponentHolder.class.getDeclaredField("component");
        // setAccessible lets the reflective write through whatever the field's access is, and the
        // null target works only because the field is static.
        component.setAccessible(true);
        component.set(null, null);
        // Cleared before onCreate so that the search SDK counts as not yet initialized when the
        // application sets it up.
        ZohoOneSearchSDK.setSdkInitialized(false);
        app.onCreate();
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        admin = AdminServer.start(0);
        // The admin URL is read back from the server that was started and handed to the
        // repository, so admin calls reach this local server.
        AdminRepository.getInstance().setBaseUrl(app, admin.getBaseUrl());
        SearchServer.start(8790);
        show = ShowServer.start(8792);
    }

    @After
    public void tearDown() {
        // Puts ORG's subscription flags back to (true, false), because searchFromHome set them to
        // (false, false).
        AdminServer.setSubscription(ORG, true, false);
        admin.stop();
        SearchServer.stop();
        show.stop();
    }

    /**
     * Polls found for up to 60 seconds of wall-clock time and returns its first non-null result,
     * so null means "not yet". Each round idles the main looper for 20 ms of shadow time, then
     * sleeps 20 ms so that work off the looper can progress. When the time runs out it throws an
     * AssertionError.
     */
    private <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    private Intent nextStarted() throws InterruptedException {
        return await(() -> {
            // getNextStartedActivity removes what it returns, so an Intent with no component is
            // consumed and skipped while the wait goes on.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    /** Signs in to a paid org (the rooted-device notice approved), reaches home and searches there. */
    private SearchActivity searchFromHome(String query) throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If sign-in raised a dialog, its positive button (android.R.id.button1) is pressed. With
        // no dialog the flow goes straight on.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        Intent toHome = nextStarted();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        awaitSyncs();
        // Drains the other activities home started during its syncs, so the next nextStarted
        // returns the one the search bar starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        home.findViewById(R.id.navigation_zia_search_layout).performClick();
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, nextStarted()).setup().get();
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        // The ternary covers the whole || test. A null Intent keeps the wait going, a
        // WidgetDataService Intent is returned, and any other service Intent is taken off the
        // queue and dropped.
        Intent sync = await(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started == null || WidgetDataService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // Robolectric only records started services, so this one is built here and its
        // handleIntent is run on this thread.
        Robolectric.buildIntentService(WidgetDataService.class, sync).create().handleIntent();
        return results;
    }

    /** Taps the result showing this title, once the results screen shows it. */
    private void tapResult(SearchActivity results, String title) throws InterruptedException {
        // Stays null until some view in the results window shows the title. From the first match
        // it walks up the parents to the nearest view that has a click listener, and gives null if
        // none does.
        View row = await(() -> {
            ArrayList<View> found = new ArrayList<>();
            results.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            View view = found.isEmpty() ? null : found.get(0);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        });
        row.performClick();
    }

    /**
     * Null while no holder is bound at this position or its slide_image holds no BitmapDrawable
     * yet, which lets it serve as an await supplier.
     */
    private static BitmapDrawable drawn(RecyclerView slides, int position) {
        RecyclerView.ViewHolder holder = slides.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        ImageView image = holder.itemView.findViewById(R.id.slide_image);
        return image.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) image.getDrawable() : null;
    }

    @Test
    public void aPresentationFoundInSearchOpensAndPagesToItsSecondSlide() throws Exception {
        tapResult(searchFromHome("welcome"), "Welcome deck");
        Intent preview = nextStarted();
        assertEquals(ShowPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ShowPreviewActivity activity = Robolectric.buildActivity(ShowPreviewActivity.class, preview).setup().get();

        RecyclerView slides = activity.findViewById(R.id.preview_slides);
        TextView indicator = activity.findViewById(R.id.preview_page_indicator);
        // Waits for slide 0's bitmap so that the count and indicator asserts read a loaded
        // preview.
        await(() -> drawn(slides, 0));
        assertEquals(2, slides.getAdapter().getItemCount());
        assertEquals("Slide 1 of 2", indicator.getText().toString());
        // A swipe to the left: the finger drags the slide a little way, then lets go.
        slides.scrollBy(60, 0);
        slides.fling(4000, 0);
        // A match becomes true and a mismatch becomes null, because await stops only on a non-null
        // value.
        await(() -> "Slide 2 of 2".contentEquals(indicator.getText()) ? true : null);
        await(() -> drawn(slides, 1));
    }
}
