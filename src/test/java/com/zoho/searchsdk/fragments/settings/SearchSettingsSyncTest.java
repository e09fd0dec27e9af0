package com.zoho.searchsdk.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zia.search.autosuggest.data.ZiaAutoSuggestDB;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import searchserver.SearchServer;

/**
 * The two syncs of the search settings, opened from a search's results: the widget data worker stores the user's
 * services through the SDK's content provider; the contacts worker stores the top contacts for the assistant.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsSyncTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** Home's search, a query, then the results' settings icon (the first search's own sync is left unrun). */
    private SearchSettings openSearchSettings() throws Exception {
        start.signInToHome().findViewById(R.id.navigation_zia_search_layout).performClick();
        SuggestionActivity bar = Robolectric.buildActivity(SuggestionActivity.class, start.nextStarted()).setup().get();
        TextView box = bar.findViewById(R.id.edit_query_box);
        box.setText("budget");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return settingsOf(Robolectric.buildActivity(SearchActivity.class, start.nextStarted()).setup().get());
    }

    /** The results' settings icon. */
    private SearchSettings settingsOf(SearchActivity results) throws Exception {
        results.findViewById(R.id.settings_icon).performClick();
        Intent open = start.nextStarted();
        assertEquals(SearchSettings.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SearchSettings.class, open).setup().get();
    }

    /** Taps the sync row and the Sync button of the dialog it opens. */
    private void sync(SearchSettings settings, int row) throws InterruptedException {
        settings.findViewById(row).performClick();
        AlertDialog confirm = start.await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private TreeSet<String> storedServices() {
        TreeSet<String> services = new TreeSet<>();
        try (Cursor rows = start.app.getContentResolver().query(ZOSDBContract.UserAppsTable.CONTENT_URI, null,
                "account_zuid = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid()}, null)) {
            while (rows != null && rows.moveToNext()) {
                services.add(rows.getString(rows.getColumnIndexOrThrow("service_name")));
            }
        }
        return services;
    }

    @Test
    public void syncDataStoresTheUsersServicesThroughTheContentProvider() throws Exception {
        SearchSettings settings = openSearchSettings();
        TextView time = settings.findViewById(R.id.sync_data_time);
        assertEquals(View.GONE, time.getVisibility());

        sync(settings, R.id.sync_layout);
        // The worker's success sets the time of the sync (the row shows it when the screen next resumes).
        String lastSync = start.app.getString(R.string.searchsdk_search_settings_last_sync_time);
        start.await(() -> time.getText().toString().startsWith(lastSync) ? Boolean.TRUE : null);
        assertEquals("[crm, mails, notebook, personalContacts, support, workdrive]", storedServices().toString());
    }

    /** The first sync of the data shows its time on the row at once, not only when the screen next resumes. */
    @Test
    public void theFirstDataSyncShowsItsTimeAtOnce() throws Exception {
        SearchSettings settings = openSearchSettings();
        TextView time = settings.findViewById(R.id.sync_data_time);
        sync(settings, R.id.sync_layout);
        String lastSync = start.app.getString(R.string.searchsdk_search_settings_last_sync_time);
        start.await(() -> time.getText().toString().startsWith(lastSync) ? Boolean.TRUE : null);
        assertEquals(View.VISIBLE, time.getVisibility());
    }

    /** Services (its list refreshed from the settings service), then Notebook's row: its settings. */
    private void openNotebook(SearchSettings settings) throws Exception {
        SwipeRefreshLayout refresh = start.await(() -> settings.findViewById(R.id.swipeRefreshLayout));
        start.await(() -> refresh.isRefreshing() ? null : Boolean.TRUE);
        SignedInAdmin.tap((View) start.shown(settings.findViewById(R.id.app_recycler_view), "Notebook").getParent());
    }

    /** Services, Notebook's row, its switch set so and Apply. */
    private void turnNotebook(SearchSettings settings, boolean on) throws Exception {
        openNotebook(settings);
        ZOSSwitch enable = start.await(() -> settings.findViewById(R.id.enable_switch));
        assertEquals(!on, SignedInAdmin.shown(enable).isChecked());
        SignedInAdmin.tap(enable);
        shadowOf(settings).clickMenuItem(R.id.apply);
        start.await(() -> ZohoOneSearchSDK.getEnabledServiceList().contains("notebook") == on ? Boolean.TRUE : null);
        settings.getOnBackPressedDispatcher().onBackPressed();
    }

    /** The results' tabs, once back from the settings, are those expected. */
    private void assertTabsOnReturn(ActivityController<SearchActivity> results, String expected) throws Exception {
        results.pause().resume();
        TabLayout tabs = results.get().findViewById(R.id.tablayout);
        java.util.function.Supplier<String> names = () -> {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) shown.append(tabs.getTabAt(i).getText()).append(' ');
            return shown.toString().trim();
        };
        try {
            start.await(() -> expected.equals(names.get()) ? Boolean.TRUE : null);
        } catch (AssertionError notThere) {
            assertEquals(expected, names.get());
        }
    }

    /** Services lists the services; one turned off there leaves the results' tabs, and, still off when Services is opened again, is turned on. */
    @Test
    public void aServiceTurnedOffAndOnAgainInServicesIsKeptAndTheTabsFollow() throws Exception {
        ActivityController<SearchActivity> results = start.searchScreen("budget");
        SearchSettings settings = settingsOf(results.get());
        settings.findViewById(R.id.app_settings).performClick();
        turnNotebook(settings, false);
        assertTabsOnReturn(results, "All Contacts Mail CRM Desk WorkDrive");

        turnNotebook(settings, true);
        assertTabsOnReturn(results, "All Contacts Mail CRM Desk WorkDrive Notebook");
    }

    /** A service's sort, its radio button tapped by its word and applied, is kept: its settings show it when opened again. */
    @Test
    public void aSortChosenInAServicesSettingsIsKept() throws Exception {
        SearchSettings settings = settingsOf(start.search("budget"));
        settings.findViewById(R.id.app_settings).performClick();
        openNotebook(settings);
        SignedInAdmin.tap(start.await(() -> settings.findViewById(R.id.time)));
        shadowOf(settings).clickMenuItem(R.id.apply);
        start.shown(settings.getWindow().getDecorView(), start.app.getString(R.string.searchsdk_settings_update_success_message));
        settings.getOnBackPressedDispatcher().onBackPressed();

        openNotebook(settings);
        RadioButton time = start.await(() -> settings.findViewById(R.id.time));
        assertTrue(SignedInAdmin.shown(time).isChecked());
    }

    /** Back from a service's settings, Services shows its rows again at once: one tapped before the list refreshes opens its settings. */
    @Test
    public void aServiceTappedBeforeTheListRefreshesOpensItsSettings() throws Exception {
        SearchSettings settings = settingsOf(start.search("budget"));
        settings.findViewById(R.id.app_settings).performClick();
        openNotebook(settings);
        start.await(() -> settings.findViewById(R.id.enable_switch));
        // The list's refresh does not come (the search service stops answering).
        SearchServer.stop();
        settings.getOnBackPressedDispatcher().onBackPressed();

        SignedInAdmin.tap((View) start.shown(settings.findViewById(R.id.app_recycler_view), "Notebook").getParent());
        ZOSSwitch enable = start.await(() -> settings.findViewById(R.id.enable_switch));
        assertEquals("Notebook", SignedInAdmin.shown(enable).getText().toString());
    }

    /** The saved searches opened from the results (as their "Show List" does), the screen turned: Back shows the settings list, and Back again leaves. */
    @Test
    public void savedSearchesTurnedGoBackToTheSettingsListOnce() throws Exception {
        ZohoOneSearchSDK.openSavedSearchActivity(start.search("budget"));
        Intent open = start.nextStarted();
        assertEquals(SearchSettings.class.getName(), open.getComponent().getClassName());
        ActivityController<SearchSettings> settings = Robolectric.buildActivity(SearchSettings.class, open).setup();
        assertTrue(settings.get().getSupportFragmentManager().findFragmentById(R.id.search_settings_container) instanceof SavedSearchFragment);

        // Turned: the screen's state is saved and a new one is made from it.
        Bundle saved = new Bundle();
        settings.pause().stop().saveInstanceState(saved).destroy();
        SearchSettings turned = Robolectric.buildActivity(SearchSettings.class, open).setup(saved).get();
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.search_settings_container) instanceof SavedSearchFragment);
        turned.onBackPressed();
        start.await(() -> turned.getSupportFragmentManager().findFragmentById(R.id.search_settings_container) instanceof SettingsFragment ? Boolean.TRUE : null);
        turned.onBackPressed();
        assertTrue(turned.isFinishing());
    }

    /** The stored contacts, read off the main thread as Room requires. */
    private static List<Contact> storedContacts() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> ZiaAutoSuggestDB.getInstance().contactDAO().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void syncContactsStoresTheTopContacts() throws Exception {
        SearchSettings settings = openSearchSettings();
        sync(settings, R.id.sync_contacts_layout);

        List<Contact> contacts = start.await(() -> storedContacts().isEmpty() ? null : storedContacts());
        TreeSet<String> names = new TreeSet<>();
        for (Contact contact : contacts) names.add(contact.getName());
        assertEquals("[Priya Raman, Tom Becker]", names.toString());
        TextView time = settings.findViewById(R.id.sync_contacts_time);
        start.await(() -> time.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
    }

    /** A connector's settings left before its accounts come: their late answer leaves the settings as they are. */
    @Test
    public void aConnectorsSettingsLeftBeforeItsAccountsComeStayLeft() throws Exception {
        SearchSettings settings = settingsOf(start.search("budget"));
        java.lang.reflect.Field queue = network.VolleyManager.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        ((com.android.volley.RequestQueue) queue.get(network.VolleyManager.getInstance())).addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("exconnector")) answered.set(true);
        });
        com.zoho.search.android.client.model.widgetdata.ServiceInfo dropbox = new com.zoho.search.android.client.model.widgetdata.ServiceInfo("dropbox");
        dropbox.setAllPortalList(new java.util.ArrayList<>());
        Bundle args = new Bundle();
        args.putString("service_name", "dropbox");
        args.putStringArrayList("PortalList", new java.util.ArrayList<>());
        args.putParcelable("service_info", dropbox);
        ExternalConnectorsSettingsFragment connector = new ExternalConnectorsSettingsFragment();
        connector.setArguments(args);
        settings.getSupportFragmentManager().beginTransaction().replace(R.id.search_settings_container, connector).addToBackStack(null).commit();
        settings.getSupportFragmentManager().executePendingTransactions();
        settings.getSupportFragmentManager().popBackStackImmediate();
        start.await(() -> answered.get() ? Boolean.TRUE : null);
        assertTrue(!connector.isAdded() && !settings.isFinishing());
    }
}
