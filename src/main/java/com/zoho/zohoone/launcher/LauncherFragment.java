/*
 * Runs the launcher screen: a view pager with a personal page, an org page and, when a device UDID
 * is stored, an "MDM" page, plus header buttons, a floating action button and swipe-to-refresh.
 * onViewCreated builds the views and rebuilds each stored tab's app list from the stored apps. It
 * orders the tabs into orderedMyTabs and orderedOrgTabs by their next-to links and hands these
 * lists to the pages as JSON arguments or through setTabs. Between onResume and onPause the
 * fragment is registered on the event bus, and fetchMyApps's response reruns that rebuild through
 * setLauncherApps. Sync callbacks, activity results and refresh all lead back to fetchMyApps, and
 * coach-mark dialogs chain from the admin button to the tab strip.
 */
package com.zoho.zohoone.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.Repository.LauncherAppsViewModel;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.response.MyAppsResponse;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.zanalytics.ZAEvents;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.BannerActivities.AnnouncementBanner;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.RequestAccess.RequestAccessActivity;
import com.zoho.zohoone.RequestAccess.RequestAccessFragment;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.dashboard.HomeActivity;
import com.zoho.zohoone.launcher.mdm.MDMFragment;
import com.zoho.zohoone.listener.FragmentListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppSync;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.zAnalytics.ZAnalyticsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the view for the launcher presenter attached in init, which reads views through the
 * getters below; it also gets sync results as a SyncListener and page-ready calls as a
 * FragmentListener.
 */
public class LauncherFragment extends Fragment implements NewILauncherView, ZAnalyticsFragment.ZAnalyticsFragmentListener, ListClickListener, View.OnClickListener, SyncListener, FragmentListener {

    /**
     * Intent extra read from the host activity; when true, the admin button finishes that activity
     * and onDestroy plays a slide-out-down transition.
     */
    private static final String CALLED_FROM_DASHBOARD = "called_from_dashboard";

    private RelativeLayout loader;
    private NewILauncherDesignViewPresenter launcherDesignViewPresenter;
    /**
     * True while the admin-panel coach mark is on screen; in the admin branch, canShowTabCoachMark
     * refuses while it is set, so the tab coach mark waits.
     */
    private boolean isCoachMarkVisible = false;
    public SwipeRefreshLayout swipeRefreshLayout;
    private boolean displayedZAnalyticsDialog = false;
    private AppsFragment personalTabFragment;
    /**
     * Both ordered lists are replaced by sortByTab and then reach the pages through
     * createFragments or setTabs.
     */
    List<MyTabs> orderedMyTabs = new ArrayList<>();
    List<MyTabs> orderedOrgTabs = new ArrayList<>();
    /**
     * Filled by the background task in getFireBaseToken and returned by getFCMToken; it stays
     * empty until that task finishes.
     */
    String token = "";
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastReceiver;
    /**
     * Starts true and is flipped by onResume and onPause; setCoachMark and setLauncherApps check
     * it so no coach-mark dialog is started while paused.
     */
    private boolean activityOnResume = true;
    private AppsFragment orgTabFragment;
    private MDMFragment mdmFragment;
    private TabPagerAdapter adapter;
    private LauncherAppsViewModel launcherAppsViewModel;
    private boolean fragmentCreated = false;
    public List<AppAccount> userHomeAppAccount = new ArrayList<>();
    /**
     * Read in onViewCreated before setFragmentIfNull and setupViewPager; a non-null value adds the
     * third page.
     */
    String udid = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
        // Every lookup here goes through getView(), so this must run after onCreateView;
        // onViewCreated calls it first so the loader, view model and presenter exist before the
        // tabs are rebuilt.
        launcherAppsViewModel = ViewModelProviders.of(this).get(LauncherAppsViewModel.class);
        loader = getView().findViewById(R.id.loading);
        ZohoOneSearchSDK.checkAndSyncWidgetData();
        ZohoOneSearchSDK.doPeriodicContactSync();
        // The search button is shown only for the app type that Util.isZohoOne accepts and is
        // hidden otherwise.
        if (Util.isZohoOne(getContext())) {
            getSearchView().setVisibility(View.VISIBLE);
        } else {
            getSearchView().setVisibility(View.GONE);
        }
        Analytics.addZAnalyticsEvent("VIEWED", "LAUNCHER");
        AppUtils.setEventForRateUs(getActivity(), ZAEvents.launcher.rate_us);
        launcherDesignViewPresenter = new NewLauncherDesignViewPresenter();
        localBroadcastReceiver = LocalBroadcastManager.getInstance(getContext());
        // Attached before the presenter calls below, which run against this fragment as their
        // view.
        launcherDesignViewPresenter.attach(this);
        swipeRefreshLayout = getSwipeToRefreshLayout();
        getView().findViewById(R.id.iv_user_image).setOnClickListener(this);
        getView().findViewById(R.id.iv_search).setOnClickListener(this);
        getView().findViewById(R.id.iv_admin_panel).setOnClickListener(this);
        // This first listener refreshes without a network check; setSwipeToRefresh replaces it
        // once sync has already finished.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        launcherDesignViewPresenter.setAppStatus();
        launcherDesignViewPresenter.setUserDetails();
        // Until the tracking-dialog flag is stored, the consent fragment is shown instead of the
        // banner; viewedGDPRConsentDialog later stores the separate flag that setCoachMark waits
        // for.
        if (!SharedPreferenceHelper.getBoolean(getContext(), "track_user_dialog_shown", false)) {
            launcherDesignViewPresenter.showZAnalyticsFragment();
        } else {
            new AnnouncementBanner(getContext(), true).showZoholicsBanner();
        }
        ZohoOneUtils.setRefreshColors(getSwipeToRefreshLayout(), getContext());
        // Starts the token fetch in the background; the token is not ready when init returns.
        getFireBaseToken();
        View view = getView().findViewById(R.id.iv_create_tab_fab);
        view.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_new_launcher_design, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        udid = SharedPreferenceHelper.getFromStoredPref(getContext(), "deviceUDID", null);
        init();
        // The stored tabs must have their app lists rebuilt before sortByTab reads them back, and
        // sortByTab must run before createFragments serializes its results.
        addLauncherTabsToDb(ZohoOneSDK.getInstance().getAllLauncherTabs(getActivity()));
        sortByTab();
        // On a fresh start new pages are built. After a restore, the child fragment manager
        // already holds the restored pages, so setFragmentIfNull reuses them instead of creating a
        // second set.
        if (savedInstanceState == null) {
            createFragments();
        } else {
            setFragmentIfNull();
        }
        setReceiver();
        // Sets the admin button's first visibility; the personalize_fetch receiver can change it
        // later.
        if (launcherDesignViewPresenter.canShowAdminButton()) {
            getAdminPanelImageView().setVisibility(View.VISIBLE);
        }
        else {
            getAdminPanelImageView().setVisibility(View.GONE);
        }
        ViewPager viewPager = getViewPager();
        // The adapter must hold the pages before the tab layout is linked, because the tab titles
        // come from the adapter.
        setupViewPager(viewPager);
        getTabLayout().setupWithViewPager(viewPager);
        // The first run does a login sync. Later runs do a refresh sync until syncSuccess sets
        // refresh_for_app_update. After that only swipe-to-refresh is set up. The loader is
        // cleared by stopLoading when the apps response arrives or the fetch fails.
        if (!ZohoOneUtils.isSyncComplete(getContext())) {
            new AppSync(getActivity(), this).loginSync();
            ZohoOneUtils.showLoading(loader);
        } else if (!SharedPreferenceHelper.getBoolean(getContext(), "refresh_for_app_update", false)) {
            new AppSync(getActivity(), this).refreshSync();
            ZohoOneUtils.showLoading(loader);
        } else {
            setSwipeToRefresh();
        }
    }

    /**
     * Each AppsFragment gets an is_org_tab flag and its ordered tabs serialized as JSON by Gson,
     * so this must follow sortByTab. MDMFragment is created here even when udid is null;
     * setupViewPager then leaves it out.
     */
    void createFragments() {
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("is_org_tab", false);
        bundle1.putString("tabs", new Gson().toJson(orderedMyTabs));
        personalTabFragment = new AppsFragment();
        personalTabFragment.setArguments(bundle1);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_org_tab", true);
        bundle.putString("tabs", new Gson().toJson(orderedOrgTabs));
        orgTabFragment = new AppsFragment();
        orgTabFragment.setArguments(bundle);
        mdmFragment = new MDMFragment();
    }

    /**
     * Runs only while resumed and after the consent dialog has been recorded. If the admin button
     * is allowed and its coach mark was never shown, it stores the shown flag first, so the mark
     * appears once, then opens the dialog at the button. Every other case goes straight on to the
     * tab coach mark, posted on the view pager so it runs after layout.
     */
    void setCoachMark() {
        if (activityOnResume && SharedPreferenceHelper.getBoolean(getContext(), "zanalytics_dialog_shown", false)) {
            if (launcherDesignViewPresenter.canShowAdminButton()) {
                if (!SharedPreferenceHelper.getBoolean(getContext(), "launcher_admin_panel_coach_mark_shown", false)) {
                    isCoachMarkVisible = true;
                    SharedPreferenceHelper.setPref(getContext(), "launcher_admin_panel_coach_mark_shown", true);
                    Bundle bundle = new Bundle();
                    int[] location = new int[2];
                    getAdminPanelImageView().getLocationOnScreen(location);
                    float currentX = getAdminPanelImageView().getX();
                    float currentY = getAdminPanelImageView().getY();
                    View v = (View) getAdminPanelImageView().getParent();
                    v.getLocationOnScreen(location);
                    // X and Y add the button's offset inside its parent to the parent's offset; a
                    // button at x 300 in a parent at x 16 gives 316.
                    bundle.putFloat("X", currentX + v.getX());
                    bundle.putFloat("Y", currentY + v.getY());
                    bundle.putInt("width", getAdminPanelImageView().getMeasuredWidth());
                    bundle.putInt("height", getAdminPanelImageView().getMeasuredHeight());
                    bundle.putString("callingClass", "admin_panel");
                    CoachMarkDialog coachMarkDialog = CoachMarkDialog.Companion.newInstance(new CoachMarkDialog.CoachMarkListener() {
                        @Override
                        public void onDismissed() {
                            // Cleared before the tab coach mark is posted so that
                            // canShowTabCoachMark can pass its admin-branch check.
                            isCoachMarkVisible = false;
                            getViewPager().post(() -> setTabCoachMark());
                        }

                        @Override
                        public void onClicked() {
                            // Leaves isCoachMarkVisible as it is, so when the admin button is
                            // allowed, the posted check refuses until onDismissed clears the flag.
                            getViewPager().post(() -> setTabCoachMark());
                        }
                    });
                    coachMarkDialog.setArguments(bundle);
                    coachMarkDialog.show(getChildFragmentManager(), "");
                }
                else {
                    getViewPager().post(() -> setTabCoachMark());
                }
            }
            else {
                isCoachMarkVisible = false;
                getViewPager().post(() -> setTabCoachMark());
            }
        }
    }

    /**
     * Both branches need at least one stored personal tab and an unset tab-mark flag. With the
     * admin button allowed, the admin mark must also have been shown and must not be on screen
     * now.
     */
    private boolean canShowTabCoachMark() {
        if (launcherDesignViewPresenter.canShowAdminButton()) {
            return !isCoachMarkVisible && (SharedPreferenceHelper.getBoolean(getContext(), "launcher_admin_panel_coach_mark_shown", false))
                    && (!Util.isListEmpty(ZohoOneSDK.getInstance().getLauncherTabs(getContext(), true))) && !SharedPreferenceHelper.getBoolean(getContext(), "launcher_tab_coach_mark_shown", false);
        }
        else {
            return (!Util.isListEmpty(ZohoOneSDK.getInstance().getLauncherTabs(getContext(), true))) && !SharedPreferenceHelper.getBoolean(getContext(), "launcher_tab_coach_mark_shown", false);
        }
    }

    /**
     * Reads is_org_tab from the current page's arguments; any cast or null failure is reported as
     * non-fatal and isOrgTab stays false. The mark is shown only off org pages, and its flag is
     * stored before showing so it appears once. It is placed at the view pager's position plus its
     * parent's offset.
     */
    public void setTabCoachMark() {
        boolean isOrgTab = false;
        try {
            isOrgTab = ((AppsFragment) adapter.getItem(getViewPager().getCurrentItem())).getArguments().getBoolean("is_org_tab");
        } catch (Exception e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        if (canShowTabCoachMark() && !isOrgTab) {
            SharedPreferenceHelper.setPref(getContext(), "launcher_tab_coach_mark_shown", true);
            CoachMarkDialog coachMarkDialog = CoachMarkDialog.Companion.newInstance(new CoachMarkDialog.CoachMarkListener() {
                @Override
                public void onDismissed() {
                }

                @Override
                public void onClicked() {
                }
            });
            Bundle bundle = new Bundle();
            View view = getViewPager();
            View v = (View) view.getParent();
            float currentX = view.getX();
            float currentY = view.getY();
            bundle.putString("callingClass", "launcher_tab");
            bundle.putFloat("X", currentX + v.getX());
            bundle.putFloat("Y", currentY + v.getY());
            coachMarkDialog.setArguments(bundle);
            coachMarkDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * The loader is assigned in init, so calls before that do nothing.
     */
    public void setLoading() {
        if (loader != null) {
            ZohoOneUtils.showLoading(loader);
        }
    }

    /**
     * Only builds the receiver; onResume registers it and onPause unregisters it. On
     * personalize_fetch the admin button is shown only when the stored logged_in_as value is 5 or
     * 6; the default of -1 hides it.
     */
    private void setReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("personalize_fetch".equals(intent.getAction())) {
                    if (SharedPreferenceHelper.getInt(getContext(), "logged_in_as", -1) != 5 && SharedPreferenceHelper.getInt(getActivity(), "logged_in_as", -1) != 6) {
                        getAdminPanelImageView().setVisibility(View.GONE);
                    } else {
                        getAdminPanelImageView().setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }


    /**
     * Replaces the listener set in init. When the network check returns false, the spinner is not
     * turned on and nothing is fetched.
     */
    public void setSwipeToRefresh() {
        getSwipeToRefreshLayout().setOnRefreshListener(() -> {
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.rootView))) {
                getSwipeToRefreshLayout().setRefreshing(true);
                fetchMyApps(false);
            }
        });
    }

    /**
     * The apps are not returned here. The fragment takes MyAppsResponse and error strings from the
     * bus only while it is registered, between onResume and onPause. An exception thrown while
     * starting the request, such as a null current user, stops the loader and is reported with the
     * user's role attached.
     */
    public void fetchMyApps(boolean syncRequired) {
        JSONObject eventDetails = new JSONObject();
        int role = SharedPreferenceHelper.getInt(getContext(), "logged_in_as", -1);
        try {
            eventDetails.put("USER_ROLE", role);
            ZohoOneSDK.getInstance().fetchMyApps(getContext(), ZohoAuthSDK.getInstance().getCurrentUser(getContext()).getZuid());
        } catch (Exception e) {
            stopLoading();
            ZAnalyticsNonFatal.setNonFatalException(e, eventDetails);
        }
    }

    @Subscribe
    public void onMyAppsResponseReceived(MyAppsResponse data) {
        swipeRefreshLayout.setEnabled(true);
        stopLoading();
        if (Util.processDefaultResponse(getContext(), "post", data)) {
            ZohoOneSDK.getInstance().insertLauncherApps(getContext(), data.getMyApps());
            ZohoOneSDK.getInstance().insertLauncherTabs(getContext(), data.getMyTabs());
        } else {
            if (!data.getMessage().isEmpty()) {
                CustomToast.show(getContext(), data.getMessage());
            }
        }
        setLauncherApps();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A failed fetch is posted as a String; it clears the loader the response would have cleared.
     */
    @Subscribe
    public void onErrorResponseReceived(String message) {
        stopLoading();
    }

    /**
     * Registers the receiver and the bus and posts the coach-mark check, then starts three
     * fetches. This means every return to this screen reloads the user's app account, apps and
     * home account.
     */
    @Override
    public void onResume() {
        super.onResume();
        activityOnResume = true;
        localBroadcastReceiver.registerReceiver(broadcastReceiver, new IntentFilter("personalize_fetch"));
        getAdminPanelImageView().post(this::setCoachMark);
        try {
            // Registration failures are reported as non-fatal so that resuming still finishes.
            AppBus.getBus().register(this);
        } catch (Exception e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        fetchCurrentUserAppAccount();
        fetchMyApps(true);
        fetchUserHome();
    }

    private void fetchCurrentUserAppAccount() {
        // A null listener is passed, so no result comes back to this fragment through this call.
        ZohoOneSDK.getInstance().fetchCurrentUserAppAccount(getContext(), null);
    }

    public void fetchUserHome() {
        ZohoOneSDK.getInstance().fetchUserHomeAppAccount(getContext(), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so coach marks posted before the pause do not open a dialog.
        activityOnResume = false;
        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        localBroadcastReceiver.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Acts only when both pages are missing. If the child manager holds exactly two fragments,
     * index 0 is taken as personal and 1 as org, the order in which setupViewPager adds them, and
     * an MDMFragment is rebuilt when udid is set. Any other count builds all pages anew.
     */
    public void setFragmentIfNull() {
        if (orgTabFragment == null && personalTabFragment == null) {
            if (getChildFragmentManager().getFragments().size() == 2) {
                orgTabFragment = (AppsFragment) getChildFragmentManager().getFragments().get(1);
                personalTabFragment = (AppsFragment) getChildFragmentManager().getFragments().get(0);
                if (udid != null) {
                    mdmFragment = new MDMFragment();
                }
            } else {
                createFragments();
            }
        }
    }
    /**
     * Returns one of two sender-ID strings depending on the app type, or an empty string when the
     * fragment has no context.
     */
    private String getServerKey() {
        if (getContext() != null) {
            if (Util.isZohoOne(getContext())) {
                return "YOUR_FCM_SENDER_ID";
            } else {
                return "YOUR_PRODUCT_FCM_SENDER_ID";
            }
        }
        return "";
    }

    /**
     * Fetches the messaging token on a background thread with FirebaseInstanceId.getToken(sender
     * ID, "GCM"). An IOException leaves token at its earlier value, which starts empty.
     * onPostExecute stores the result again on the main thread.
     */
    public void getFireBaseToken() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String s) {
                token = s;
                super.onPostExecute(s);
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    token = FirebaseInstanceId.getInstance().getToken(getServerKey(), "GCM");
                } catch (IOException e) {
                }
                return token;
            }
        }.execute();
    }

    /**
     * Pages are added in the order personal, org, then "MDM" when udid is set; goToPersonalTab and
     * the page-change listener treat index 0 as the personal page.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new TabPagerAdapter(getChildFragmentManager());
        if (personalTabFragment != null) {
            adapter.addFragment(personalTabFragment, getString(R.string.personal));
        }
        adapter.addFragment(orgTabFragment, getString(R.string.organization));
        if (udid != null) {
            adapter.addFragment(mdmFragment, "MDM");
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The personal page shows the button as add-tab. Other pages hide it for org super
                // admins, admins and external users, and show it as request-access for everyone
                // else.
                if (position == 0) {
                    getFab().show();
                    getFab().setText(getString(R.string.add_new_tab));
                } else {
                    if (ZohoOneSDK.getInstance().getPersonalizePermission(getContext()).isOrgSuperAdminOrAdmin() ||
                            ZohoOneSDK.getInstance().getPersonalizeUser(getContext()).getUserDetail().isExternalUser()) {
                        getFab().hide();
                    } else {
                        getFab().show();
                        getFab().setText(getString(R.string.request_Access));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void fragmentCreated() {
        if (personalTabFragment != null) {
            personalTabFragment.setTabs(orderedMyTabs);
        }
        orgTabFragment.setTabs(orderedOrgTabs);
    }

    @NonNull
    @Override
    public FragmentManager getMyFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return getView().findViewById(R.id.app_bar_layout);
    }

    @Override
    public SwipeRefreshLayout getSwipeToRefreshLayout() {
        return getView().findViewById(R.id.swipe_to_refresh);
    }

    @Override
    public ImageView getUserImageView() {
        return getView().findViewById(R.id.iv_user_image);
    }

    @Override
    public String getFCMToken() {
        return token;
    }

    @Override
    public ViewPager getViewPager() {
        return getView().findViewById(R.id.view_pager);
    }

    @Override
    public TabLayout getTabLayout() {
        return getView().findViewById(R.id.tabs);
    }

    @Override
    public ImageView getAdminPanelImageView() {
        return getView().findViewById(R.id.iv_admin_panel);
    }

    @Override
    public TextView getUserNameTextView() {
        return getView().findViewById(R.id.tv_user_name);
    }

    @Override
    public ZAnalyticsFragment.ZAnalyticsFragmentListener getZAnalyticsFragmentListener() {
        return this;
    }

    @Override
    public TextView getUserEmailTextView() {
        return getView().findViewById(R.id.tv_user_mail);
    }

    @Override
    public ImageView getSearchView() {
        return getView().findViewById(R.id.iv_search);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // This screen has no list of its own, so callers get null.
        return null;
    }


    @Override
    public void isZohoUser() {

    }

    @Override
    public void isInactiveUser() {

    }

    @Override
    public void isZohoOneUser() {
    }

    @Override
    public void isExpired() {
    }

    @Override
    public void isOrgInactive() {
    }

    @Override
    public void viewedGDPRConsentDialog() {
        displayedZAnalyticsDialog = true;
        SharedPreferenceHelper.setPref(getContext(), "zanalytics_dialog_shown", true);
    }

    @Override
    public void onClicked(View view, int position) {
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

    @Override
    public void setAppBarExpanded(boolean expanded) {
    }

    public ExtendedFloatingActionButton getFab() {
        // Same view id that onClick handles as the create-tab button.
        return getView().findViewById(R.id.iv_create_tab_fab);
    }

    public void goToPersonalTab() {
        // Index 0 is the personal page whenever personalTabFragment was non-null in
        // setupViewPager.
        getViewPager().setCurrentItem(0);
    }


    ////////////////////////////////// Tab Functions  /////////////////////////////

    // Follows the next-to links back from the given id, prepending each app found; stops when no app points to it.
    public void arrangeApp(List<MyApps> orderedApps, List<MyApps> myApps, String appId) {
        // With apps A (next-to -1), B (next-to A) and C (next-to B), starting at "-1" gives [A],
        // then [B, A], then [C, B, A]. A missing id makes indexOf return -1, and get(-1) throws,
        // which ends the recursion.
        int nextIndex = myApps.indexOf(new MyApps(null, appId));
        try {
            MyApps nextNode = myApps.get(nextIndex);
            orderedApps.add(0, nextNode);
            arrangeApp(orderedApps, myApps, nextNode.getAppId());
        } catch (Exception e) {
        }
    }

    // Follows the next-to links back from the given id, prepending each tab found; stops when no tab points to it.
    public void arrangeTab(List<MyTabs> orderedTabs, List<MyTabs> myTabs, String tabId) {
        // Same walk as arrangeApp over tabs, but only IndexOutOfBoundsException ends it; recursion
        // depth equals the chain length.
        int nextIndex = myTabs.indexOf(new MyTabs(null, tabId));
        try {
            MyTabs nextNode = myTabs.get(nextIndex);
            orderedTabs.add(0, nextNode);
            arrangeTab(orderedTabs, myTabs, nextNode.getTabId());
        } catch (IndexOutOfBoundsException e) {

        }
    }

    /**
     * Rebuilds every tab's app list from the stored apps, orders it, saves the tabs and pushes
     * tabs and apps to the view model. A null list does nothing. The view model set in init must
     * exist first.
     */
    public void addLauncherTabsToDb(List<MyTabs> myTabs) {
        if (myTabs != null) {
            List<MyApps> launcherApps = ZohoOneSDK.getInstance().getLauncherApps(getContext());
            // An alias, not a new list, so the caller's MyTabs objects are changed in place.
            List<MyTabs> newMyTabsList = myTabs;
            List<MyTabs> personalMyTabs = new ArrayList<>();
            List<MyTabs> orgMyTabs = new ArrayList<>();
            for (MyTabs tabs : newMyTabsList) {
                // Clearing first keeps repeated calls from adding the same apps twice.
                tabs.getMyApps().clear();
            }

            for (MyApps apps : launcherApps) {
                UserAppAccount app = ZohoOneSDK.getInstance().getUserAppAccountFromAppId(getContext(), apps.getAppId());
                // Apps without an active user account are left out of every tab.
                if (app != null && app.isUserActive()) {
                    List<MyAppsTab> myAppsTabs = apps.getTabs();
                    for (MyAppsTab appsTab : myAppsTabs) {
                        String id = appsTab.getTabId();
                        int index = newMyTabsList.indexOf(new MyTabs(id, null));
                        // A tab id with no matching tab gives index -1; the
                        // IndexOutOfBoundsException is reported and the app is skipped for that
                        // tab only.
                        try {
                            MyTabs tabs = newMyTabsList.get(index);
                            // A new MyApps is built for each tab so that setting this tab's
                            // next-to does not change the stored app or its entry in another tab.
                            MyApps app1 = new MyApps(apps.getAppId(), apps.getAppName(), apps.getAppType(), apps.getAppVisibility(), apps.getZaaid(), apps.getTabs(), apps.getAppStatus(), apps.isSelected(), apps.getNextTo(), apps.getDisplayName(), apps.getCustomAppUri());
                            app1.setNextTo(appsTab.getNextTo());
                            tabs.getMyApps().add(app1);
                        } catch (IndexOutOfBoundsException e) {
                            ZAnalyticsNonFatal.setNonFatalException(e);
                        }
                    }
                }
            }

            for (MyTabs tabs : newMyTabsList) {
                List<MyApps> orderedApps = new ArrayList<>();
                arrangeApp(orderedApps, tabs.getMyApps(), "-1");
                // The ordered list is used only when the chain reached every app; with three apps
                // and a chain of two, the tab keeps insertion order.
                if (orderedApps.size() == tabs.getMyApps().size()) {
                    tabs.setMyApps(orderedApps);
                }
                if (tabs.isPersonal()) {
                    personalMyTabs.add(tabs);
                } else {
                    orgMyTabs.add(tabs);
                }
            }

            // The tabs are saved first, so the later getLauncherTabs reads in sortByTab see the
            // rebuilt app lists.
            ZohoOneSDK.getInstance().insertLauncherTabs(getContext(), newMyTabsList);
            launcherAppsViewModel.setTabs(newMyTabsList);
            launcherAppsViewModel.setApps(launcherApps);
        }
    }

    /**
     * Reads personal and org tabs separately and orders each from "-1". When the chain misses any
     * tab, the stored order is used as is. Empty stored lists leave the fresh empty lists in
     * place.
     */
    public void sortByTab() {
        orderedMyTabs = new ArrayList<>();
        orderedOrgTabs = new ArrayList<>();
        List<MyTabs> persoanlTabsFromDb = ZohoOneSDK.getInstance().getLauncherTabs(getContext(), true);
        List<MyTabs> orgTabsFromDb = ZohoOneSDK.getInstance().getLauncherTabs(getContext(), false);
        if (!persoanlTabsFromDb.isEmpty()) {
            arrangeTab(orderedMyTabs, persoanlTabsFromDb, "-1");
            if (orderedMyTabs.size() != persoanlTabsFromDb.size()) {
                orderedMyTabs = persoanlTabsFromDb;
            }
        }
        if (!orgTabsFromDb.isEmpty()) {
            arrangeTab(orderedOrgTabs, orgTabsFromDb, "-1");
            if (orderedOrgTabs.size() != orgTabsFromDb.size()) {
                orderedOrgTabs = orgTabsFromDb;
            }
        }
    }


    /////////////////////////////////// App Sync Methods  ///////////////////////////////////

    @Override
    public void syncSuccess(Sync sync, String completionCount) {
        // PERSONALIZE results are ignored. Any other success marks the first sync complete and
        // sets refresh_for_app_update so later launches skip the refresh sync, then fetches apps.
        if (sync != Sync.PERSONALIZE) {
            if (!ZohoOneUtils.isSyncComplete(getContext())) {
                ZohoOneUtils.setSyncFlags(getContext(), true);
            }
            if (!SharedPreferenceHelper.getBoolean(getContext(), "refresh_for_app_update", false)) {
                SharedPreferenceHelper.setPref(getContext(), "refresh_for_app_update", true);
            }
            fetchMyApps(true);
        }
    }

    @Override
    public void syncFailure(Sync sync, String errorCode) {
        // Only a failed department app-account sync leads to a fetch; other failures change
        // nothing here.
        if (sync.equals(Sync.DEPARTMENT_APP_ACCOUNT)) {
            fetchMyApps(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refetches, whatever the request code; the add-tab activity started with
        // code 100 is one source.
        if (resultCode == Activity.RESULT_OK) {
            fetchMyApps(true);
        }
    }

    //////////////////////////////// View Click Methods  /////////////////////////////

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_admin_panel:
                // When opened from the dashboard, this activity is finished before HomeActivity is
                // started single-top.
                if (getActivity().getIntent().getBooleanExtra(CALLED_FROM_DASHBOARD, false)) {
                    getActivity().finish();
                }
                startActivity(new Intent(getContext(), HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;

            case R.id.iv_search:
                Analytics.addZAnalyticsEvent("CLICKED_SEARCH", "LAUNCHER");
                // Search is handed to the presenter after the click event is logged.
                launcherDesignViewPresenter.enhanceScope();
                break;

            case R.id.iv_user_image:
                // Settings is told which screen opened it through the callingClass extra.
                startActivity(new Intent(getContext(), SettingsActivity.class).putExtra("callingClass", LauncherFragment.class.getSimpleName()));
                break;

            case R.id.iv_create_tab_fab:
            case R.id.empty_state:
                // A current page that is not an AppsFragment is treated like an org page. With no
                // launcher apps the button always means request access. Otherwise org pages
                // request access and the personal page adds a tab.
                Fragment page = adapter.getItem(getViewPager().getCurrentItem());
                AppsFragment fragment = page instanceof AppsFragment ? (AppsFragment) page : null;
                if (ZohoOneSDK.getInstance().getLauncherApps(getContext()).isEmpty()) {
                    presentRequestAccess();
                } else {
                    if (fragment == null || fragment.isOrgTab) {
                        presentRequestAccess();
                    } else {
                        presentAddNewTab();
                    }
                }
                break;
        }
    }

    /**
     * Tablets get a dialog in the child fragment manager; phones get a full activity.
     */
    private void presentRequestAccess() {
        Analytics.addZAnalyticsEvent("CLICKED_REQUEST_ACCESS", "LAUNCHER");
        if (ZohoOneUtils.isTablet(getContext())) {
            RequestAccessFragment fragment = RequestAccessFragment.newInstance();
            fragment.show(getChildFragmentManager(), "");
        } else {
            startActivity(new Intent(getContext(), RequestAccessActivity.class));
        }
    }

    /**
     * On phones the activity is started for result, so onActivityResult refetches after a tab is
     * added; the tablet dialog does not go through onActivityResult.
     */
    private void presentAddNewTab() {
        Analytics.addZAnalyticsEvent("CLICKED_ADD_TAB", "LAUNCHER");
        if (ZohoOneUtils.isTablet(getContext())) {
            AddLauncherTabDialogFragment addLauncherTabDialogFragment = new AddLauncherTabDialogFragment();
            addLauncherTabDialogFragment.show(getChildFragmentManager(), "");
        } else {
            startActivityForResult(new Intent(getContext(), AddLauncherTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 100);
        }
    }


    ////////////////////////////// Launcher View Methods     ///////////////////////////////////

    @Override
    public void refresh() {
        // Called by the swipe listener set in init.
        fetchMyApps(true);
    }


    @Override
    public void setLauncherApps() {
        launcherDesignViewPresenter.setAppStatus();
        List<MyTabs> myTabObject = ZohoOneSDK.getInstance().getAllLauncherTabs(getContext());
        addLauncherTabsToDb(myTabObject);
        sortByTab();
        setFragmentIfNull();

        EmptyView emptyView = getView().findViewById(R.id.empty_state);
        // With no stored apps the pager and tabs are hidden. The button is hidden for org super
        // admins; for other users it is relabelled as request-access.
        if (ZohoOneSDK.getInstance().getLauncherApps(getContext()).isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            getViewPager().setVisibility(View.GONE);
            getTabLayout().setVisibility(View.GONE);
            if (ZohoOneSDK.getInstance().getPersonalizePermission(getContext()).isOrgSuperAdmin()) {
                getFab().hide();
            } else {
                getFab().setText(getString(R.string.request_Access));
            }
        } else {
            getTabLayout().setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            getViewPager().setVisibility(View.VISIBLE);
            // Tabs are pushed only when both pages exist; the personal page alone is not updated.
            if (personalTabFragment != null && orgTabFragment != null) {
                personalTabFragment.setTabs(orderedMyTabs);
                orgTabFragment.setTabs(orderedOrgTabs);
            }
        }
        // Coach marks are checked again after each rebuild, but only while resumed.
        if (activityOnResume && getAdminPanelImageView() != null) {
            getAdminPanelImageView().post(this::setCoachMark);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Plays the slide-down exit only when the host activity was opened from the dashboard.
        if (getActivity().getIntent().getBooleanExtra(CALLED_FROM_DASHBOARD, false)) {
            getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
        }
    }

    public void stopLoading() {
        // Null-checked because the bus or a fetch error can call this before init has set the
        // loader.
        if (loader != null) {
            ZohoOneUtils.hideLoading(loader);
        }
    }

}
