/*
 * Shows the launcher's tabs as a vertical list, each row holding a grid of apps, and turns taps,
 * drags and menu picks into app launches, bottom sheets and server reorder calls. Tabs arrive as a
 * JSON string in the arguments, are parsed with Gson into myTabs, and are later replaced through
 * setTabs, which also writes the new JSON back into the arguments. Reorders and redirect launches
 * register this fragment on the AppBus, start a request in AdminRepository and show a loading
 * dialog; the matching @Subscribe handler then unregisters it and shows a toast or opens the URL.
 * The parent LauncherFragment owns the floating button and the reload, so those are handed up to
 * it. selectedTabPosition, set when a tab's menu opens, is the index that sortByAppName,
 * tabNameChanged and deleteTab act on.
 */
package com.zoho.zohoone.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.response.AppReorder;
import com.zoho.welvevel.admin.models.response.AppReorderRequest;
import com.zoho.welvevel.admin.models.response.AppReorderResponse;
import com.zoho.welvevel.admin.models.response.TabReorder;
import com.zoho.welvevel.admin.models.response.TabReorderRequest;
import com.zoho.welvevel.admin.models.response.TabReorderResponse;
import com.zoho.welvevel.admin.models.response.UtilityTokenResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.RequestAccess.RequestAccessActivity;
import com.zoho.zohoone.RequestAccess.RequestAccessFragment;
import com.zoho.zohoone.launcher.viewmodel.LauncherBottomSheetViewModel;
import com.zoho.zohoone.listener.AppReorderListener;
import com.zoho.zohoone.listener.LauncherAppListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.listener.ReorderListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.LauncherFragment;
import com.zoho.zohoone.v4.launcher.LauncherAppsViewModel;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

import app.analytics.LauncherEvents;

import app.ui.popup.UrlBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements many listener interfaces so that one instance can serve as each callback that the
 * tabs adapter, menus and sheets need; the adapter constructor below receives this six times.
 */
public class AppsFragment extends Fragment implements ReorderListener, ListClickListener, AppsGridViewAdapter.AppDragAndDropListener, AppReorderListener, View.OnClickListener, LauncherAppListener, MessagePopUpListener, UpdateTabListener, LauncherBottomSheetFragment.BottomSheetFragmentListner {
    /**
     * Request code for the add-tab activity started from onClick and onDoneClicked.
     */
    public static final int ADD_NEW_TAB = 100;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    /**
     * When true, the empty state shows only a message and the create button opens the
     * request-access flow; when false, the empty state offers an action and the button adds a tab.
     */
    public boolean isOrgTab;
    private List<LauncherTab> myTabs;
    /**
     * Made the same list as myTabs in onCreateView; onReorderTabResponseRecieved refills it with
     * the order the server accepted.
     */
    private List<LauncherTab> originalTabList = new ArrayList<>();
    private LauncherTabsAdapter tabAdapter;
    private View view;
    private LauncherFragment fragmentListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index of the tab whose menu was last opened; the menu callbacks use it to know which tab to
     * sort, rename or delete.
     */
    private int selectedTabPosition;
    /**
     * True between onResume and onPause; setTabs calls setArguments and hides the loader only
     * while it is true.
     */
    private boolean onResume = false;
    private LauncherAppsViewModel launcherAppsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present here. The TypeToken lets Gson build LauncherTab elements
        // rather than generic maps.
        String tabs = getArguments().getString("tabs");

        isOrgTab = getArguments().getBoolean("is_org_tab");
        myTabs = new Gson().fromJson(tabs, new TypeToken<List<LauncherTab>>() {
        }.getType());
        originalTabList = myTabs;
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Scoped to this fragment, and used in deleteTab to arrange the apps of the tab that
        // receives a deleted tab's apps.
        launcherAppsViewModel = new ViewModelProvider(this).get(LauncherAppsViewModel.class);
        // On recreation the arguments are read again, since setTabs may have stored newer tabs in
        // them, and any sheet or dialog the child fragment manager restored is dismissed. A
        // missing flag defaults to true here, whereas the read in onCreateView defaults to false.
        if (savedInstanceState != null) {
            if (getArguments() != null) {
                isOrgTab = getArguments().getBoolean("is_org_tab", true);
                String tabs = getArguments().getString("tabs");
                myTabs = new Gson().fromJson(tabs, new TypeToken<List<LauncherTab>>() {
                }.getType());
                removeBottomSheetFragment();
            }
        }
        recyclerView = view.findViewById(R.id.rv_tab);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The lambda lets a grid inside a tab row start a drag on the outer ItemTouchHelper. It
        // reads the field only when called, and itemTouchHelper is assigned a few lines below,
        // before any drag can begin.
        tabAdapter = new LauncherTabsAdapter(getContext(), isOrgTab, myTabs, this, appsGridViewAdapterSelf -> itemTouchHelper.startDrag(appsGridViewAdapterSelf), this, this, this, this, this, getChildFragmentManager());
        // The button belongs to the parent; fragmentListener comes from onAttach, so this fragment
        // has to be attached inside a LauncherFragment for this line to work.
        ExtendedFloatingActionButton fab = fragmentListener.getFab();
        setFabVisibility(true);
        ItemTouchHelper.Callback callback = new TouchHelperCallback(false, tabAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(tabAdapter);
        setSwipeToRefreshLayout();
        ZohoOneUtils.setRefreshColors(swipeRefreshLayout, getContext());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Because && binds tighter than ||, any downward scroll shrinks the button, while
                // an upward scroll shrinks it only when it is extended.
                if (dy > 0 || dy < 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE: once scrolling stops with the list at its
                // very top, the button is extended again.
                if (newState == 0) {
                    if (!fab.isExtended() && recyclerView.computeVerticalScrollOffset() == 0) {
                        fab.extend();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Compares tab ids index by index between the saved order and the adapter's current order,
     * returning true at the first mismatch. For example saved [A, B, C] against current [A, C, B]
     * differs at index 1 and returns true. The adapter list must be at least as long as
     * originalTabList.
     */
    private boolean canDoTabReorder() {
        boolean hasOrderChanged = false;
        List<LauncherTab> oldOrder = originalTabList;
        List<LauncherTab> currentOrder = tabAdapter.getTabs();

        for (int i = 0; i < oldOrder.size(); i++) {
            if (!oldOrder.get(i).getMyTabs().getTabId().equals(currentOrder.get(i).getMyTabs().getTabId())) {
                hasOrderChanged = true;
                break;
            }
        }
        return hasOrderChanged;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so the launcher bottom sheet can reach this fragment through the shared
        // view model; an AppsFragment created later in the same activity replaces the listener.
        LauncherBottomSheetViewModel viewModel = new ViewModelProvider(requireActivity()).get(LauncherBottomSheetViewModel.class);
        viewModel.setBottomSheetFragmentListner(this);
    }

    /**
     * Each sheet is found by its simple class name, the tag it is shown with, and dismissed if
     * present; removeDialogSheetFragment then does the same for the tablet dialogs.
     */
    private void removeBottomSheetFragment() {
        String bSheetDialogTag = LauncherTabBottomSheet.class.getSimpleName();
        LauncherTabBottomSheet bottomSheet = (LauncherTabBottomSheet) getChildFragmentManager().findFragmentByTag(bSheetDialogTag);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        CreateOrMovePersonalTabBottomSheetFragment createSheet = (CreateOrMovePersonalTabBottomSheetFragment) getChildFragmentManager().findFragmentByTag(CreateOrMovePersonalTabBottomSheetFragment.class.getSimpleName());
        if (createSheet != null) {
            createSheet.dismiss();
        }
        removeDialogSheetFragment();
    }

    private void removeDialogSheetFragment() {
        LauncherTabDialogFragment tabDialogFragment = (LauncherTabDialogFragment) getChildFragmentManager().findFragmentByTag(LauncherTabDialogFragment.class.getSimpleName());
        if (tabDialogFragment != null) {
            tabDialogFragment.dismiss();
        }
        RequestAccessFragment requestFrag = (RequestAccessFragment) getChildFragmentManager().findFragmentByTag(RequestAccessFragment.class.getSimpleName());
        if (requestFrag != null) {
            requestFrag.dismiss();
        }
    }

    private void setSwipeToRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the image cache first makes the reloaded list fetch its icons again.
                new ImageLoadingLibrary().clearCache(getContext());

                fetchMyApps(false);
            }
        });
    }

    @Override
    public void onAppClicked(MyApps myApp) {
        if (myApp == null) {
            return;
        }
        // The app type picks the launch route: type 0 goes through the locally stored App, type 1
        // through the custom app URI, and types 2 and 3 share a path that can end in a redirect
        // URL from the server. Any other type does nothing.
        switch (myApp.getAppType()) {
            case 0:
                App appLocal = AdminRepository.getInstance().getApp(getContext(), myApp.getAppName());
                // If no App is stored under this name, the click is ignored.
                if (appLocal != null) {
                    String bundleName = appLocal.getZohoOneProperties().getBundleName();
                    // With a bundle name, an installed app is opened and any other gets the
                    // install sheet; without one the sheet is still shown, logged as an
                    // open-in-browser click.
                    if (bundleName != null) {
                        if (myApp.getAppStatus() == MyApps.AppStatus.Installed) {
                            AppticsHelper.logEventWithValue("LAUNCH_APP/" + bundleName, "LAUNCHER");
                            openApp(bundleName);
                        } else {
                            AppticsHelper.logEventWithValue("CLICKED_INSTALL_APP/" + bundleName, "LAUNCHER");
                            showLauncherBottomSheet(myApp, appLocal);
                        }

                    } else {
                        showLauncherBottomSheet(myApp, appLocal);
                        AppticsHelper.logEventWithValue("CLICKED_OPEN_IN_BROWSER", "LAUNCHER");
                    }
                }
                break;
            case 1:
                AppticsHelper.logEventWithValue("LAUNCH_CUSTOM_APP", "LAUNCHER");
                launchCustomApp(myApp.getCustomAppUri(), myApp.getAppId());
                break;
            case 2:
            case 3:
                AppticsHelper.logEventWithValue("LAUNCH_THIRD_PARTY_APP", "LAUNCHER");
                AppticsHelper.logEventWithValue("CLOSE_CLICKED", myApp.getAppName());

                App app = AdminRepository.getInstance().getApp(getContext(), myApp.getAppName());
                // A known and installed native app is opened directly, skipping the redirect
                // request.
                if (app != null) {
                    String bundleName = app.getZohoOneProperties().getBundleName();
                    if (bundleName != null && myApp.getAppStatus() == MyApps.AppStatus.Installed) {
                        AppticsHelper.logEventWithValue("LAUNCH_APP/" + bundleName, "LAUNCHER");
                        openApp(bundleName);
                        return;
                    }
                }
                // Any exception from registering is recorded and the redirect is still requested.
                // The reply arrives in onUtitlityTokenResponseRecieved, or in
                // onErrorResponseRecieved on failure.
                try {
                    AppBus.getBus().register(this);
                    AppBus.setDebug(true);
                } catch (Exception e) {
                    AppticsHelper.recordException(e);
                }
                AdminRepository.getInstance().fetchRedirectUrl(getContext(), myApp.getAppId());
                LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                break;
        }
    }

    private void launchCustomApp(String customAppURI, String appId) {
        String customAppBundleName;
        String customAppUri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(customAppURI);
        customAppUri = uri.getHost() + uri.getPath();
        // Try the Creator deep link first, then fall back to the Creator app or its install sheet
        intent.setData(Uri.parse("zohocreator" + "://" + customAppUri));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // With no activity for the deep link, the app stored under this name is opened if its
            // package is installed, otherwise the install sheet is shown for the launcher entry
            // with this app id. If that app is not stored locally, nothing happens.
            App app = AdminRepository.getInstance().getApp(getContext(), "creator");
            if (app != null) {
                customAppBundleName = app.getZohoOneProperties().getBundleName();
                if (ZohoOneUtils.isPackageInstalled(getContext(), app.getZohoOneProperties().getBundleName())) {
                    openApp(customAppBundleName);
                } else {
                    MyApps myApps = AdminRepository.getInstance().getLauncherAppsForUser(getContext(), appId);
                    showLauncherBottomSheet(myApps, app);

                }
            }
        }

    }

    private void openApp(String bundleName) {
        ZohoOneUtils.openApp(bundleName, getContext());
    }

    /**
     * Called by the parent with fresh tabs. The refresh spinner is stopped first so a
     * pull-to-refresh always ends here, even when the list is empty.
     */
    public void setTabs(List<LauncherTab> myTabs) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The JSON goes into the existing arguments bundle at once, so a recreated fragment
        // rereads these tabs; when there were no arguments, the new bundle is attached only while
        // resumed.
        String stringTabs = new Gson().toJson(myTabs);
        bundle.putString("tabs", stringTabs);
        if (onResume) {
            ZohoOneUtils.hideLoading(view.findViewById(R.id.loading));
            setArguments(bundle);
        }
        // An empty list shows the empty state and leaves the adapter with its old tabs. Before the
        // view exists only the arguments change, and onCreateView parses them later.
        if (Util.isListEmpty(myTabs)) {
            if (view != null) {
                setEmptyView(true);
            }
            return;
        }
        if (view != null && tabAdapter != null) {
            setEmptyView(false);
            this.myTabs = myTabs;
            tabAdapter.setTabs(myTabs);
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloading is the parent's job: fragmentListener from onAttach is tried first, then the
     * parent fragment is checked directly. If neither is a LauncherFragment nothing reloads.
     */
    private void fetchMyApps(boolean refresh) {
        if (fragmentListener != null) {
            fragmentListener.refresh();
        } else if (getParentFragment() instanceof LauncherFragment) {
            ((LauncherFragment) getParentFragment()).refresh();
        }
    }

    public void setEmptyView(boolean empty) {
        EmptyView emptyView = view.findViewById(R.id.empty_state);
        ExtendedFloatingActionButton addTabFab = view.findViewById(R.id.iv_create_tab_fab);
        // In the mode where isOrgTab is false, the empty state's action runs onClick, which opens
        // the add-tab flow, and the floating button is hidden in its favour.
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            if (isOrgTab) {
                emptyView.setImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_launch_apps));
                emptyView.setTitle(getString(R.string.android_zo_applications_noApps));
                setFabVisibility(true);
                emptyView.setActionButtonVisisbility(View.GONE);
            } else {
                emptyView.setImage(ContextCompat.getDrawable(getContext(), R.drawable.add_application));
                emptyView.setTitle(getString(R.string.common_zo_launcher_emptyState_desc));
                emptyView.setActionButtonVisisbility(View.VISIBLE);
                emptyView.setOnCLickListener(new EmptyView.EmptyStateListener() {
                    @Override
                    public void onClick(View view) {
                        AppsFragment.this.onClick(view);
                    }
                });
                setFabVisibility(false);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            setFabVisibility(true);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * The parent's setFab takes no argument and settles the button's state itself. If the parent
     * is missing or not a LauncherFragment, the exception is only recorded.
     */
    public void setFabVisibility(boolean visibility) {
        try {
            ((LauncherFragment) getParentFragment()).setFab();
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
    }

    public void startLoading() {
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading));
    }

    @Override
    public void reorder(int fromPosition, int toPosition) {
        TabReorderRequest tabReorderRequest = new TabReorderRequest();
        ArrayList<String> reorder = new ArrayList<>();
        List<TabReorder> tabReorderList = new ArrayList<>();
        for (int i = 0; i < myTabs.size(); i++) {
            TabReorder tabReorder = new TabReorder();
            reorder.add(tabAdapter.getTab(i).getMyTabs().getTabId());
            tabReorder.setTabId(tabAdapter.getTab(i).getMyTabs().getTabId());
            if (i != 0) {
                tabReorder.setNextTo(tabAdapter.getTab(i - 1).getMyTabs().getTabId());
            }
            tabReorderList.add(tabReorder);
        }
        tabReorderRequest.setTabReorder(tabReorderList);
        AppBus.getBus().register(this);
        AppBus.setDebug(true);
        AdminRepository.getInstance().reorderTabs(getContext(), reorder, AdminRepository.getInstance().getPersonalizeUser2(getContext()).getUserId(), tabReorderRequest);
        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The empty-state button and the create button both land here. Adding a tab uses a dialog
        // on tablets and otherwise an activity whose OK result reloads the launcher; the tablet
        // request-access dialog is tagged so removeDialogSheetFragment can find it.
        if (id == R.id.bt_empty || id == R.id.iv_create_tab_fab) {
            if (!isOrgTab) {
                AppticsHelper.logEventWithValue("CLICKED_ADD_TAB", "LAUNCHER");

                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    new AddLauncherTabDialogFragment().show(getChildFragmentManager(), "");
                } else {
                    startActivityForResult(new Intent(getContext(), AddLauncherTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), ADD_NEW_TAB);
                    ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                }
            } else {
                AppticsHelper.logEventWithValue("CLICKED_REQUEST_ACCESS", "LAUNCHER");
                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    DialogFragment requestFrag = RequestAccessFragment.newInstance();
                    requestFrag.show(getChildFragmentManager(), RequestAccessFragment.class.getSimpleName());
                } else {
                    startActivity(new Intent(getContext(), RequestAccessActivity.class));
                }
            }
        }
    }

    /**
     * Only after sync has finished does the sheet open, with the app's name, id, the stored App as
     * JSON and its display name; otherwise a sync error toast is shown. myApps must not be null.
     */
    public void showLauncherBottomSheet(MyApps myApps, App app) {
        if (ZohoOneUtils.isSyncComplete(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", myApps.getAppName());
            bundle.putString("app_id", myApps.getAppId());
            bundle.putString("app", new Gson().toJson(app));
            bundle.putString("display_name", ZohoOneUtils.getMyAppDisplayName(getContext(), myApps));
            LauncherBottomSheetFragment launcherBottomSheetFragment = new LauncherBottomSheetFragment();
            launcherBottomSheetFragment.setArguments(bundle);
            launcherBottomSheetFragment.show(getChildFragmentManager(), "");
        } else {
            UrlBuilder.showToast(getContext(), getString(R.string.android_zo_error_sync));
        }
    }

    @Override
    public void onClicked(View view, int tabPosition) {
        AppticsHelper.logEvent(LauncherEvents.clickedMore);
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            String dialogFragmentTag = LauncherTabDialogFragment.class.getSimpleName();
            int[] locations = new int[4];
            view.getLocationOnScreen(locations);
            locations[2] = view.getWidth();
            locations[3] = view.getHeight();
            LauncherTabDialogFragment.newInstance(getContext(), this, getChildFragmentManager(), tabAdapter.getTab(tabPosition), locations).show(getChildFragmentManager(), dialogFragmentTag);

        } else {
            String bSheetDialogTag = LauncherTabBottomSheet.class.getSimpleName();
            LauncherTabBottomSheet.newInstance(getContext(), this, getChildFragmentManager(), tabAdapter.getTab(tabPosition)).show(getChildFragmentManager(), bSheetDialogTag);
        }
        selectedTabPosition = tabPosition;
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

    public void swipe(int position) {

    }

    @Override
    public void sortByAppName() {
        // Sorts the selected tab's apps in place by display name, ignoring case, so beta, Alpha
        // becomes Alpha, beta. It reads from myTabs and writes to the adapter's tab at the same
        // index, so both lists must line up; the new order is only shown, not sent to the server.
        List<MyApps> appList = myTabs.get(selectedTabPosition).getMyApps();
        Collections.sort(appList, new Comparator<MyApps>() {
            @Override
            public int compare(MyApps myApps, MyApps t1) {
                return ZohoOneUtils.getMyAppDisplayName(getContext(), myApps).compareToIgnoreCase(ZohoOneUtils.getMyAppDisplayName(getContext(), t1));
            }
        });
        tabAdapter.getTab(selectedTabPosition).setMyApps(appList);
        tabAdapter.notifyItemChanged(selectedTabPosition);
    }

    /**
     * Places one app after the app before it in the adapter's list for the tab at visiblePosition,
     * or with no nextTo when it moved to the front. For example X now at index 2 of [A, B, X] is
     * sent as next to B.
     */
    public void appReordered(int visiblePosition, MyApps myResponseApp, int adapterPosition) {
        AppReorder reorder = new AppReorder();
        reorder.setAppId(myResponseApp.getAppId());
        if (adapterPosition != 0) {
            reorder.setNextTo(((MyApps) tabAdapter.getTab(visiblePosition).getMyApps().get(adapterPosition - 1)).getAppId());
        }

        AppReorderRequest request = new AppReorderRequest();
        request.setAppReorder(reorder);
        AppBus.setDebug(true);
        AppBus.getBus().register(this);
        AdminRepository.getInstance().reorderApps(getContext(), myTabs.get(visiblePosition).getMyTabs().getTabId(), AdminRepository.getInstance().getPersonalizeUser2(requireContext()).getUserId(), request);
        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
    }

    @Override
    public void onDoneClicked(int adapterPosition, @NonNull String bundleName) {
        new Gson().toJson(AdminRepository.getInstance().getLauncherAppsForUser(getContext(), bundleName), new TypeToken<MyApps>() {
        }.getType());
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            AddLauncherTabDialogFragment.newInstance(bundleName).show(getChildFragmentManager(), "");
            return;
        }
        Intent intent = new Intent(getContext(), AddLauncherTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("app", bundleName);
        startActivityForResult(intent, ADD_NEW_TAB);
    }

    @Override
    public void tabNameChanged() {
        // Reloads the selected tab with its apps from the repository by id and puts it back at the
        // same position, so the new name appears.
        tabAdapter.setTabAt(AdminRepository.getInstance().getTabWithApps2(getContext(), tabAdapter.getTab(selectedTabPosition).getMyTabs().getTabId()), selectedTabPosition);
    }

    private void openInBrowser(String url) {
        new CustomTabsIntent.Builder().build().launchUrl(getContext(), Uri.parse(url));
    }

    @Override
    public void onCancelClicked(int position) {

    }

    @Subscribe
    public void onUtitlityTokenResponseRecieved(UtilityTokenResponse response) {
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        LoadingDialogFragment.newInstance(false).dismiss();
        if (response != null) {
            LoadingDialogFragment.newInstance(false).dismiss();
            String redirectUrl = response.getRedirectUrl();

            if (response.getUtilityToken() != null && !response.getUtilityToken().equals("") && redirectUrl != null) {
                redirectUrl = redirectUrl + "?digest=" + response.getUtilityToken();
            }
            // A returned redirect URL is opened when a token, even an empty one, came with it or
            // when it is a usable address. Otherwise the error toast depends on whether a redirect
            // URL came back at all.
            if (redirectUrl != null && (response.getUtilityToken() != null || !redirectUrl.contains("http://google.com"))) {
                ZohoOneUtils.openUrl(getContext(), redirectUrl);
            } else if (redirectUrl == null) {
                UrlBuilder.showCustomToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getContext().getString(R.string.android_zo_apps_third_party_app_redirect_url), 0);
            } else {
                UrlBuilder.showCustomToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getContext().getString(R.string.android_zo_third_party_custom_app_invalid_address), 0);
            }
        } else {
            UrlBuilder.showToast(getContext(), getContext().getString(R.string.common_zo_something_went_wrong));
        }
    }

    @Subscribe
    public void onReorderTabResponseRecieved(TabReorderResponse appResponse) {
        // The copy is taken before clear() because originalTabList can be the very list myTabs
        // points to, as set in onCreateView; clearing first would leave nothing to copy back.
        List<LauncherTab> currentTabs = new ArrayList<>(myTabs);
        originalTabList.clear();
        originalTabList.addAll(currentTabs);
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        LoadingDialogFragment.newInstance(false).dismiss();
        AppticsHelper.logEventWithValue("LAUNCHER_TAB_REORDER", "SUCCESS");
        UrlBuilder.showCustomToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_launcher_tabReorder_success), 0);
    }

    @Subscribe
    public void onAppReorderedResponseRecieved(AppReorderResponse appResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        if (Util.processDefaultResponse(getContext(), "post", appResponse)) {
            AppticsHelper.logEventWithValue("LAUNCHER_APP_REORDER", "SUCCESS");
            UrlBuilder.showCustomToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_app_reorder_success), 0);
        } else {
            AppticsHelper.logEventWithValue("LAUNCHER_APP_REORDER", "FAILED");
            UrlBuilder.showCustomToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_launcher_appReorder_failure), 0);
        }
    }

    @Subscribe
    public void onErrorResponseRecieved(String errorMessage) {
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        UrlBuilder.showToast(getContext(), errorMessage);
        LoadingDialogFragment.newInstance(false).dismiss();
    }

    public void openAppInBrowser(String urlOrBundleName) {
        // Starts an ACTION_VIEW intent for the given string parsed as a URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlOrBundleName)));
    }

    @Override
    public void goToPersonalTab() {
        if (fragmentListener != null) {
            fragmentListener.goToPersonalTab();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, setTabs no longer calls setArguments.
        onResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a request still pending when the fragment goes away, so its reply is not
        // delivered to a destroyed fragment.
        try {
            AppBus.getBus().unregister(this);
            AppBus.setDebug(false);
        } catch (IllegalArgumentException e) {
            // This instance was not registered.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume = true;
    }

    @Override
    public void deleteTab(String tabId) {
        if (tabId != null) {
            if (myTabs.get(selectedTabPosition).getMyApps() != null) {
                for (MyApps app : (List<MyApps>) myTabs.get(selectedTabPosition).getMyApps()) {
                    String appId = app.getAppId();
                    AdminRepository.getInstance().updateMyAppsTabId2(getContext(), myTabs.get(selectedTabPosition).getMyTabs().getTabId(), tabId, appId);
                }
            }
            LauncherTab upadtedTabObj = AdminRepository.getInstance().getTabWithApps2(getContext(), tabId);
            LauncherTab arrangeAppsInATab = launcherAppsViewModel.arrangeAppsInATab(getContext(), upadtedTabObj);
            tabAdapter.setTabAt(arrangeAppsInATab, tabAdapter.indexOfTab(arrangeAppsInATab));

        }
        // The selected tab is then deleted from storage and from myTabs, and the empty state
        // follows what is still stored rather than what the list shows.
        AdminRepository.getInstance().deleteTab3(getContext(), myTabs.get(selectedTabPosition).getMyTabs());
        myTabs.remove(selectedTabPosition);
        // Rows after the removed one shift up by one position.
        tabAdapter.notifyItemRemoved(selectedTabPosition);
        if (Util.isListEmpty(AdminRepository.getInstance().getLauncherTabs2(getContext(), true))) {
            setEmptyView(true);
        } else {
            setEmptyView(false);
        }
    }

    @Override
    public void onAppReordered(MyTabs currentTab, MyApps currentApp, MyApps nextApp) {
        AppReorder reorder = new AppReorder();
        reorder.setAppId(currentApp.getAppId());
        if (nextApp != null) {
            reorder.setNextTo(nextApp.getAppId());
        }

        AppReorderRequest request = new AppReorderRequest();
        request.setAppReorder(reorder);
        if (!AppBus.isDebug()) {
            AppBus.setDebug(true);
            AppBus.getBus().register(this);
        }
        AdminRepository.getInstance().reorderApps(getContext(), currentTab.getTabId(), AdminRepository.getInstance().getPersonalizeUser2(requireContext()).getUserId(), request);
        LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
        // The moved app is also saved locally, right after the request starts.
        AdminRepository.getInstance().saveLauncherApp(getContext(), currentApp);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // fragmentListener is set only when nested in a parent fragment, and the cast requires
        // that parent to be a LauncherFragment.
        if (getParentFragment() != null) {
            fragmentListener = (LauncherFragment) getParentFragment();
        }
    }

    @Override
    public void refreshLauncher() {
        fetchMyApps(true);
    }

    @Override
    public void installApp(String bundleName, String playStoreUrl) {
        // With a bundle name the app is opened; otherwise the store URL is opened.
        if (bundleName != null) {
            openApp(bundleName);
        } else {
            ZohoOneUtils.openUrl(requireContext(), playStoreUrl);
        }
    }

    @Override
    public void onDoneClicked(int adapterPosition, String bundleName, @Nullable MyTabs myTab) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the launcher, whichever request code it carries.
        if (resultCode == Activity.RESULT_OK) {
            refreshLauncher();
        }
    }
}
