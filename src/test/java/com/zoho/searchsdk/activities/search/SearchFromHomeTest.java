package com.zoho.searchsdk.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.searchsdk.zia.ZiaStart.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SearchHistoryFragment;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.view.filter.MailFilterDialog;
import com.zoho.searchsdk.viewmodel.callout.ContactsCalloutViewModel;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.ZiaSearchActivity;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

import app.search.parse.CalloutParser;
import searchserver.SearchServer;

/** Search as the program opens it: from home (or the voice search entry) to the results screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchFromHomeTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
        // These screens are read right after idle(), as written for frames that come at once.
        ShadowChoreographer.setPaused(false);
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** Opens the results of the query typed into the search bar. */
    private SearchActivity searchFor(SuggestionActivity bar, String query) throws InterruptedException {
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = start.nextStarted();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, results).setup().get();
    }

    /** Home's search results for the query, once their tabs show the services that the first search's sync found. */
    private SearchActivity searchFromHome(String query) throws Exception {
        SearchActivity results = start.search(query);
        TabLayout tabs = results.findViewById(R.id.tablayout);
        start.await(() -> tabs.getTabCount() > 1 ? tabs : null);
        return results;
    }

    /** A tab's result list (null before its page shows). */
    private RecyclerView listOf(SearchActivity results, String service) {
        ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) ((ViewPager) results.findViewById(R.id.viewpager)).getAdapter();
        int position = pages.getPosition(service);
        View page = pages.getFragment(position) == null ? null : pages.getFragment(position).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    /** How many results a tab's list shows (-1 before its page has a list). */
    private int countOf(SearchActivity results, String service) {
        RecyclerView list = listOf(results, service);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The number of results a tab shows once they arrived. */
    private int resultsOf(SearchActivity results, String service) throws InterruptedException {
        return start.await(() -> countOf(results, service) > 0 ? countOf(results, service) : null);
    }

    /** Turns to the service's page, which the tabs then select (a smooth scroll, as a tab's tap starts, moves only as the screen draws). */
    private void selectTab(SearchActivity results, String service) {
        ViewPager pager = results.findViewById(R.id.viewpager);
        pager.setCurrentItem(((ServiceViewPagerAdapter) pager.getAdapter()).getPosition(service), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Read with the device's text measure (native graphics), as the PNGs show the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchFromHomeShowsTheResultsOfEachServiceInItsTab() throws Exception {
        SearchActivity results = searchFromHome("budget");
        ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) ((ViewPager) results.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("all", pages.getPageService(0));
        assertTrue(pages.getPosition("mails") > 0);
        // Each tab's label reads whole, though the seven tabs together are wider than the phone.
        assertEquals(java.util.List.of("ALL", "CONTACTS", "MAIL", "CRM", "DESK", "WORKDRIVE", "NOTEBOOK"), SignedInAdmin.tabLabels(results.findViewById(R.id.tablayout)));

        // The All tab, which opens first, shows a card for each service with results: its name, its rows read in order, View all.
        assertTrue(resultsOf(results, "all") > 0);
        RecyclerView all = listOf(results, "all");
        // It opens at its top: Mail's card first on the screen.
        assertEquals("Mail", SignedInAdmin.awaitFrames(() -> SignedInAdmin.read(all).isEmpty() ? null : SignedInAdmin.read(all).get(0)));
        SignedInAdmin.reads(SignedInAdmin.row(all, () -> 0), "Mail", "Budget approved", "Finance Desk", "Finance",
                "Quarterly budget review", "Priya Raman", "Inbox", "View all");
        SignedInAdmin.reads(SignedInAdmin.row(all, () -> 1), "Desk", "Cannot open the budget report", "Ana Silva", "View all");
        SignedInAdmin.reads(SignedInAdmin.row(all, () -> 2), "WorkDrive", "Budget 2025.xlsx", "Priya Raman", "View all");
        SignedInAdmin.reads(SignedInAdmin.row(all, () -> 3), "Notebook", "Budget ideas", "Meeting notes", "View all");
        // The mail tab lists the two budget mails, both on the screen, each read subject, sender, folder.
        selectTab(results, "mails");
        assertEquals(2, resultsOf(results, "mails"));
        SignedInAdmin.reads(listOf(results, "mails"), "Budget approved", "Finance Desk", "Finance", "Quarterly budget review", "Priya Raman", "Inbox");
        // Held, the row opens its sheet: the mail's subject above its actions.
        SignedInAdmin.row(listOf(results, "mails"), () -> 0).performLongClick();
        DialogFragment sheet = start.await(() -> {
            DialogFragment shown = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("action_Dialog");
            return shown != null && shown.getDialog() != null ? shown : null;
        });
        SignedInAdmin.reads(sheet.getDialog().getWindow().getDecorView(), "Budget approved", "Reply", "Reply all", "Forward");
        sheet.dismiss();
        // The WorkDrive tab lists the budget file, searched in the account the sync stored.
        selectTab(results, "workdrive");
        start.await(() -> {
            ArrayList<View> found = new ArrayList<>();
            if (listOf(results, "workdrive") != null) listOf(results, "workdrive").findViewsWithText(found, "Budget 2025.xlsx", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found;
        });
        // Above it, the page's line reads the account searched, then the sort.
        SignedInAdmin.reads(results.findViewById(R.id.viewpager), "2001", "Time", "Budget 2025.xlsx", "Priya Raman");
    }

    /** A contact tapped in the Contacts tab opens its preview: the name, then the e-mail and phone. */
    @Test
    public void aContactTappedInTheContactsTabOpensItsPreview() throws Exception {
        SearchActivity results = searchFromHome("priya");
        selectTab(results, "personalContacts");
        assertEquals(1, resultsOf(results, "personalContacts"));
        SignedInAdmin.tap(SignedInAdmin.row(listOf(results, "personalContacts"), () -> 0));
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        SignedInAdmin.reads(preview.findViewById(R.id.callout_container), "Priya Raman", "priya@example.com", "+1 555 0100");
    }

    /** A contact's callout held (as a dashboard's preview card is) lists its actions; Search opens the search of the items about that contact. */
    @Test
    public void aContactsCalloutActionSearchOpensTheContactsSearch() throws Exception {
        SearchActivity results = searchFromHome("priya");
        AbstractCalloutResult callout = new CalloutParser(new JSONObject(SearchServer.index().get("personalContacts", "c-1").toString())).parseCallout("personalContacts");
        callout.setServiceName("personalContacts");
        BaseSearchResultFragment.LongClickResult held = new ViewModelProvider(results).get(BaseSearchResultFragment.LongClickResult.class);
        ContactsCalloutViewModel contact = (ContactsCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(callout, "personalContacts");
        held.setCalloutViewModel(contact);
        held.setView(results.findViewById(R.id.viewpager));
        ZOSBaseBottomDialog sheet = new ZOSBaseBottomDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("dialog_name", 1);
        sheet.setArguments(arguments);
        sheet.show(results.getSupportFragmentManager(), "action_Dialog");
        tap(start.shown(start.await(() -> sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView()), "Search"));
        Intent search = start.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(contact.getZuid(), ((SearchQueryObject) search.getParcelableExtra("query_object")).getMentionedUserZuid());
    }

    @Test
    public void theMailFilterAppliedNarrowsTheMailTab() throws Exception {
        SearchActivity results = searchFromHome("budget");
        selectTab(results, "mails");
        assertEquals(2, resultsOf(results, "mails"));

        results.findViewById(R.id.filter_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("filter dialog");
        assertTrue(filter instanceof MailFilterDialog);
        ArrayList<View> found = new ArrayList<>();
        filter.getDialog().getWindow().getDecorView().findViewsWithText(found,
                start.app.getString(R.string.searchsdk_filter_mail_with_attach), View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) found.get(0)).performClick();
        filter.getDialog().findViewById(R.id.apply_button).performClick();

        // Only the budget mail with an attachment is left.
        start.await(() -> resultsOf1(results) == 1 ? Boolean.TRUE : null);
    }

    private int resultsOf1(SearchActivity results) {
        try {
            return resultsOf(results, "mails");
        } catch (InterruptedException e) {
            return -1;
        }
    }

    @Test
    public void theHistoryReopensASearchAndTheDefaultServiceOpensItsTab() throws Exception {
        SearchActivity first = searchFromHome("budget");
        // A new search from the results screen.
        first.findViewById(R.id.new_search_icon).performClick();
        Intent bar = start.nextStarted();
        SearchActivity results = searchFor(Robolectric.buildActivity(SuggestionActivity.class, bar).setup().get(), "lunch");
        results.findViewById(R.id.settings_icon).performClick();
        Intent open = start.nextStarted();
        assertEquals(SearchSettings.class.getName(), open.getComponent().getClassName());
        SearchSettings settings = Robolectric.buildActivity(SearchSettings.class, open).setup().get();

        // Search history: the query searched is listed, and tapping it searches it again.
        settings.findViewById(R.id.search_history_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = start.await(() -> {
            RecyclerView list = settings.findViewById(R.id.search_history_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        RecyclerView.ViewHolder row = start.await(() -> history.findViewHolderForAdapterPosition(0));
        assertEquals("lunch", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        row.itemView.performClick();
        Intent again = start.nextStarted();
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("lunch", ((SearchQueryObject) again.getParcelableExtra("query_object")).getQuery());

        // Search settings: mail as the default service opens the next search on the mail tab.
        settings.getSupportFragmentManager().popBackStackImmediate();
        settings.findViewById(R.id.service_selection_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(viewWithText(settings, ServiceNameConstants.serviceNameVsDisplayName.get("mails")));
        SearchActivity next = searchFor(Robolectric.buildActivity(SuggestionActivity.class, new Intent(start.app, SuggestionActivity.class)).setup().get(), "lunch");
        ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) ((ViewPager) next.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(pages.getPosition("mails"), ((ViewPager) next.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(1, resultsOf(next, "mails"));
    }

    /** The history's own search, given a query with an inch mark (12" screen), shows that nothing matches. */
    @Test
    public void theHistorySearchTakesAQueryWithAQuoteMark() throws Exception {
        SearchActivity results = searchFromHome("budget");
        results.findViewById(R.id.settings_icon).performClick();
        SearchSettings settings = Robolectric.buildActivity(SearchSettings.class, start.nextStarted()).setup().get();
        settings.findViewById(R.id.search_history_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchHistoryFragment page = start.await(() -> settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchHistoryFragment && f.getView() != null).map(f -> (SearchHistoryFragment) f).findFirst().orElse(null));
        // On a phone the page's Search sits in the settings screen's own bar.
        Toolbar bar = settings.findViewById(R.id.toolbar);
        MenuItem item = start.await(() -> bar.getMenu().findItem(R.id.search));
        item.expandActionView();
        SearchView box = (SearchView) item.getActionView();

        box.setQuery("12\" screen", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.empty_view).getVisibility());
    }

    /** The first view on the screen showing the text, once it shows. */
    private View viewWithText(android.app.Activity activity, String text) throws InterruptedException {
        return start.shown(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void aSearchSavedAsACardIsListedWithTheSavedSearchesAndReopensIt() throws Exception {
        SearchActivity results = searchFromHome("budget");
        selectTab(results, "mails");
        assertEquals(2, resultsOf(results, "mails"));
        View save = results.findViewById(R.id.save_search);
        assertTrue(save.isEnabled());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("save");
        ((TextView) dialog.getView().findViewById(R.id.name)).setText("Budget mails");
        ((TextView) dialog.getView().findViewById(R.id.description)).setText("Mails on the budget");
        dialog.getView().findViewById(R.id.save_button).performClick();

        // Saved: the message offers the list of saved searches, which holds the new card, its description below its name.
        viewWithText(results, "Show List").performClick();
        Intent open = start.nextStarted();
        assertEquals(SearchSettings.class.getName(), open.getComponent().getClassName());
        SearchSettings settings = Robolectric.buildActivity(SearchSettings.class, open).setup().get();
        View name = SignedInAdmin.shown(viewWithText(settings, "Budget mails"));
        View description = SignedInAdmin.shown(viewWithText(settings, "Mails on the budget"));
        int[] nameAt = new int[2], descriptionAt = new int[2];
        name.getLocationOnScreen(nameAt);
        description.getLocationOnScreen(descriptionAt);
        assertTrue(descriptionAt[1] >= nameAt[1] + name.getHeight());
        tap(name);
        Intent again = start.nextStarted();
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        SearchQueryObject query = again.getParcelableExtra("query_object");
        assertEquals("budget", query.getQuery());
        assertEquals("mails", query.getServiceSelected());
    }

    @Test
    public void voiceSearchTakesTheSpokenQueryToTheResults() throws Exception {
        start.signInToHome();
        // The device has a speech recogniser, and the user allows the microphone.
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        shadowOf(start.app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(start.app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(start.app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Robolectric.buildActivity(ZiaSearchActivity.class, new Intent(start.app, ZiaSearchActivity.class)).setup();
        Intent bar = start.nextStarted();
        assertEquals(SuggestionActivity.class.getName(), bar.getComponent().getClassName());
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class, bar).setup().get();
        suggestion.findViewById(R.id.mike_button).performClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.List.of("team lunch")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);

        Intent results = start.nextStarted();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, results).setup().get();
        assertEquals("team lunch", ((TextView) screen.findViewById(R.id.search_hint)).getText().toString());
    }
}
