/*
 * Drives the path from the signed-in home screen to a mail sender's dashboard under Robolectric. A
 * typed search opens the results screen, and the first search's sync intent is run by hand through
 * WidgetDataService. The mail tab's first row then opens the preview, and the sender there opens
 * an action sheet holding the dashboard button. Each screen is built from the intent the step
 * before it started, taken in turn from start.nextStarted(), so the steps must keep this order.
 * The dashboard is then checked for one item per card, its name, the reading order of its bar, and
 * its save sheet.
 */
package com.zoho.searchsdk.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.cards.DashboardHostActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.AppsSideJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A mail's sender, tapped in the mail's preview, opens the sender's on-the-fly dashboard: their items, one card per app, from the search service. */
@RunWith(RobolectricTestRunner.class)
public class SenderDashboardJobTest {

    /**
     * Shared harness: start() in setUp and stop() in tearDown bracket each test, and the same
     * object hands out the intents the screens start and runs the waits.
     */
    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    @Test
    public void theSenderOfAMailShowsTheirItemsOnTheirDashboard() throws Exception {
        start.signInToHome().findViewById(R.id.navigation_zia_search_layout).performClick();
        // The home search entry starts this bar; building it from the started intent keeps the
        // nextStarted() queue in step with the clicks.
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, start.nextStarted()).setup().get();
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText("team lunch");
        // Firing the search action as the keyboard would submits the typed query, and that starts
        // the results screen read next.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, start.nextStarted()).setup().get();
        // The first search syncs the user's services and the org's settings (the device runs the service it starts).
        Intent sync = start.await(() -> {
            Intent started = shadowOf(start.app).getNextStartedService();
            // A started service counts only if it targets WidgetDataService; anything else yields
            // null, so the wait keeps polling.
            return started != null && WidgetDataService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        // Robolectric does not run started services by itself, so the sync's work happens only
        // through this explicit handleIntent call.
        Robolectric.buildIntentService(WidgetDataService.class, sync).create().handleIntent();
        ViewPager pager = results.findViewById(R.id.viewpager);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        RecyclerView list = start.await(() -> {
            ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) pager.getAdapter();
            // A missing adapter and an absent "mails" page both give -1; the tab count check keeps
            // getTabAt from being asked for a tab not yet added.
            int mails = pages == null ? -1 : pages.getPosition("mails");
            if (mails < 0 || tabs.getTabCount() <= mails) return null;
            if (pager.getCurrentItem() != mails) tabs.getTabAt(mails).select();
            Fragment page = pages.getFragment(mails);
            RecyclerView found = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            // The list is returned only once it has at least one row, so the click below has a row
            // to hit.
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
        // Row 0 may not be laid out on the first poll, so its view holder is awaited before the
        // click.
        start.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, start.nextStarted()).setup().get();

        // The sender's mini profile, then its dashboard button.
        start.await(() -> "tom@example.com".contentEquals(((TextView) preview.findViewById(R.id.sender)).getText()) ? Boolean.TRUE : null);
        preview.findViewById(R.id.sender).performClick();
        View dashboardButton = start.await(() -> {
            // The sheet is a dialog fragment under the "action_Dialog" tag, so its button is
            // looked up in its dialog rather than in the activity.
            DialogFragment sheet = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("action_Dialog");
            View button = sheet == null || sheet.getDialog() == null ? null : sheet.getDialog().findViewById(R.id.ofd);
            // The button is returned only once it is VISIBLE, not merely present.
            return button != null && button.getVisibility() == View.VISIBLE ? button : null;
        });
        dashboardButton.performClick();
        Intent open = start.nextStarted();
        // If the button starts any screen other than the dashboard host, the test fails here,
        // before any dashboard check.
        assertEquals(DashboardHostActivity.class.getName(), open.getComponent().getClassName());
        DashboardHostActivity dashboard = Robolectric.buildActivity(DashboardHostActivity.class, open).setup().get();

        // Tom's mail, contact and help-desk ticket, each on its app's card.
        RecyclerView cards = dashboard.findViewById(R.id.recycler_view);
        String[] items = {"Team lunch on Thursday", "+1 555 0101", "Password reset"};
        for (int card = 0; card < items.length; card++) {
            String item = items[card];
            // RecyclerView only creates views for positions it lays out, so each card is scrolled
            // to before its text is searched.
            cards.scrollToPosition(card);
            start.await(() -> {
                ArrayList<View> found = new ArrayList<>();
                dashboard.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
                return found.isEmpty() ? null : Boolean.TRUE;
            });
        }
        assertEquals("tom@example.com", ((TextView) dashboard.findViewById(R.id.dashboard_name)).getText().toString());
        // The bar reads the dashboard's name, its Save and Search, above the cards.
        View firstCard = SignedInAdmin.row(cards, () -> 0);
        SignedInAdmin.readInOrder(SignedInAdmin.shown(dashboard.findViewById(R.id.dashboard_name)), firstCard);
        SignedInAdmin.readInOrder(dashboard.findViewById(R.id.search_icon), firstCard);

        // Save opens the sheet that names the dashboard: its title, the labelled name, then Save; Cancel, with its word, closes it.
        SignedInAdmin.tap(dashboard.findViewById(R.id.save_dashboard_button));
        View sheet = start.await(() -> {
            // The dialog's view is null until it is created, so the wait returns null until then.
            DashboardSaveDialog dialog = AppsSideJobs.shown(dashboard, DashboardSaveDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        TextView label = SignedInAdmin.shown((TextView) start.shown(sheet, "Name"));
        // Expected reading order: the sheet title, the label, the field the label points to
        // through labelFor, then the save button.
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(sheet, "Save dashboard")), label, sheet.findViewById(label.getLabelFor()),
                sheet.findViewById(R.id.save_button));
        SignedInAdmin.tap(sheet.findViewById(R.id.cancel));
        // The test ends only once Cancel has hidden the sheet.
        start.await(() -> sheet.isShown() ? null : Boolean.TRUE);
    }
}
