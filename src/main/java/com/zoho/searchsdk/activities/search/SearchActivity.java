/*
 * Runs the search results screen. It reads a query object from its launching intent, shows the
 * query and any mentioned user in the toolbar, and builds a tabbed pager with one page per enabled
 * service whose fragments render the results. currentServiceName tracks the selected page. It
 * drives the filter icon, the filter dialog and card saving, and it is written into the query
 * before the suggestion screen opens or state is saved. Results and filters live in shared holder
 * singletons, which are reset when the query or the enabled service list changes and cleared on a
 * destroy that is not a configuration change. When the last widget sync time shows no sync, a
 * blocking progress dialog stays up until a broadcast reports the download done; the pager is then
 * built and the search runs.
 */
package com.zoho.searchsdk.activities.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.model.SavedSearch;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.cards.CardSaveDialog;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.fragments.callout.NoResultsFragment;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SingleModuleSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SinglePortalSearchResultFragment;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.listeners.FilterIndicationListener;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.ViewAllClickListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.filter.BaseFilterDialog;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;
import network.PlainOAuthRequestClient;
import network.VolleyManager;

import search.SearchClient;
import search.SearchRequest;

import app.widgetdata.SaveCardRequest;

/**
 * Implements the callback interfaces for clicks, page view-all and portal switches, filter
 * indication changes, filter dialog apply and card saving, so the overridden methods below are its
 * entry points for those events.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener, MultiPortalViewAllListener, FilterIndicationListener, ViewAllClickListener, SaveSearchIndicationListener, BaseFilterDialog.BaseFilterApplyListener, CardSaveDialog.SaveSearchListener {

    ImageView backIcon;
    ImageView selectedUserImageInActivity;
    ZOSTextView selectedUserNameInActivity;
    FrameLayout selectedUsersLayout;
    ZOSTextView queryTextView;
    ImageView selectedUserCloseButton;
    ImageButton searchIcon;
    LinearLayout messageLayout;
    LinearLayout layout_2;
    /**
     * Current query, replaced from new intents, reenter data or restored state; exposed publicly
     * and through getSearchQueryObject.
     */
    public SearchQueryObject queryObject;

    ZOSTextView messageText, retry;
    ZOSTextView messageInfo;
    ImageView messageImage;
    ImageButton filterIcon;
    ImageView backButton;
    ImageButton saveSearch;
    LinearLayout progressBarLayout;

    SearchRequest searchRequestParams;

    SearchResultsHolder searchResultsHolder;

    /**
     * Service key of the selected page, or "all". It falls back to the default-service preference
     * and is forced to "all" whenever the enabled service list lacks it.
     */
    String currentServiceName;
    FragmentManager fm;
    CoordinatorLayout resultsLayout;
    PlainOAuthRequestClient httpRequestHandler;
    /**
     * serviceListCreate is captured at creation (and again by GetWidgetDataSyncTime),
     * serviceListResume at each resume; UpdateTabLayout rebuilds the pager when the two differ.
     */
    List<String> serviceListCreate;
    List<String> serviceListResume;
    ZOSDialogBuilder builder;

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Set by setViewPager and cleared when the enabled services change, so the next searchNewQuery
     * builds a fresh adapter. It also decides whether loading and no-network states go to the
     * current fragment or to the activity's own layouts.
     */
    boolean isViewPagerSet;
    AppBarLayout appBarLayout;
    ImageButton settingsIcon;
    ImageView mikeIcon;
    ServiceViewPagerAdapter serviceViewPagerAdapter;
    ImageView loadingImage;

    Set<String> serviceSet;
    boolean isQueryChange;

    /**
     * Time of the last accepted filter icon click, 0 before the first; openFilterDialog uses it to
     * ignore quick repeats.
     */
    private long iconClickedTime;

    AbstractFilter abstractFilter;
    Dialog filterDialog;
    /**
     * If showing when state is saved, its flag makes the recreated activity prompt for speech
     * input again; on destroy it is dismissed and the recognizer stopped.
     */
    Dialog voiceSearchDialog;
    Toolbar toolbar;

    private static final String LOG_TAG = SearchActivity.class.getName();
    ZOSPrefManager prefManager;
    /**
     * Set only when GetWidgetDataSyncTime found no previous sync; the receiver builds the pager
     * and searches only while this is non-null.
     */
    ProgressDialog pd = null;

    /**
     * Built at the end of onCreate and registered in onResume, which always runs after onCreate.
     */
    IntentFilter intentFilter;

    /**
     * Whether handleIntent resets cached results. Saved state stores false, so a recreated
     * activity keeps its results; onNewIntent sets it back to true for each new query.
     */
    boolean clearSearchResults = true;

    SpeechRecognizer recognizer;

    /**
     * Attached in setViewPager. It keeps the app bar expanded while swiping and keeps
     * currentServiceName and the filter icon in step with the selected page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {


        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Every scroll state change re-expands the app bar, so the tabs stay visible while
            // moving between pages.
            expandTabLayout();
        }

        @Override
        public void onPageSelected(int position) {
            if (ZohoOneSearchSDK.isTab()) {
                // In isTab() mode the detail_pane container is reset to an empty results fragment,
                // so no item from the previous service stays open.
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new NoResultsFragment()).commitAllowingStateLoss();
            }
            // The page's service comes from the adapter: a pager given a new adapter selects a
            // page before its next layout makes the page's fragment.
            currentServiceName = serviceViewPagerAdapter.getPageService(position);
            // A null service from the adapter leaves the filter icon as it was.
            if (currentServiceName != null) {
                showFilterAccordingToService(currentServiceName);
            }
        }
    };

    /**
     * Registered only between onResume and onPause with RECEIVER_NOT_EXPORTED, so only broadcasts
     * from this app, arriving while the screen is in front, reach it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("widget_data_download_completed")) {
                    // pd is non-null only when this activity started the first download; otherwise
                    // the broadcast just clears the in-progress flag below.
                    if (pd != null) {
                        pd.dismiss();
                        // The pager is built only now. A search then runs when there is a query
                        // text or mentioned user and a connection; an empty query gets a snackbar.
                        setViewPager();
                        if (!isEmptySearch()) {
                            if (checkInternetConnection()) {
                                searchNewQuery();
                            }
                        } else {
                            showSnackBarWithMessage(R.string.searchsdk_suggestions_error_empty_search);
                        }
                    }
                    // Runs for every completion broadcast, whether or not this activity showed the
                    // progress dialog.
                    prefManager.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks up the app color
        // theme.
        setTheme(ColorUtil.getAppThemeColor());
        setContentView(R.layout.searchsdk_activity_search);
        // initView must precede setListeners and the mic setup below, and initValues must precede
        // handleIntent, which needs prefManager and searchResultsHolder.
        initView();
        initValues();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }
        setListeners();
        // Unless screen capture is enabled for the SDK, FLAG_SECURE blocks screenshots and screen
        // recording of the results.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Night mode bits from the current configuration, used only to tint the mic background
        // below.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;


        serviceListCreate = ZohoOneSearchSDK.getEnabledServiceList();


        // Voice search is switched on or off by a boolean resource, not at runtime.
        if (ZohoOneSearchSDK.getApplicationContext().getResources().getBoolean(R.bool.searchsdk_is_voice_search_enabled)) {
            mikeIcon.setVisibility(View.VISIBLE);
            mikeIcon.setColorFilter(getResources().getColor(ColorUtil.getAppColor()));
            // In night mode the mic background uses the result background color; otherwise it uses
            // a saturated form of the app color.
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                mikeIcon.getBackground().setColorFilter(getResources().getColor(R.color.searchsdk_result_background_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            } else {
                mikeIcon.getBackground().setColorFilter(ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor())), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            mikeIcon.setVisibility(View.GONE);
        }

        // Runs asynchronously; a stored sync time of -1 opens the blocking download dialog.
        new GetWidgetDataSyncTime().execute();

        // After recreation, restore the result-clearing flag and reopen the speech prompt if it
        // was showing when state was saved.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("clear_results")) {
                clearSearchResults = savedInstanceState.getBoolean("clear_results");
            }
            if (savedInstanceState.containsKey("voicesearch_dialog")) {
                if (savedInstanceState.getBoolean("voicesearch_dialog")) {
                    SuggestionActivity.promptSpeechInput(this, this, queryTextView);
                }
            }
        }

        // Only a fresh start handles the launch intent; a recreated instance rebuilds its query
        // and pager in onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction("widget_data_download_completed");
    }

    @Override
    public void onFragmentChange(Fragment fragment) {
        if (fragment != null) {
            if (fragment instanceof SinglePortalSearchResultFragment||fragment instanceof SingleModuleSearchResultFragment) {
                saveSearch.setEnabled(true);
                saveSearch.setClickable(true);
                saveSearch.setImageAlpha(255);
            } else {
                saveSearch.setEnabled(false);
                saveSearch.setClickable(false);
                saveSearch.setImageAlpha(75);
            }
        }
    }

    /**
     * Records a query in the search history table off the main thread; one instance is created per
     * handled intent.
     */
    class AsyncInsertHistory extends AsyncTask<String, String, String> {
        SearchQueryObject queryobjectForhistory;

        protected AsyncInsertHistory(SearchQueryObject queryObject) {
            this.queryobjectForhistory = queryObject;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... aurl) {

            try {
                // Null or empty query text is not recorded, even when a user is mentioned.
                if (queryobjectForhistory.getQuery() != null && queryobjectForhistory.getQuery().length() > 0) {
                    // Trims and collapses whitespace, so "  mail   from  bob " is stored as "mail
                    // from bob".
                    String query = queryobjectForhistory.getQuery().trim().replaceAll("\\s+", " ");

                    String accountZuid = ZohoOneSearchSDK.getCurrentUserZuid();
                    ContentValues values = new ContentValues();
                    values.put("search_query", query);
                    // Mention columns are filled only when the mentioned mail ID is valid; name,
                    // zuid and image URL are then stored with it.
                    if (DataUtil.isValid(queryobjectForhistory.getMentionedUserMailID())) {
                        values.put("mention_user_name", queryobjectForhistory.getMentionedUserName());
                        values.put("mention_user_mail_id", queryobjectForhistory.getMentionedUserMailID());
                        values.put("mention_zuid", queryobjectForhistory.getMentionedUserZuid());
                        values.put("mention_user_img_url", queryobjectForhistory.getMentionedUserImageURL());

                    }
                    values.put("account_zuid", accountZuid);
                    values.put("timestamp", System.currentTimeMillis());
                    getContentResolver().insert(ZOSDBContract.SearchHistoryTable.CONTENT_URI, values);

                }

            } catch (Exception e) {
                ZOSLogger.e(LOG_TAG, "Error while inserting recent search into DB" + e);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {


        }
    }

    /**
     * Must run before handleIntent and onResume, which read prefManager, searchResultsHolder and
     * queryObject.
     */
    private void initValues() {

        fm = getSupportFragmentManager();
        httpRequestHandler = new PlainOAuthRequestClient();
        queryObject = new SearchQueryObject();
        searchResultsHolder = SearchResultsHolder.getInstance();
        prefManager = new ZOSPrefManager(getApplicationContext());
    }

    /**
     * Binds every view once and hides the mentioned-user chip until setQueryLayout decides whether
     * to show it.
     */
    private void initView() {
        queryTextView = (ZOSTextView) findViewById(R.id.search_hint);
        selectedUserImageInActivity = (ImageView) findViewById(R.id.selected_user);
        selectedUserNameInActivity = (ZOSTextView) findViewById(R.id.contact_name);
        selectedUsersLayout = (FrameLayout) findViewById(R.id.contacts_layout);
        selectedUserCloseButton = (ImageView) findViewById(R.id.selected_user_close_button);
        selectedUsersLayout.setVisibility(View.GONE);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        filterIcon = (ImageButton) findViewById(R.id.filter_icon);
        saveSearch = (ImageButton) findViewById(R.id.save_search);
        searchIcon = (ImageButton) findViewById(R.id.new_search_icon);
        settingsIcon = (ImageButton) findViewById(R.id.settings_icon);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        messageLayout = (LinearLayout) findViewById(R.id.message_layout);
        layout_2 = (LinearLayout) findViewById(R.id.layout);
        messageText = (ZOSTextView) findViewById(R.id.message);
        messageInfo = (ZOSTextView) findViewById(R.id.message_info);
        messageImage = (ImageView) findViewById(R.id.image);
        retry = (ZOSTextView) findViewById(R.id.retry);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        backButton = (ImageView) findViewById(R.id.back_button);
        resultsLayout = (CoordinatorLayout) findViewById(R.id.result_fragment_layout);
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        mikeIcon = (ImageView) findViewById(R.id.mike_button);
    }


    /**
     * Ignores intents without query_object. Otherwise it replaces the query, resets cached results
     * when clearSearchResults is set, records history, picks the service, and moves the pager and
     * tab to it, building the pager on first use.
     */
    public void handleIntent(final Intent intent) {

        final long t1, t2;
        t1 = System.currentTimeMillis();
        if (intent.hasExtra("query_object")) {
            queryObject = intent.getParcelableExtra("query_object");
            searchResultsHolder = SearchResultsHolder.getInstance();
            if (clearSearchResults) {
                searchResultsHolder.resetSearchResultsOnQueryChange();
            }
            searchResultsHolder.setSearchQueryObject(queryObject);

            // History is written asynchronously and does not hold up the screen update below.
            AsyncInsertHistory insert = new AsyncInsertHistory(queryObject);
            insert.execute();
            // The service comes from the query if set, else from the default-service preference.
            if(queryObject.getServiceSelected()!=null){
                currentServiceName= queryObject.getServiceSelected();
            }
            else{
                currentServiceName = prefManager.getDefaultService();
            }

            // For example, a query naming a service that has since been disabled falls back to the
            // all tab.
            if (!ZohoOneSearchSDK.getEnabledServiceList().contains(currentServiceName)) {
                currentServiceName = "all";
            }
            // Selecting "all" drops every per-service filter held in the shared filter holder.
            if (currentServiceName.equals("all")) {
                SearchFiltersHolder.getInstance().clear();
            }
            setQueryLayout();
            if (!isViewPagerSet) {
                setViewPager();
            }
            // Pages are refreshed before the position of currentServiceName is looked up in the
            // adapter.
            serviceViewPagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(serviceViewPagerAdapter.getPosition(currentServiceName));
            // The tab is selected as well as the page, so the tab indicator matches the chosen
            // service.
            TabLayout.Tab tab = tabLayout.getTabAt(viewPager.getCurrentItem());
            if (tab != null) {
                tab.select();
            }
            expandTabLayout();
            appBarLayout.setElevation(4.0F);
        }
        t2 = System.currentTimeMillis();
    }

    /**
     * Returns false when a saved search already has the name, ignoring case, so "Leads" clashes
     * with "leads". It returns true otherwise, including when nothing is saved.
     */
    private boolean checkSavedSearchName(String name) {
        for (SavedSearchObject savedSearch : DBQueryUtil.getSavedSearch()) {
            if (savedSearch.getName().equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the query text is null or empty and there is no valid mentioned mail ID; a
     * mention alone counts as a search.
     */
    private Boolean isEmptySearch() {
        return (queryObject.getQuery() == null || queryObject.getQuery().length() <= 0)
                && !DataUtil.isValid(queryObject.getMentionedUserMailID());
    }

    /**
     * Writes the selected service, or the default one, into the given object, which is the
     * activity's own queryObject when called from a query click. It then passes the object in a
     * bundle and uses a shared-element transition on the search bar view named search_bar.
     */
    @SuppressLint("RestrictedApi")
    /**
     * Method to open Search Bar activity
     */
    public void loadSearchBarActivity(SearchQueryObject queryObject) {
        if(currentServiceName!=null) {
            queryObject.setServiceSelected(currentServiceName);
        }
        else {
            queryObject.setServiceSelected(prefManager.getDefaultService());
        }
        Intent intent = new Intent(this, SuggestionActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("query_object", queryObject);
        intent.putExtra("bundle", b);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, findViewById(R.id.searchBar), "search_bar").toBundle());
    }

    /**
     * All clickable views route to onClick, which dispatches by view ID.
     */
    private void setListeners() {
        queryTextView.setOnClickListener(this);
        retry.setOnClickListener(this);
        selectedUserImageInActivity.setOnClickListener(this);
        selectedUserCloseButton.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        saveSearch.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        mikeIcon.setOnClickListener(this);
    }

    /**
     * The mentioned-user chip has three states: full with name and close button (this one), image
     * only, and hidden. Clicking the image or the close button switches between the first two.
     */
    public void showSelectedUserLayout() {
        selectedUsersLayout.setVisibility(View.VISIBLE);
        selectedUserNameInActivity.setVisibility(View.VISIBLE);
        selectedUserCloseButton.setVisibility(View.VISIBLE);
        selectedUserImageInActivity.setVisibility(View.VISIBLE);
    }

    public void showSelectedUserImage() {
        selectedUsersLayout.setVisibility(View.VISIBLE);
        selectedUserNameInActivity.setVisibility(View.GONE);
        selectedUserCloseButton.setVisibility(View.GONE);
        selectedUserImageInActivity.setVisibility(View.VISIBLE);
    }

    public void closeSelectedUserLayout() {
        selectedUsersLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the chip when the mentioned zuid is set and not "-1", or when a valid mail ID exists.
     * The image comes from the stored URL or, lacking one, from a contacts URL built from the
     * zuid.
     */
    private void setQueryLayout() {
        queryTextView.setText(queryObject.getQuery());
        if ((queryObject.getMentionedUserZuid() != null && !queryObject.getMentionedUserZuid().equals("-1")) || DataUtil.isValid(queryObject.getMentionedUserMailID())) {
            showSelectedUserImage();
            selectedUserNameInActivity.setText(queryObject.getMentionedUserName());
            if (DataUtil.isValid(queryObject.getMentionedUserImageURL())) {
                GlideImageLoader.loadCircularImage(queryObject.getMentionedUserImageURL(), selectedUserImageInActivity, SearchActivity.this);
            } else {
                GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(queryObject.getMentionedUserZuid()), selectedUserImageInActivity, SearchActivity.this);
            }
        } else {
            closeSelectedUserLayout();
        }
    }

    /**
     * Method is used to set view pager fragments
     */
    private void setViewPager() {
        // The flag is set first so showLoadingView and checkInternetConnection take the pager path
        // from now on. Each call installs a new adapter over any previous one.
        isViewPagerSet = true;
        tabLayout.setVisibility(View.VISIBLE);
        serviceViewPagerAdapter = new ServiceViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(serviceViewPagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        // With autoRefresh false, TabLayout does not watch the adapter for changes itself.
        tabLayout.setupWithViewPager(viewPager, false);
        tabLayout.setTabRippleColor(null);
        // The custom regular typeface is applied only when one is loaded.
        if (ZOSUtil.getRegulatFontTypeface() != null) {
            changeTabsFont(ZOSUtil.getRegulatFontTypeface());
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Sets the filter icon for the service selected before the pager existed.
        showFilterAccordingToService(currentServiceName);
    }

    /**
     * Walks the tab strip (the TabLayout's first child), then each tab view's children, and sets
     * the typeface on every TextView found.
     */
    private void changeTabsFont(Typeface typeface) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabCount = vg.getChildCount();
        for (int j = 0; j < tabCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Republishes this activity's query into the shared results holder each time the screen
        // returns to the front.
        searchResultsHolder.setSearchQueryObject(queryObject);
        // Re-reads the enabled services in the background and rebuilds or refreshes the pager.
        new UpdateTabLayout().execute();
        Glide.with(this).resumeRequests();
        // Re-checks enablement, because the service list may have changed while the screen was
        // paused.
        if (!ZohoOneSearchSDK.getEnabledServiceList().contains(currentServiceName)) {
            currentServiceName = "all";
        }
        if (currentServiceName != null) {
            showFilterAccordingToService(currentServiceName);
        }
        // Registration is paired with unregisterReceiver in onPause, so the receiver is never
        // registered twice.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
        Glide.with(this).pauseRequests();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * For a default filter it shows the plain icon, enabled and fully opaque; otherwise it shows
     * the applied icon and leaves enabled state and alpha unchanged.
     */
    public void checkAndChangeFilterIndication(String currentServiceName) {
        AbstractFilter filter = SearchFiltersHolder.getInstance().getFilter(currentServiceName);
        if (FilterUtil.isDefaultFilter(currentServiceName, filter)) {
            filterIcon.setImageResource(R.drawable.searchsdk_filter);
            filterIcon.setEnabled(true);
            filterIcon.setClickable(true);
            filterIcon.setImageAlpha(255);
        } else {
            filterIcon.setImageResource(R.drawable.searchsdk_filter_applied);
        }
    }

    @Override
    public void onChange(String serviceName) {
        checkAndChangeFilterIndication(serviceName);
    }

    /**
     * Reads the enabled services off the main thread, then reconciles the pager on the main
     * thread.
     */
    private class UpdateTabLayout extends AsyncTask<Void, Void, String> {


        @Override
        protected String doInBackground(Void... aurl) {
            serviceListResume = ZohoOneSearchSDK.getEnabledServiceList();
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            // Keeps the query's service in step with the selected tab before any rebuild.
            queryObject.setServiceSelected(currentServiceName);
            // The comparison is order-sensitive. For example, create saw [all, mail] and resume
            // sees [all, mail, docs], so cached results are reset and searchNewQuery builds a new
            // adapter and reselects the service.
            if (serviceListCreate != null && serviceListResume != null && !serviceListCreate.equals(serviceListResume)) {
                isViewPagerSet = false;
                SearchResultsHolder.getInstance().resetSearchResultsOnQueryChange();
                searchNewQuery();
                serviceListCreate = serviceListResume;
            } else {
                // Same services: the existing adapter only refreshes its pages.
                serviceViewPagerAdapter.notifyDataSetChanged();
            }
            // If no service is enabled, or only "all" is, this dialog cannot be dismissed. Its
            // only button leads to the app settings. While the first sync's progress shows, the
            // services are not known yet (its end sets the tabs).
            if ((pd == null || !pd.isShowing()) && (serviceListResume == null || serviceListResume.isEmpty() || (serviceListResume.size() == 1 && serviceListResume.contains("all")))) {
                new ZOSDialogBuilder(SearchActivity.this).setTitle(R.string.searchsdk_all_service_disabled_error_dialog_title)
                        .setMessage(R.string.searchsdk_all_service_disabled_error_dialog_msg)
                        .setCancelable(false)
                        .setPositiveButton(R.string.searchsdk_search_settings_app_settings_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog's only way forward is to change service settings in
                                // the app settings screen.
                                ZohoOneSearchSDK.openAppSettingsActivity(SearchActivity.this);
                            }
                        }).create().show();
            }
        }
    }

    /**
     * Called when returning from the suggestion screen through a transition. The extras class
     * loader is set before super and before reading the parcelable, so SearchQueryObject can be
     * unparceled. Only the toolbar display is updated here; no search runs.
     */
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        data.setExtrasClassLoader(SearchQueryObject.class.getClassLoader());
        super.onActivityReenter(requestCode, data);
        switch (requestCode) {
            case 111:
                if (data.hasExtra("query_object")) {
                    queryObject = data.getParcelableExtra("query_object");
                    setQueryLayout();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && data != null && resultCode == 111) {
            handleIntent(data);
        } else if (resultCode == 222) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.search_hint) {
            if (ZohoOneSearchSDK.isTab()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new NoResultsFragment()).commitAllowingStateLoss();
            }
            // The current query object is passed, so the suggestion screen starts from the query
            // shown here.
            loadSearchBarActivity(queryObject);
        } else if (v.getId() == R.id.selected_user_close_button || v.getId() == R.id.contact_name) {
            // Clicking the close button or the name shrinks the chip back to the image; the
            // mention stays in the query.
            showSelectedUserImage();
        } else if (v.getId() == R.id.selected_user) {
            showSelectedUserLayout();
        } else if (v.getId() == R.id.filter_icon) {
            openFilterDialog();
        } else if (v.getId() == R.id.save_search) {
            // This activity implements the dialog's SaveSearchListener; the save itself happens in
            // onSearchSaved.
            new CardSaveDialog().show(getSupportFragmentManager(),"save");
            EventTracker.saveSearchOption();
        } else if (v.getId() == R.id.new_search_icon) {
            if (ZohoOneSearchSDK.isTab()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new NoResultsFragment()).commitAllowingStateLoss();
            }
            // A fresh empty query is sent, and the query on this screen is left untouched.
            SearchQueryObject queryObject = new SearchQueryObject();
            queryObject.setQuery("");
            loadSearchBarActivity(queryObject);
            EventTracker.newSearchOption();
        } else if (v.getId() == R.id.settings_icon) {
            // isTab() picks the split-pane settings screen.
            startActivity((!ZohoOneSearchSDK.isTab() ? new Intent(SearchActivity.this, SearchSettings.class) : new Intent(SearchActivity.this, SearchSettingsWithSplit.class)));
            EventTracker.searchSettingOption();
        } else if (v.getId() == R.id.close) {
            filterDialog.dismiss();
        } else if (v.getId() == R.id.back_icon) {
            onBackPressed();
        } else if (v.getId() == R.id.back_button) {
            onBackPressed();
        } else if (v.getId() == R.id.mike_button) {
            // Request code 1 is matched in onRequestPermissionsResult, which starts speech input
            // once permission is granted.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);
            } else {
                SuggestionActivity.promptSpeechInput(this, this, queryTextView);
                EventTracker.voiceInput();
            }
        }
    }

    /**
     * Variant with no transition and no service update, used when a new intent asks for the
     * suggestion screen.
     */
    public void loadSearchBarActivity() {
        Intent intent = new Intent(this, SuggestionActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("query_object", queryObject);
        intent.putExtra("bundle", b);
        startActivity(intent);
    }

    /**
     * With a pager, asks the current page's fragment to show its loading state. Before one exists,
     * it hides results and messages and spins the activity's own loading image.
     */
    public void showLoadingView() {
        if (isViewPagerSet) {
            showLoadingViewAndProgressBar();
        } else {
            resultsLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        }
    }


    /**
     * Returns true when online. Offline, it shows the no-network message anchored at the query
     * view if the pager exists, or the full-screen no-network layout without retry if it does not,
     * and returns false.
     */
    public boolean checkInternetConnection() {
        if (!NetworkUtil.isInternetAvailable(this)) {
            if (isViewPagerSet) {
                NetworkUtil.showNoNetworkMsg(queryTextView);
            } else {
                resultsLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                retry.setVisibility(View.GONE);
            }
        } else {
            return true;
        }
        return false;

    }

    /**
     * Only fragments of type BaseSearchResultFragment can show an error; a null or other fragment
     * is ignored.
     */
    private void showErrorView(int position) {
        Fragment fragment = serviceViewPagerAdapter.getFragment(position);
        if (fragment instanceof BaseSearchResultFragment) {
            ((BaseSearchResultFragment) fragment).showErrorView();
        }
    }

    private void showSnackBarWithMessage(int messageId) {
        StatusBarUtils.displayStatusWithDismiss(queryTextView, getString(messageId), 0);
    }

    @Override
    public void switchToAllPortal(String serviceName) {
        if (ZohoOneSearchSDK.isTab()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new NoResultsFragment()).commitAllowingStateLoss();
        }
        SearchResultsHolder.getInstance().clearResults(serviceName);
        SearchFiltersHolder.getInstance().resetFilter(serviceName);

        notifyDataChangeInViewPager();
    }

    @Override
    public void onSwitchToSpecificPortalFragment(String portalName, String entityName) {
        notifyDataChangeInViewPager();
        if (ZohoOneSearchSDK.isTab()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new NoResultsFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    /**
     * Method to navigate to specific portal when view all icon is clicked
     */
    public void switchToSingleService(String serviceName) {
        // The page index is the service's index in the enabled list, so the third enabled service
        // selects page 2. ViewPager treats the -1 returned for an unknown name as page 0.
        int position;
        position = ZohoOneSearchSDK.getEnabledServiceList().indexOf(serviceName);
        viewPager.setCurrentItem(position);
        EventTracker.viewAll(serviceName, position);
    }

    public void expandTabLayout() {
        appBarLayout.setExpanded(true);
    }

    /**
     * Order matters: the filter icon state is refreshed before the pages rebuild, and the app bar
     * is expanded so the tabs are visible.
     */
    public void notifyDataChangeInViewPager() {
        checkAndChangeFilterIndication(currentServiceName);
        serviceViewPagerAdapter.notifyDataSetChanged();
        expandTabLayout();
    }

    public SearchQueryObject getSearchQueryObject() {
        return queryObject;
    }


    /**
     * Also refreshes serviceListCreate in the background, so the next UpdateTabLayout compares
     * against the list read here.
     */
    private class GetWidgetDataSyncTime extends AsyncTask<Void, Void, Long> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Void... aurl) {
            serviceListCreate = ZohoOneSearchSDK.getEnabledServiceList();
            return prefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid());
        }

        @Override
        protected void onPostExecute(Long unused) {
            // -1 means the widget data has never been synced for this user
            if (unused == -1) {
                // Indeterminate and not cancelable; only the receiver dismisses it when the
                // download broadcast arrives.
                pd = ProgressDialog.show(SearchActivity.this, ZohoOneSearchSDK.getApplicationName(), getString(R.string.searchsdk_suggestions_downloading_data), true, false);
                // Starts the widget data sync whose completion broadcast the receiver waits for.
                ZohoOneSearchSDK.checkAndSyncWidgetData();
            }
        }
    }

    public void searchNewQuery() {
        searchNewQuery(true);
    }

    /**
     * Builds the pager if needed and moves to the current service's page; no request is sent from
     * here.
     */
    public void searchNewQuery(boolean isTabChanges) {
        if (!isViewPagerSet) {
            setViewPager();
        }
        viewPager.setCurrentItem(serviceViewPagerAdapter.getPosition(currentServiceName));
    }

    private void showLoadingViewAndProgressBar() {
        // Delegates to the current page's fragment when it is a BaseSearchResultFragment;
        // otherwise nothing shows.
        Fragment fragment = serviceViewPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment instanceof BaseSearchResultFragment) {
            ((BaseSearchResultFragment) fragment).showLoadingView();
        }
    }

    /**
     * Multi-portal services refresh every page. Other services clear the SDK cache and start a new
     * search on the current fragment, which must then be a BaseSearchResultFragment.
     */
    public void applyFilters() {
        checkAndChangeFilterIndication(currentServiceName);
        expandTabLayout();
        if (ZOSServiceUtil.isMultiPortalEnabledService(currentServiceName)) {
            serviceViewPagerAdapter.notifyDataSetChanged();
        } else {
            Fragment fragment = serviceViewPagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                ZohoOneSearchSDK.clearCache();
                ((BaseSearchResultFragment) fragment).newSearch();

            }
        }
    }

    /**
     * For example, clicks at 0 ms and 800 ms open one dialog, while a click at 1200 ms opens
     * another. Each dialog comes from FilterUtil for the current service.
     */
    public void openFilterDialog() {
        // ignore repeated clicks within one second
        if (iconClickedTime > 0 && System.currentTimeMillis() - iconClickedTime <= 1000L) {
            return;
        }
        iconClickedTime = System.currentTimeMillis();
        FilterUtil.getFilterDialog(currentServiceName).show(getSupportFragmentManager(), "filter dialog");
        EventTracker.openFilterUI(currentServiceName);
    }


    /**
     * Order matters: the indication call may enable the icon for a default filter, and the lines
     * below then disable it for services without filters.
     */
    private void showFilterAccordingToService(String currentServiceName) {
        checkAndChangeFilterIndication(currentServiceName);
        if (ZOSServiceUtil.isFilterEnabledService(currentServiceName)) {
            filterIcon.setEnabled(true);
            filterIcon.setClickable(true);
            filterIcon.setImageAlpha(255);
        } else {
            filterIcon.setEnabled(false);
            filterIcon.setImageAlpha(75);
            filterIcon.setClickable(false);
        }

    }


    @Override
    public void onApply() {
        SearchResultsHolder.getInstance().clearResults(currentServiceName);
        applyFilters();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("query_object")) {
            clearSearchResults = true;
            handleIntent(intent);
        } else if (intent.hasExtra("suggestion_activity")) {
            loadSearchBarActivity();
        }
    }

    /**
     * Same steps as onApply, for callers that take a FilterApplyListener.
     */
    FilterApplyListener filterApplyListener = new FilterApplyListener() {
        @Override
        public void onApply() {
            SearchResultsHolder.getInstance().clearResults(currentServiceName);
            applyFilters();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (searchResultsHolder != null) {

            queryObject.setServiceSelected(currentServiceName);
            searchResultsHolder.setSearchQueryObject(queryObject);
        }
        outState.putParcelable("SearchResultsHolder", searchResultsHolder);
        outState.putBoolean("clear_results", false);
        if (voiceSearchDialog != null && voiceSearchDialog.isShowing()) {
            outState.putBoolean("voicesearch_dialog", voiceSearchDialog.isShowing());
        }
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            ZOSLogger.e(LOG_TAG, "Failed saving activity state: ", e);
        }
    }

    @Override
    protected void onDestroy() {
        if (voiceSearchDialog != null && voiceSearchDialog.isShowing()) {
            voiceSearchDialog.dismiss();
            recognizer.stopListening();
            recognizer.destroy();
        }
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        if (!isChangingConfigurations()) {
            SearchClient.cancelSearchRequests();
            VolleyManager.getInstance().cancelAll("searchrequest");
            ZohoOneSearchSDK.clearCache();

            SearchResultsHolder.getInstance().clear();
            SearchFiltersHolder.getInstance().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        searchResultsHolder = savedInstanceState.getParcelable("SearchResultsHolder");
        if (searchResultsHolder != null) {
            queryObject = searchResultsHolder.getSearchQueryObject();
        }
        if (queryObject!=null) {
            if(queryObject.getServiceSelected()!=null){
                currentServiceName= queryObject.getServiceSelected();
            }

        } else {
            // With no saved query, it starts from an empty one, which falls to the default service
            // below.
            queryObject = new SearchQueryObject();
        }
        if(queryObject.getServiceSelected()!=null){
            currentServiceName= queryObject.getServiceSelected();
        }
        else{
            currentServiceName = prefManager.getDefaultService();
        }

        // Same fallback as handleIntent: a service that is no longer enabled becomes "all", which
        // then clears all filters.
        if (!ZohoOneSearchSDK.getEnabledServiceList().contains(currentServiceName)) {
            currentServiceName = "all";
        }
        if (currentServiceName.equals("all")) {
            SearchFiltersHolder.getInstance().clear();
        }
        setQueryLayout();
        if (!isViewPagerSet) {
            setViewPager();
        }
        serviceViewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(serviceViewPagerAdapter.getPosition(currentServiceName));
        TabLayout.Tab tab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (tab != null) {
            tab.select();
        }
        expandTabLayout();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SuggestionActivity.promptSpeechInput(this, this, queryTextView);
                } else {
                    StatusBarUtils.displayStatus(queryTextView, getResources().getString(R.string.searchsdk_voice_search_requires_record_audio_permission));

                }
                break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSearchSaved(@NonNull String cardName, @NonNull String cardDescription) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, getString(R.string.searchsdk_save_search_dialog_msg), "", true, false);

        final SavedSearch title = new SavedSearch(cardName);
        title.setDescription(cardDescription);
        title.setService(currentServiceName);

        SearchQuery searchQuery = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
        searchQuery.setFilterObject(SearchFiltersHolder.getInstance().getFilter(currentServiceName));
        try {
            // A JSON failure here ends the save before any request is sent, showing the failure
            // snackbar.
            JSONArray params = searchQuery.buildSearchParams();
            title.setJsonArray(params.toString());
        } catch (JSONException e) {
            ExceptionLogger.logNonFatalException(e);
            Snackbar.make(layout_2, getString(R.string.searchsdk_saved_search_failure), Snackbar.LENGTH_SHORT).show();
            progressDialog.cancel();
            return;
        }

        // The card is posted to the card update endpoint with request type savecard.
        SaveCardRequest saveCardRequest = new SaveCardRequest("/api/v1/gsupdatecards", title, "savecard");
        ParamRequests.fetchStringWithParams(saveCardRequest.toRequestURI(), null, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject status = new JSONObject(response);
                    if (status.has("status")) {
                        // Only the status value "1001" is treated as saved; any other value, or a
                        // missing status, shows the failure snackbar.
                        if (status.getString("status").equals("1001")) {
                            ContentValues addValues = new ContentValues();
                            addValues.put("account_zuid", ZohoOneSearchSDK.getCurrentUserZuid());
                            addValues.put("saved_search_name", cardName);
                            addValues.put("saved_search_description", cardDescription);
                            // optLong stores 0 when the response has no cardid.
                            addValues.put("saved_search_id", status.optLong("cardid"));
                            // Params are rebuilt from the same searchQuery; a JSONException here
                            // is caught below and reported as a failure.
                            addValues.put("query_json", searchQuery.buildSearchParams().toString());
                            addValues.put("service_name", currentServiceName);
                            addValues.put("timestamp", System.currentTimeMillis());
                            getContentResolver().insert(ZOSDBContract.SavedCardsTable.CONTENT_URI, addValues);

                            // The mentioned user is stored against the account by zuid when it is
                            // not "-1", otherwise by mail ID in the same user_zuid column.
                            if (!queryObject.getMentionedUserZuid().equals("-1")) {
                                ContentValues zuidValues = new ContentValues();
                                zuidValues.put("account_zuid", ZohoOneSearchSDK.getCurrentUserZuid());
                                zuidValues.put("user_zuid", queryObject.getMentionedUserZuid());
                                zuidValues.put("user_name", queryObject.getMentionedUserName());
                                getContentResolver().insert(ZOSDBContract.CardsZuidTable.CONTENT_URI, zuidValues);
                            } else if (queryObject.getMentionedUserMailID() != null) {
                                ContentValues zuidValues = new ContentValues();
                                zuidValues.put("account_zuid", ZohoOneSearchSDK.getCurrentUserZuid());
                                zuidValues.put("user_zuid", queryObject.getMentionedUserMailID());
                                zuidValues.put("user_name", queryObject.getMentionedUserName());
                                getContentResolver().insert(ZOSDBContract.CardsZuidTable.CONTENT_URI, zuidValues);
                            }

                            StatusBarUtils.displayStatusWithAction(queryTextView, getString(R.string.searchsdk_saved_search_success), "Show List", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ZohoOneSearchSDK.openSavedSearchActivity(SearchActivity.this);
                                }
                            });
                            // Clears the repository's cached cards so the new card is not missing
                            // from a later list.
                            CardsAndDashboardsDataRepository.clearCards();

                        } else {
                            Snackbar.make(layout_2, getString(R.string.searchsdk_saved_search_failure), Snackbar.LENGTH_SHORT).show();

                        }
                    } else {
                        Snackbar.make(layout_2, getString(R.string.searchsdk_saved_search_failure), Snackbar.LENGTH_SHORT).show();
                    }
                    progressDialog.cancel();
                } catch (JSONException e) {
                    ExceptionLogger.logNonFatalException(e);
                    Snackbar.make(layout_2, getString(R.string.searchsdk_saved_search_failure), Snackbar.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(ErrorDetails errorDetails) {
                // Network errors are reported as non-fatal messages; the dialog is cancelled
                // before the failure snackbar appears.
                NonFatalExceptionReporter.reportNonFatalMessage(errorDetails.toString());
                progressDialog.cancel();
                Snackbar.make(layout_2, getString(R.string.searchsdk_saved_search_failure), Snackbar.LENGTH_SHORT).show();
            }
        });

    }

}
