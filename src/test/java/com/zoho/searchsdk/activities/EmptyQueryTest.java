package com.zoho.searchsdk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A search sent with nothing typed: the code opens the default service's list page instead of results. */
@RunWith(RobolectricTestRunner.class)
public class EmptyQueryTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** Types the query into the search bar and sends it as the keyboard's search key does. */
    private static void send(SuggestionActivity bar, String query) {
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void anEmptySearchOpensTheDefaultServicesListPage() throws Exception {
        start.signInToHome().findViewById(R.id.navigation_zia_search_layout).performClick();
        // A first search, whose results screen syncs the user's services (the device runs the service it starts).
        send(Robolectric.buildActivity(SuggestionActivity.class, start.nextStarted()).setup().get(), "budget");
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, start.nextStarted()).setup().get();
        Intent sync = start.await(() -> {
            Intent started = shadowOf(start.app).getNextStartedService();
            return started != null && WidgetDataService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        Robolectric.buildIntentService(WidgetDataService.class, sync).create().handleIntent();

        // Then a new search with nothing but spaces typed.
        results.findViewById(R.id.new_search_icon).performClick();
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, start.nextStarted()).setup().get();
        send(bar, "   ");
        Intent list = start.nextStarted();
        assertEquals(ListViewActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(bar.isFinishing());
        ListViewActivity page = Robolectric.buildActivity(ListViewActivity.class, list).setup().get();
        assertEquals(start.app.getString(R.string.searchsdk_service_name_all), page.getSupportActionBar().getTitle().toString());
        Fragment shown = start.await(() -> page.getSupportFragmentManager().findFragmentById(R.id.detail_pane));
        assertEquals("all", shown.getArguments().getString("ServiceName"));
        assertEquals("list_view", shown.getArguments().getString("activity_type"));
    }

    /** A list page switched to one service by its View all keeps that service when its screen is made again from its saved state. */
    @Test
    public void aListPageSwitchedToAServiceKeepsItWhenRecreated() throws Exception {
        start.search("budget");
        Intent open = new Intent(start.app, ListViewActivity.class).putExtra("service_name", "all");
        ActivityController<ListViewActivity> page = Robolectric.buildActivity(ListViewActivity.class, open).setup();
        page.get().switchToSingleService("mails");
        Bundle state = new Bundle();
        page.pause().saveInstanceState(state).stop().destroy();
        ListViewActivity again = Robolectric.buildActivity(ListViewActivity.class, open).setup(state).get();
        assertEquals(ServiceNameConstants.serviceNameVsDisplayName.get("mails"), again.getSupportActionBar().getTitle().toString());
    }
}
