package com.zoho.searchsdk.activities.cards;

import static org.junit.Assert.assertEquals;
import static com.zoho.searchsdk.zia.ZiaStart.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.activities.dashboard.CardSearchResultsActivity;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cards and dashboards pages, as the console opens them after sign-in
 * (`start ...DashboardHostActivity --es fragment_name cards|dashboards`): the user's saved
 * searches and dashboards from the search service, each opened to its results.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndDashboardsJobTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    private DashboardHostActivity open(String page) throws InterruptedException {
        start.signInToHome();
        return Robolectric.buildActivity(DashboardHostActivity.class,
                new Intent(start.app, DashboardHostActivity.class).putExtra("fragment_name", page)).setup().get();
    }

    /** The first view showing the text, once it shows. */
    private View shown(Activity screen, String text) throws InterruptedException {
        return start.shown(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void aSavedCardOpensItsResults() throws Exception {
        DashboardHostActivity cards = open("cards");
        shown(cards, "Budget tickets");
        tap(shown(cards, "Lunch mails"));
        Intent open = start.nextStarted();
        assertEquals(CardSearchResultsActivity.class.getName(), open.getComponent().getClassName());
        CardSearchResultsActivity results = Robolectric.buildActivity(CardSearchResultsActivity.class, open).setup().get();
        RecyclerView list = results.findViewById(R.id.recyclerView);
        start.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? Boolean.TRUE : null);
        shown(results, "Team lunch on Thursday");
    }

    @Test
    public void aDashboardOpensWithItsCardsResults() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        tap(shown(dashboards, "My work"));
        // Each card of the dashboard shows its search's items.
        shown(dashboards, "Team lunch on Thursday");
        shown(dashboards, "Cannot open the budget report");
    }

    @Test
    public void withoutAPageNamedTheScreenSaysSomethingWentWrong() throws Exception {
        start.signInToHome();
        DashboardHostActivity host = Robolectric.buildActivity(DashboardHostActivity.class, new Intent(start.app, DashboardHostActivity.class)).setup().get();
        assertEquals(View.VISIBLE, host.findViewById(R.id.message_layout).getVisibility());
        shown(host, start.app.getString(R.string.searchsdk_error_sorry_something_went_wrong));
    }
}
