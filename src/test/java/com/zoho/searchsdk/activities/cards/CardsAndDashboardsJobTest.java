package com.zoho.searchsdk.activities.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zoho.searchsdk.zia.ZiaStart.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.activities.dashboard.CardSearchResultsActivity;
import com.zoho.searchsdk.activities.dashboard.DashboardSaveDialog;
import com.zoho.searchsdk.activities.dashboard.DashboardsSelectionDialog;
import com.zoho.searchsdk.activities.dashboard.DefaultDashboardDialog;
import com.zoho.searchsdk.activities.dashboard.DefaultDashboardInfoDialog;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.view.ZOSToolbar;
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
import org.robolectric.annotation.GraphicsMode;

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
        return page(page);
    }

    /** The page, as the console's start opens it. */
    private DashboardHostActivity page(String page) {
        return Robolectric.buildActivity(DashboardHostActivity.class,
                new Intent(start.app, DashboardHostActivity.class).putExtra("fragment_name", page)).setup().get();
    }

    /** The first view showing the text, once it shows. */
    private View shown(Activity screen, String text) throws InterruptedException {
        return start.shown(screen.getWindow().getDecorView(), text);
    }

    /** The mail tab's results for "lunch", saved from the save sheet as "Lunch plans", open from the cards page as that card's results. */
    @Test
    public void aSearchSavedFromItsResultsOpensAsACardWithItsResults() throws Exception {
        SearchActivity search = start.search("lunch");
        View mail = SignedInAdmin.shown(start.shown(search.findViewById(R.id.tablayout), "Mail"));
        tap(mail);
        shown(search, "Team lunch on Thursday");
        // Save search, an icon in the top bar (results' layout gives it no word yet), once the mail tab's results enable it.
        View save = search.findViewById(R.id.save_search);
        SignedInAdmin.awaitFrames(() -> save.isShown() && save.isEnabled());
        save.performClick();

        // The sheet reads its title, the labelled name and description, then Save; Cancel says its word.
        View sheet = start.await(() -> {
            DialogFragment dialog = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("save");
            return dialog == null ? null : dialog.getView();
        });
        TextView title = SignedInAdmin.shown((TextView) start.shown(sheet, "Save results as card"));
        TextView nameLabel = SignedInAdmin.shown((TextView) start.shown(sheet, "Name"));
        TextView descriptionLabel = SignedInAdmin.shown((TextView) start.shown(sheet, "Description"));
        EditText name = sheet.findViewById(nameLabel.getLabelFor());
        EditText description = sheet.findViewById(descriptionLabel.getLabelFor());
        View saveButton = sheet.findViewById(R.id.save_button);
        SignedInAdmin.shown(start.shown(sheet, "Cancel"));
        SignedInAdmin.readInOrder(title, nameLabel, name, descriptionLabel, description, saveButton);
        name.setText("Lunch plans");
        description.setText("Team lunches");
        SignedInAdmin.tap(saveButton);
        shown(search, "Search saved");

        DashboardHostActivity cards = page("cards");
        tap(SignedInAdmin.shown(shown(cards, "Lunch plans")));
        Intent open = start.nextStarted();
        assertEquals(CardSearchResultsActivity.class.getName(), open.getComponent().getClassName());
        CardSearchResultsActivity results = Robolectric.buildActivity(CardSearchResultsActivity.class, open).setup().get();
        // The card's toolbar, with its name, above its results.
        RecyclerView list = results.findViewById(R.id.recyclerView);
        View first = SignedInAdmin.row(list, () -> 0);
        assertTrue(SignedInAdmin.word(first).contains("Team lunch on Thursday"));
        SignedInAdmin.readInOrder(SignedInAdmin.shown(shown(results, "Lunch plans")), first);
    }

    /** The cards page's search (the toolbar's Search) finds a saved search by its name; Cancel, beside the box, closes it. */
    @Test
    public void theCardsSearchFindsASavedSearchByItsName() throws Exception {
        DashboardHostActivity cards = open("cards");
        shown(cards, "Budget tickets");
        ZOSToolbar toolbar = cards.findViewById(R.id.toolbar);
        // The toolbar offers the page's own items.
        assertEquals("[Search, Filter, Sort]", offered(toolbar));
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        EditText box = start.await(() -> cards.findViewById(R.id.search_box).isShown() ? cards.findViewById(R.id.search_box) : null);
        box.setText("lunch");
        start.await(() -> showing(cards, "Budget tickets") ? null : Boolean.TRUE);
        shown(cards, "Lunch mails");

        SignedInAdmin.tap(cards.findViewById(R.id.cancel_button));
        assertEquals(View.GONE, cards.findViewById(R.id.search_layout).getVisibility());
        shown(cards, "Budget tickets");
    }

    /** The titles of the items the toolbar's menu shows. */
    private static String offered(ZOSToolbar toolbar) {
        java.util.List<CharSequence> offered = new java.util.ArrayList<>();
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (toolbar.getMenu().getItem(i).isVisible()) offered.add(toolbar.getMenu().getItem(i).getTitle());
        }
        return offered.toString();
    }

    /** The dashboards page's menu offers its own items; Generate dashboard opens its sheet, its title and Cancel in a bar; Cancel closes it. */
    @Test
    public void theDashboardsMenuOffersGenerateDashboardWhoseSheetCancelCloses() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        shown(dashboards, "My work");
        ZOSToolbar toolbar = dashboards.findViewById(R.id.toolbar);
        assertEquals("[Search, Sort, Generate dashboard]", offered(toolbar));
        toolbar.getMenu().performIdentifierAction(R.id.generate_dashboard, 0);
        View sheet = start.await(() -> {
            DefaultDashboardDialog dialog = AppsSideJobs.shown(dashboards, DefaultDashboardDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        SignedInAdmin.shown(start.shown(sheet, "Generate dashboard"));
        SignedInAdmin.tap(start.shown(sheet, "Cancel"));
        start.await(() -> sheet.isShown() ? null : Boolean.TRUE);
    }

    /** Generate dashboard's sheet lists the default dashboards that the user's data fills, each with its info; the one chosen shows its cards' results, and Save keeps it among the user's dashboards; Collaboration's notes read each text of their rows in its own place. Read with the device's text measure (native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void generateDashboardListsTheDefaultDashboardsAndShowsTheOneChosen() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        shown(dashboards, "My work");
        ((ZOSToolbar) dashboards.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.generate_dashboard, 0);
        View sheet = start.await(() -> {
            DefaultDashboardDialog dialog = AppsSideJobs.shown(dashboards, DefaultDashboardDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        View support = SignedInAdmin.shown(start.shown(sheet, "Support"));
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(sheet, "My dashboard")), SignedInAdmin.shown(start.shown(sheet, "Collaboration")),
                support, SignedInAdmin.shown(start.shown(sheet, "Sales")));
        SignedInAdmin.tap(((View) support.getParent()).findViewById(R.id.info_icon));
        View info = start.await(() -> {
            DefaultDashboardInfoDialog dialog = AppsSideJobs.shown(dashboards, DefaultDashboardInfoDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(info, "Support")), SignedInAdmin.shown(start.shown(info, "The latest help-desk tickets.")));
        SignedInAdmin.tap(start.shown(info, "Cancel"));
        start.await(() -> info.isShown() ? null : Boolean.TRUE);

        tap(support);
        start.await(() -> sheet.isShown() ? null : Boolean.TRUE);
        View board = dashboards.findViewById(R.id.dashboard_container);
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(board, "Support")), SignedInAdmin.shown(start.shown(board, "Latest tickets")));
        start.shown(board, "Cannot open the budget report");

        // Save, in its bar, offers the name "Support"; typed over with a name holding a space ("Team board"), it keeps it under that name among the
        // user's dashboards: the page lists it, and it opens with its cards' results.
        tap(SignedInAdmin.shown(board.findViewById(R.id.save_dashboard_button)));
        View save = start.await(() -> {
            DashboardSaveDialog dialog = AppsSideJobs.shown(dashboards, DashboardSaveDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        EditText name = save.findViewById(R.id.name);
        assertEquals("Support", name.getText().toString());
        name.setText("Team board");
        tap(SignedInAdmin.shown(save.findViewById(R.id.save_button)));
        shown(dashboards, "Saved Team board successfully");
        DashboardHostActivity again = page("dashboards");
        tap(SignedInAdmin.shown(shown(again, "Team board")));
        start.shown(again.findViewById(R.id.dashboard_container), "Cannot open the budget report");

        // Collaboration's half-width "Latest notes" card: each text of a note's row (title, description, "Posted in", its notebook, its date)
        // shows in its own place, none drawn over another.
        ((ZOSToolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.generate_dashboard, 0);
        View sheet2 = start.await(() -> {
            DefaultDashboardDialog dialog = AppsSideJobs.shown(again, DefaultDashboardDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        tap(SignedInAdmin.shown(start.shown(sheet2, "Collaboration")));
        View notes = start.shown(again.findViewById(R.id.dashboard_container), "Posted in");
        while (notes.getId() != R.id.main_view) notes = (View) notes.getParent();
        AppsSideJobs.apart(notes.findViewById(R.id.title), notes.findViewById(R.id.subtitle2), notes.findViewById(R.id.subtitle2_extn),
                notes.findViewById(R.id.result_type));
    }

    private static boolean showing(Activity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The dashboards page's search bar is hidden until the toolbar's Search opens it; Cancel, below the box, closes it. */
    @Test
    public void theDashboardsSearchBarOpensAndCancelClosesIt() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        shown(dashboards, "My work");
        View bar = dashboards.findViewById(R.id.search_layout);
        assertEquals(View.GONE, bar.getVisibility());
        ZOSToolbar toolbar = dashboards.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        SignedInAdmin.tap(dashboards.findViewById(R.id.dashboards_cancel_button));
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A dashboard reads its name in its bar, then its cards, each its heading, its items (each title's first words beside its date) and View all,
     *  which opens the card's results: the toolbar and the rows, no message. Read with the device's text measure (native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDashboardOpensWithItsCardsResults() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        tap(shown(dashboards, "My work"));
        View board = dashboards.findViewById(R.id.dashboard_container);
        start.shown(board, "Lunch mails");
        View lunch = SignedInAdmin.row(board.findViewById(R.id.recycler_view), () -> 0);
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(board, "My work")), SignedInAdmin.shown(start.shown(lunch, "Lunch mails")));
        View viewAll = SignedInAdmin.shown(start.shown(lunch, "View all"));
        SignedInAdmin.readInOrder(start.shown(lunch, "Team lunch on Thursday"), viewAll);
        assertTrue(SignedInAdmin.drawn(SignedInAdmin.shown((TextView) start.shown(lunch, "Team lunch on Thursday"))).startsWith("Team lunch"));
        assertTrue(SignedInAdmin.drawn(SignedInAdmin.shown((TextView) start.shown(board, "Cannot open the budget report"))).startsWith("Cannot open"));

        tap(viewAll);
        CardSearchResultsActivity results = Robolectric.buildActivity(CardSearchResultsActivity.class, start.nextStarted()).setup().get();
        SignedInAdmin.readInOrder(SignedInAdmin.shown(shown(results, "Lunch mails")),
                SignedInAdmin.shown(shown(results, "Team lunch on Thursday")));
        assertFalse(results.findViewById(R.id.message_layout).isShown());
    }

    /** A dashboard's name, tapped in its bar, opens the sheet of dashboards to choose from; the one chosen shows. */
    @Test
    public void aDashboardsNameOpensTheDashboardsToChooseFrom() throws Exception {
        DashboardHostActivity dashboards = open("dashboards");
        tap(shown(dashboards, "My work"));
        View board = dashboards.findViewById(R.id.dashboard_container);
        tap(SignedInAdmin.shown(start.shown(board, "My work")));
        View sheet = start.await(() -> {
            DashboardsSelectionDialog dialog = AppsSideJobs.shown(dashboards, DashboardsSelectionDialog.class);
            return dialog == null ? null : dialog.getView();
        });
        View choice = SignedInAdmin.shown(start.shown(sheet, "My work"));
        SignedInAdmin.shown(start.shown(sheet, "Cancel"));
        SignedInAdmin.readInOrder(SignedInAdmin.shown(start.shown(sheet, "Dashboards")), choice);
        tap(choice);
        start.await(() -> sheet.isShown() ? null : Boolean.TRUE);
        start.shown(board, "Team lunch on Thursday");
    }

    @Test
    public void withoutAPageNamedTheScreenSaysSomethingWentWrong() throws Exception {
        start.signInToHome();
        DashboardHostActivity host = Robolectric.buildActivity(DashboardHostActivity.class, new Intent(start.app, DashboardHostActivity.class)).setup().get();
        assertEquals(View.VISIBLE, host.findViewById(R.id.message_layout).getVisibility());
        shown(host, start.app.getString(R.string.searchsdk_error_sorry_something_went_wrong));
    }
}
