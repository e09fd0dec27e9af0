package com.zoho.graphikos.slideshow.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ResultUtil;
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
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import search.SearchClient;
import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;
import searchserver.SearchServer;
import showserver.ShowServer;

/**
 * A paid org's admin signs in, finds a presentation in search and taps it: the preview opens from
 * the search settings' show server, and the second slide is drawn when paged to.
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
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        admin = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, admin.getBaseUrl());
        SearchServer.start(8790);
        show = ShowServer.start(8792);
    }

    /**
     * The search SDK sets the preview up when the app starts, with the show server URL transformed
     * for the signed-in user (empty before sign-in): as on the next start of a signed-in app. The
     * preview keeps the first set-up it is given and tests share one sandbox, so an earlier one is dropped.
     */
    private void startSignedIn() throws Exception {
        Field context = ZohoOneSearchSDK.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, app);
        Field component = privizo.ComponentHolder.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        Method setUpShow = ZohoOneSearchSDK.class.getDeclaredMethod("initializeShowSDK");
        setUpShow.setAccessible(true);
        setUpShow.invoke(null);
    }

    @After
    public void tearDown() {
        AdminServer.setSubscription(ORG, true, false);
        admin.stop();
        SearchServer.stop();
        show.stop();
    }

    private <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    private Intent nextStarted() throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    /** Signs in to a paid org (the rooted-device notice approved) and reaches home. */
    private HomeActivity signInToHome() throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static BitmapDrawable drawn(RecyclerView slides, int position) {
        RecyclerView.ViewHolder holder = slides.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        ImageView image = holder.itemView.findViewById(R.id.slide_image);
        return image.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) image.getDrawable() : null;
    }

    @Test
    public void aPresentationFoundInSearchOpensAndPagesToItsSecondSlide() throws Exception {
        HomeActivity home = signInToHome();
        startSignedIn();
        SearchQuery query = new SearchQuery();
        query.setQuery("welcome");
        SearchRequest request = new SearchRequest.SearchRequestBuilder().setScope("all").setResultCount(25).addService("workdrive").setQuery(query).build();
        AtomicReference<SearchResults2> answer = new AtomicReference<>();
        new SearchClient().search(request, new SearchRequestCallback() {
            @Override
            public void onSearchRequestCompleted(SearchResults2 results) {
                answer.set(results);
            }

            @Override
            public void onSearchRequestError(SearchError error) {
                throw error;
            }
        });
        AbstractSearchResult deck = (AbstractSearchResult) await(answer::get).getResults("workdrive").getPortalResults("org-1").getSearchResults().get(0);
        ResultUtil.selectResult(home, DataModelToViewModelUtil.getViewModel(deck, "workdrive"), null, home.getWindow().getDecorView(), false, false);
        Intent preview = nextStarted();
        assertEquals(ShowPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ShowPreviewActivity activity = Robolectric.buildActivity(ShowPreviewActivity.class, preview).setup().get();

        RecyclerView slides = activity.findViewById(R.id.preview_slides);
        await(() -> drawn(slides, 0));
        assertEquals(2, slides.getAdapter().getItemCount());
        assertEquals("Slide 1 of 2", ((TextView) activity.findViewById(R.id.preview_page_indicator)).getText().toString());
        slides.scrollToPosition(1);
        await(() -> drawn(slides, 1));
    }
}
