/*
 * Shows the search settings screen: two switches stored per current user, rows that open
 * sub-screens, and two manual sync actions. onCreateView inflates the layout and routes every row
 * and switch to the single onClick handler, which swaps in a child fragment, stores a switch
 * value, or opens a confirmation dialog. A confirmed data sync shows a progress dialog held in pd;
 * the result arrives through a broadcast receiver registered in onResume and removed in onPause,
 * or through WorkManager LiveData observed from onResume, and either path dismisses pd and
 * refreshes the last-sync label. Contact sync reports through its own listener, which drives a
 * separate spinner and timestamp. Open confirmation dialogs are dismissed when state is saved and
 * reopened from saved flags on recreation.
 */
package com.zoho.searchsdk.fragments.settings;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.fragments.search.SearchHistoryFragment;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Acts as the click listener for every row and switch, so all navigation and toggling goes through
 * onClick.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    private static final String LOG_TAG = SettingsFragment.class.getSimpleName();

    private View view;
    private RelativeLayout serviceReorderLayout, appSettingsLayout, savedSearchLayout, searchHistoryLayout, defaultServiceSelectionLayout, syncLayout, syncContactsLayout;
    private ZOSSwitch highlightSwitch, pullToRefresh;
    private ProgressBar syncProgressBar, syncContactsProgressBar;
    private boolean isHighLight, isPull;
    private String selectedFragmentName = "";
    private ZOSTextView dataSyncTime, contactSyncTime;
    private ZOSPrefManager zosPrefManager;

    private Bundle args;
    /**
     * Created only when a data sync is confirmed while online, and stays null until then. The
     * receiver and the work observer both check it before dismissing, so a result that arrives
     * with no sync started here changes only the time label.
     */
    private ProgressDialog pd;

    private IntentFilter intentFilter;
    /**
     * Kept as fields so onSaveInstanceState can check whether either dialog is showing and record
     * it for recreation.
     */
    private AlertDialog dialog, contactSyncDialog;
    /**
     * Held so that onResume can remove the previous observers before subscribing again; without
     * this, each resume would add another observer to the same work.
     */
    private LiveData<List<WorkInfo>> widgetSyncWorkInfos;

    /**
     * Builds the label as the localized "last sync" prefix, a space, then the full date and time
     * that DateUtils formats from the epoch milliseconds.
     */
    private String getSyncTime(long timeMillis) {
        return getString(R.string.searchsdk_search_settings_last_sync_time) + " " + DateUtils.getFullDateWithTimings(timeMillis);
    }

    /**
     * Relies on view having already been inflated in onCreateView; calling it earlier would fail
     * on a null view.
     */
    private void initView() {

        serviceReorderLayout = view.findViewById(R.id.service_reorder_layout);
        appSettingsLayout = view.findViewById(R.id.app_settings);
        defaultServiceSelectionLayout = view.findViewById(R.id.service_selection_layout);
        savedSearchLayout = view.findViewById(R.id.saved_search_layout);
        searchHistoryLayout = view.findViewById(R.id.search_history_layout);
        highlightSwitch = view.findViewById(R.id.highlights_switch);
        pullToRefresh = view.findViewById(R.id.pull_to_refresh_switch);
        syncLayout = view.findViewById(R.id.sync_layout);
        syncProgressBar = view.findViewById(R.id.sync_progress_bar);
        syncContactsLayout = view.findViewById(R.id.sync_contacts_layout);
        syncContactsProgressBar = view.findViewById(R.id.sync_contacts_progress_bar);
        dataSyncTime = view.findViewById(R.id.sync_data_time);
        contactSyncTime = view.findViewById(R.id.sync_contacts_time);
    }

    private void setContactSyncTime() {
        long syncTime = zosPrefManager.getLastContactSyncTime();
        // A stored value of -1 hides the label entirely, and any other value is shown as formatted
        // time text.
        if (syncTime != -1) {
            contactSyncTime.setVisibility(View.VISIBLE);
            contactSyncTime.setText(getSyncTime(syncTime));
        } else {
            contactSyncTime.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons are created with null listeners and wired inside OnShowListener, because
     * getButton returns the buttons only once the dialog has been shown.
     */
    private void showConfirmationDialog() {
        ZOSDialogBuilder builder = new ZOSDialogBuilder(getContext());
        dialog = builder.setTitle(R.string.searchsdk_sync_data_dialog_title)
                .setMessage(R.string.searchsdk_sync_dialog_body_msg)
                .setPositiveButton(R.string.searchsdk_sync_dialog_sync_button, null)
                .setNegativeButton(R.string.searchsdk_sync_dialog_cancel_button, null)
                .create();
        // Not cancelable, so Back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button n = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The context can be null if the fragment detached while the dialog was
                        // open. When there is no context or no network, the dialog closes and a
                        // no-network message is anchored on the sync row.
                        if (getContext() != null && NetworkUtil.isInternetAvailable(getContext())) {
                            dialog.dismiss();
                            // This progress dialog cannot be cancelled by the user, so it stays up
                            // until dataSyncReceiver or the work observer in onResume dismisses it
                            // on a success or failure result.
                            pd = new ProgressDialog(getContext(), R.style.searchsdk_progressDialogTheme);
                            pd.setTitle(R.string.searchsdk_sync_progress_dialog_title);
                            pd.setMessage(getString(R.string.searchsdk_sync_progress_dialog_msg));
                            pd.setIndeterminate(true);
                            pd.setCancelable(false);
                            if (pd.getWindow() != null) {
                                View decorView = pd.getWindow().getDecorView();
                                // With this flag set, the view discards touches delivered while
                                // another window covers it.
                                decorView.setFilterTouchesWhenObscured(true);
                            }
                            pd.show();
                            // Above API level 33 the refresh goes through the SDK call; at 33 and
                            // below the data service is started directly with a sync mode extra of
                            // 2.
                            if (android.os.Build.VERSION.SDK_INT > 33) {
                                ZohoOneSearchSDK.refreshWidgetData();
                            }else {
                                Intent mServiceIntent = new Intent(getContext(), WidgetDataService.class);
                                mServiceIntent.putExtra("widget_data_sync_mode", 2);
                                // The user id is attached only when one exists; Long.parseLong
                                // throws NumberFormatException if the stored id is not numeric.
                                if(ZohoOneSearchSDK.getCurrentUserZuid()!=null){
                                    mServiceIntent.putExtra("zuid", Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid()));
                                }
                                // Started from the application context, so the request does not
                                // depend on this fragment's context staying alive.
                                ZohoOneSearchSDK.getApplicationContext().startService(mServiceIntent);
                            }
                        }else{
                            dialog.dismiss();
                            NetworkUtil.showNoNetworkMsg(syncLayout);
                        }
                        // Recorded on every positive tap, whether the sync actually started or the
                        // device was offline.
                        EventTracker.syncWidgetData();
                    }
                });
                n.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        if (dialog.getWindow() != null) {
            View decorView = dialog.getWindow().getDecorView();
            decorView.setFilterTouchesWhenObscured(true);
        }
        dialog.show();
    }

    private void showContactsSyncDialog() {

        // Asks WorkManager whether any work tagged "Contacts Sync" is running or queued. If so, a
        // snackbar explains that a background sync is already under way and no dialog is shown.
        if (!isWorkerRunning("Contacts Sync")) {

            ZOSDialogBuilder builder = new ZOSDialogBuilder(getContext());
            contactSyncDialog = builder.setTitle(R.string.searchsdk_sync_contacts_dialog_title)
                    .setMessage(R.string.searchsdk_sync_dialog_body_msg)
                    .setPositiveButton(R.string.searchsdk_sync_dialog_sync_button, null)
                    .setNegativeButton(R.string.searchsdk_sync_dialog_cancel_button, null)
                    .create();
            contactSyncDialog.setCancelable(false);
            contactSyncDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    Button b = contactSyncDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button n = contactSyncDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // When the fragment is detached, the dialog just closes and no event
                            // is tracked; otherwise the tap is tracked whether or not the network
                            // is available.
                            if (getActivity() != null && isAdded()) {
                                if (NetworkUtil.isInternetAvailable(getActivity())) {
                                    contactSyncDialog.dismiss();
                                    // The spinner stays visible until onSyncCompleted or
                                    // onSyncFailed hides it.
                                    syncContactsProgressBar.setVisibility(View.VISIBLE);
                                    ZiaContactAutoSuggestSDK.startContactSync(new ContactSyncListener() {

                                        @Override
                                        public void onSyncInitiated() {

                                        }

                                        @Override
                                        public void onSyncCompleted() {
                                            // The timestamp is stored even when the fragment is no
                                            // longer added, so the next onResume shows it through
                                            // setContactSyncTime; only the view updates wait for
                                            // isAdded.
                                            zosPrefManager.setLastContactSyncTime(System.currentTimeMillis());
                                            if (isAdded()) {
                                                syncContactsProgressBar.setVisibility(View.GONE);
                                                setContactSyncTime();
                                                StatusBarUtils.displayStatus(syncContactsLayout, R.string.searchsdk_sync_contacts_success_msg);
                                            }
                                        }

                                        @Override
                                        public void onSyncFailed() {
                                            // A failure leaves the stored contact sync time
                                            // unchanged, so the label keeps showing the previous
                                            // successful sync.
                                            if (isAdded()) {
                                                syncContactsProgressBar.setVisibility(View.GONE);
                                                StatusBarUtils.displayStatus(syncContactsLayout, R.string.searchsdk_sync_falied_msg);
                                            }
                                        }

                                    }, ZohoOneSearchSDK.getCurrentUserZuid());
                                } else {
                                    contactSyncDialog.dismiss();
                                    NetworkUtil.showNoNetworkMsg(syncLayout);
                                }

                                EventTracker.syncContacts();
                            } else {
                                contactSyncDialog.dismiss();
                            }
                        }
                    });
                    n.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            contactSyncDialog.dismiss();
                        }
                    });
                }
            });
            if (contactSyncDialog.getWindow() != null) {
                View decorView = contactSyncDialog.getWindow().getDecorView();
                decorView.setFilterTouchesWhenObscured(true);
            }
            contactSyncDialog.show();
        } else {
            // Anchored on the fragment's root view, since no dialog is shown in this branch.
            StatusBarUtils.displayStatusWithDismiss(view, R.string.searchsdk_sync_contacts_bg_msg, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views are looked up before the preferences are read, because the
        // stored switch values are applied to those views.
        view = inflater.inflate(R.layout.searchsdk_settings_fragment, container, false);
        initView();
        zosPrefManager = new ZOSPrefManager(getContext());
        // Both switch values are read for the current user id, matching the key that onClick
        // writes with.
        isHighLight = zosPrefManager.getHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());
        isPull = zosPrefManager.getPullToRefreshSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());
        highlightSwitch.setChecked(isHighLight);
        pullToRefresh.setChecked(isPull);

        serviceReorderLayout.setOnClickListener(this);
        appSettingsLayout.setOnClickListener(this);
        defaultServiceSelectionLayout.setOnClickListener(this);
        searchHistoryLayout.setOnClickListener(this);
        highlightSwitch.setOnClickListener(this);
        pullToRefresh.setOnClickListener(this);
        savedSearchLayout.setOnClickListener(this);
        syncLayout.setOnClickListener(this);
        syncContactsLayout.setOnClickListener(this);

        // Only the filter is built here; the receiver is registered in onResume. Of the four
        // actions, dataSyncReceiver handles only the two widget data actions and ignores the
        // contact ones.
        intentFilter = new IntentFilter();
        intentFilter.addAction("contacts_download_completed");
        intentFilter.addAction("contacts_download_failed");
        intentFilter.addAction("widget_data_download_completed");
        intentFilter.addAction("widget_data_download_failed");

        // These keys are present only if onSaveInstanceState found a dialog showing. The contacts
        // dialog reopens through the same running-work check, so it stays closed if a sync began
        // meanwhile.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("show_data_sync_dialog")) {
                showConfirmationDialog();
            }
            if (savedInstanceState.containsKey("show_contacts_sync_dialog")) {
                showContactsSyncDialog();
            }
        }
        return view;
    }

    /**
     * On a completed broadcast the time label always refreshes from stored preferences, but the
     * snackbar appears only when a progress dialog exists. On a failed broadcast, nothing happens
     * unless pd exists.
     */
    private BroadcastReceiver dataSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("widget_data_download_completed")) {
                    if (pd != null) {
                        pd.dismiss();
                        StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_success_msg);
                    }
                    dataSyncTime.setVisibility(View.VISIBLE);
                    dataSyncTime.setText(getSyncTime(zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid())));
                } else if (action.equals("widget_data_download_failed")) {
                    if (pd != null) {
                        pd.dismiss();
                        StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_falied_msg);
                    }
                }
            }

        }
    };

    /**
     * Pairs with the registration in onResume, so the receiver listens only while the fragment is
     * resumed.
     */
    @Override
    public void onPause() {
        if(getContext()!=null) {
            getContext().unregisterReceiver(dataSyncReceiver);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registered as not exported, so only broadcasts sent by this app reach the receiver.
        if (getContext() != null && isAdded()) {
            ContextCompat.registerReceiver(getContext(), dataSyncReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if (widgetSyncWorkInfos != null) {
            widgetSyncWorkInfos.removeObservers(this);
        }
        // Observes the unique work named "Widget Data Sync", with this fragment as lifecycle
        // owner, so callbacks stop after it is destroyed.
        widgetSyncWorkInfos = WorkManager.getInstance(ZohoOneSearchSDK.getApplicationContext()).getWorkInfosForUniqueWorkLiveData("Widget Data Sync");
        widgetSyncWorkInfos.observe(this, workInfos -> {
            if (workInfos == null || workInfos.isEmpty()) {
                return;
            }
            WorkInfo workInfo = null;
            // The first entry that has finished with SUCCEEDED or FAILED decides the outcome;
            // running or queued entries are skipped. For example, the states RUNNING, FAILED,
            // SUCCEEDED resolve to FAILED.
            for (WorkInfo info : workInfos) {
                if (info.getState() == WorkInfo.State.SUCCEEDED) {
                    workInfo = info;
                    break;
                } else if (info.getState() == WorkInfo.State.FAILED) {
                    workInfo = info;
                    break;
                }
            }

            if (workInfo != null) {
                switch (workInfo.getState()) {
                    case SUCCEEDED: {
                        // LiveData hands a new observer the latest list, so an old finished run is
                        // seen again on every resume. The isShowing check keeps that from
                        // dismissing or announcing anything unless a progress dialog is currently
                        // up, but the time label is still refreshed.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                            StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_success_msg);
                        }
                        dataSyncTime.setVisibility(View.VISIBLE);
                        dataSyncTime.setText(getSyncTime(zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid())));
                        return;
                    }
                    case FAILED: {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                            StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_falied_msg);
                        }
                        break;
                    }
                }
            }

        });
        // Sets the label from the stored widget sync time for the current user, using the same -1
        // rule as the contact sync label.
        long widgetSyncTime = zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid());
        if (widgetSyncTime != -1) {
            dataSyncTime.setVisibility(View.VISIBLE);
            String syncTime = getSyncTime(widgetSyncTime);
            dataSyncTime.setText(syncTime);
        } else {
            dataSyncTime.setVisibility(View.GONE);
        }

        // The toolbar title is set only on non-tablet layouts and only when the host activity is
        // SearchSettings.
        if (!ZohoOneSearchSDK.isTab()) {
            if (getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(R.string.searchsdk_search_settings_page_title);
            }
        }
        setContactSyncTime();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // An open dialog is dismissed here and a flag is saved instead; onCreateView reads the
        // flag and builds a fresh dialog after recreation.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                outState.putBoolean("show_data_sync_dialog", true);
            }
        }

        if (contactSyncDialog != null) {
            if (contactSyncDialog.isShowing()) {
                contactSyncDialog.dismiss();
                outState.putBoolean("show_contacts_sync_dialog", true);
            }
        }
    }

    /**
     * Blocks on the future's get() on the calling thread, which is the main thread when reached
     * from a click. It returns true if any work with the tag is RUNNING or ENQUEUED, and false for
     * an empty list. Interrupted or failed lookups are logged and also count as not running. It
     * uses getActivity, so the fragment must be attached when it is called.
     */
    public boolean isWorkerRunning(String workerTag) {
        List<WorkInfo> statuses;
        try {
            WorkManager instance = WorkManager.getInstance(getActivity());
            ListenableFuture<List<WorkInfo>> workInfosByTag = instance.getWorkInfosByTag(workerTag);
            statuses = workInfosByTag.get();
            boolean isRunning = false;
            for (WorkInfo workStatus : statuses) {
                if (workStatus.getState() == WorkInfo.State.RUNNING
                        || workStatus.getState() == WorkInfo.State.ENQUEUED) {
                    isRunning = true;
                    break;
                }
            }
            return isRunning;

        } catch (InterruptedException | ExecutionException e) {
            ExceptionLogger.logNonFatalException(e);
            e.toString();
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks arriving while the fragment is detached are ignored.
        if (getContext() != null && isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // For sub-screens, non-tablet layouts replace the settings container and add the
            // change to the back stack so Back returns here. Tablet layouts replace the detail
            // pane without a back stack entry.
            if (view.getId() == R.id.search_history_layout) {
                selectedFragmentName = "search history";
                if (!ZohoOneSearchSDK.isTab()) {
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, new SearchHistoryFragment()).addToBackStack(null).commit();
                    }
                } else {
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, new SearchHistoryFragment()).commit();
                    }
                }
            } else if (view.getId() == R.id.service_selection_layout) {
                selectedFragmentName = "default service";
                if (fragmentManager != null) {
                    if (!ZohoOneSearchSDK.isTab()) {
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, new DefaultServiceFragment()).addToBackStack(null).commit();
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, new DefaultServiceFragment()).commit();
                    }
                }
            } else if (view.getId() == R.id.app_settings) {
                selectedFragmentName = "app settings";
                if (fragmentManager != null) {
                    if (!ZohoOneSearchSDK.isTab()) {
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, new AppSettingsFragment()).addToBackStack(null).commit();
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, new AppSettingsFragment()).commit();
                    }
                }
            } else if (view.getId() == R.id.service_reorder_layout) {
                selectedFragmentName = "service reorder";
                if (fragmentManager != null) {
                    if (!ZohoOneSearchSDK.isTab()) {
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, new ServiceReorderFragment()).addToBackStack(null).commit();
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, new ServiceReorderFragment()).commit();
                    }
                }
            } else if (view.getId() == R.id.saved_search_layout) {
                selectedFragmentName = "saved search";
                if (fragmentManager != null) {
                    if (!ZohoOneSearchSDK.isTab()) {
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, new SavedSearchFragment()).addToBackStack(null).commit();
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, new SavedSearchFragment()).commit();
                    }
                }
            }else if (view.getId()==R.id.sync_layout){
                showConfirmationDialog();
            }else if (view.getId()==R.id.sync_contacts_layout){
                showContactsSyncDialog();
            } else if (view.getId() == R.id.highlights_switch) {
                // isChecked already reflects the toggle caused by this click, so the new value is
                // saved for the current user before the matching on or off snackbar is shown.
                zosPrefManager.setHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid(), highlightSwitch.isChecked());
                if (highlightSwitch.isChecked()) {
                    StatusBarUtils.displayStatus(highlightSwitch, getString(R.string.searchsdk_search_settings_highlight_on), Snackbar.LENGTH_LONG);
                    EventTracker.enablePullToRefresh();
                } else {
                    StatusBarUtils.displayStatus(highlightSwitch, getString(R.string.searchsdk_search_settings_highlight_off), Snackbar.LENGTH_LONG);
                    EventTracker.disableSearchHighlighting();
                }
            } else if (view.getId() == R.id.pull_to_refresh_switch) {
                // Works the same way as the highlight switch: the toggled value is stored per
                // user, then a snackbar and an analytics event follow.
                zosPrefManager.setPullToRefrehSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid(), pullToRefresh.isChecked());
                if (pullToRefresh.isChecked()) {
                    StatusBarUtils.displayStatus(pullToRefresh, getString(R.string.searchsdk_search_settings_pull_to_refresh_on), Snackbar.LENGTH_LONG);
                    EventTracker.enablePullToRefresh();
                } else {
                    StatusBarUtils.displayStatus(pullToRefresh, getString(R.string.searchsdk_search_settings_pull_to_refresh_off), Snackbar.LENGTH_LONG);
                    EventTracker.disablePullToRefresh();
                }
            }
        }
    }
}
