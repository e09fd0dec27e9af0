/*
 * Base fragment for a search-result list screen. It inflates one shared layout, keeps references
 * to its views, and switches among a shimmer loading state, the result list, and a message panel
 * for empty, disabled and error states. Subclasses supply refresh() and newSearch(). The
 * pull-to-refresh gesture and the retry button both set shown and then call refresh(), and the
 * gesture is re-enabled from a per-user preference on each resume. Long presses on rows go through
 * one shared listener: it stores the pressed item in an activity-scoped LongClickResult, opens a
 * bottom action dialog, and watches the item's live data so that updateList(position) runs after a
 * change.
 */
package com.zoho.searchsdk.fragments.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.ListViewActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.fragments.callout.NoResultsFragment;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

/**
 * Views are bound only in onCreateView, so the show, stop and listener methods below must run
 * after it, because they use those fields directly. The exceptions are stopRefreshing() and
 * showLoadingView(), which check swipeRefreshLayout for null first.
 */
public abstract class BaseSearchResultFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected LinearLayout layout;
    protected View upcomingBarHighlighter;
    protected View completedBarHighlighter;
    protected RelativeLayout serviceDetailLayout;
    protected RelativeLayout eventDetailsLayout;
    protected LinearLayout messageLayout;
    protected ZOSTextView allPortalText;
    protected ZOSImageView allPortalTextArrow;
    protected ZOSTextView portalName;
    protected LinearLayout portalInfoLayout;
    protected ZOSTextView sortByText;
    protected ZOSTextView messageText;
    protected ImageView messageImage;
    protected ZOSTextView messageInfo;
    protected ZOSTextView retry;
    protected ZOSTextView upcomingBar;
    protected ZOSTextView completedBar;
    protected View upcomingBarSeparator;
    protected View completedBarSeparator;
    protected ZOSTextView filterMessage;
    protected ZOSTextView changeFilterText;
    protected LinearLayout highlighterLayout;
    protected ZOSImageView sortByButton;
    protected ZOSPrefManager zosPrefManager;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected boolean isRefreshing;
    /**
     * Set to true just before a user-triggered refresh, from either the swipe gesture or the retry
     * button, calls refresh(). Nothing in this class reads it or resets it.
     */
    protected boolean shown;
    protected LinearLayout sortLayout;
    /**
     * Assigned only when the host activity is a SearchActivity and null otherwise, which is why
     * the filter and tab-expansion calls check it first.
     */
    private SearchActivity searchActivity;
    protected LinearLayout allServiceShimmerLayout;
    protected LinearLayout singleServiceShimmerLayout;
    protected ShimmerFrameLayout shimmerViewContainer;
    /**
     * Never assigned in this class, so it keeps its default of false unless a subclass sets it.
     * The tablet detail-pane replacements below run only while it is true.
     */
    protected boolean isVisible;
    /**
     * Shared long-press handler. Each overload does one of two things: if the row has no actions
     * it shows a toast; if it has actions it fills the activity-scoped LongClickResult, shows the
     * action dialog and attaches one-shot observers. Both paths then record the press with
     * EventTracker.
     */
    protected LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterfaceClickListener = new LongClickListenerForQuickActionsInterface() {
        @Override
        public void onLongClick(ResultViewModel adapterData, MetaDataObject settingsData, int position, View view) {
            // A null or empty action list skips the dialog and the observers, but the press is
            // still tracked at the end of the method.
            if(adapterData.getActionList()!=null && !adapterData.getActionList().isEmpty()) {
                if (getActivity() != null && isAdded()) {
                    // The provider is scoped to the activity, so any component of the same
                    // activity that asks for LongClickResult gets this same instance, holding the
                    // item that was just pressed.
                    ViewModelProvider p = new ViewModelProvider(getActivity());
                    LongClickResult longClickResult = p.get(LongClickResult.class);
                    longClickResult.setResultViewModel(adapterData);
                    longClickResult.setMetaDataObject(settingsData);
                    // The instance is reused across presses, so the callout slot is cleared here;
                    // otherwise a value left by an earlier callout press would remain next to this
                    // result.
                    longClickResult.setCalloutViewModel(null);
                    longClickResult.setView(view);
                    Bundle bundle = new Bundle();
                    bundle.putInt("dialog_name", 1);
                    ZOSBaseBottomDialog dialog = new ZOSBaseBottomDialog();
                    dialog.setArguments(bundle);
                    dialog.show(getActivity().getSupportFragmentManager(), "action_Dialog");

                    // The branch is chosen by the service name and casts to the matching model
                    // class. Each observer removes itself on its first change. LiveData hands its
                    // current value to a new observer once the owner is active, so if a value is
                    // already set, updateList may run right away and not after the action.
                    if (adapterData.getServiceName().equals("mails")) {
                        if (getContext() != null && isAdded()) {
                            MailResultViewModel mailResultViewModelClass = (MailResultViewModel) adapterData;
                            // The context is cast to LifecycleOwner, which holds when it is the
                            // host FragmentActivity. Observation therefore follows the activity's
                            // lifecycle, not the lifecycle of this fragment's view.
                            mailResultViewModelClass.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean read) {
                                    updateList(position);
                                    mailResultViewModelClass.getReadStatusLiveData().removeObserver(this);
                                }
                            });
                            // Read status and flag are watched by separate observers, and each
                            // removes only itself. A change to the read status leaves the flag
                            // observer attached until the flag itself changes.
                            mailResultViewModelClass.getFlag().observe((LifecycleOwner) getContext(), new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer flag) {
                                    updateList(position);
                                    mailResultViewModelClass.getFlag().removeObserver(this);
                                }
                            });
                        }

                    } else if (adapterData.getServiceName().equals("gmail")) {
                        GMailResultViewModel gMailResultViewModel = (GMailResultViewModel) adapterData;
                        // This branch uses getActivity() as the owner and relies on the outer
                        // getActivity() check instead of a separate getContext() check.
                        gMailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean read) {
                                updateList(position);
                                gMailResultViewModel.getReadStatusLiveData().removeObserver(this);
                            }
                        });


                    } else if (adapterData.getServiceName().equals("workdrive")) {
                        if (getContext() != null && isAdded()) {
                            WorkDriveResultViewModel workDriveResultViewModelModel = (WorkDriveResultViewModel) adapterData;
                            workDriveResultViewModelModel.getfName().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                @Override
                                public void onChanged(String fName) {
                                    updateList(position);
                                    workDriveResultViewModelModel.getfName().removeObserver(this);
                                }
                            });
                        }
                    } else if (adapterData.getServiceName().equals("projects")) {
                        // Title changes and assignee changes each get their own one-shot observer,
                        // so an action that touches both calls updateList(position) twice.
                        ProjectsResultViewModel projectsResultViewModel = (ProjectsResultViewModel) adapterData;
                        projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) getContext(), new Observer<String>() {
                            @Override
                            public void onChanged(String fName) {
                                updateList(position);
                                projectsResultViewModel.getLiveTitle().removeObserver(this);
                            }
                        });
                        projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) getContext(), new Observer<ProjectUsers>() {
                            @Override
                            public void onChanged(ProjectUsers liveItem) {
                                updateList(position);
                                projectsResultViewModel.getLiveAssigneeListener().removeObserver(this);
                            }
                        });
                    }
                }
            }else{
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.searchsdk_results_long_press_no_action_msg), Toast.LENGTH_SHORT).show();
                }
            }
            // Tracking uses the model's own position index, not the adapter position passed in.
            EventTracker.longPressedResult(adapterData.getServiceName(), adapterData.getPositionIndex());
        }

        // Callout overload. It follows the same flow but clears the result and metadata slots
        // instead. It observes a live value only when its getter returns non-null, and it shows
        // the dialog under the tag "test".
        @Override
        public void onLongClick(CalloutViewModel adapterData, int position, View view) {
            if(adapterData.getActionList()!=null && !adapterData.getActionList().isEmpty()) {
                if (getActivity() != null && isAdded()) {
                    ViewModelProvider p = new ViewModelProvider(getActivity());
                    LongClickResult longClickResult = p.get(LongClickResult.class);
                    longClickResult.setResultViewModel(null);
                    longClickResult.setMetaDataObject(null);
                    longClickResult.setCalloutViewModel(adapterData);
                    longClickResult.setView(view);
                    Bundle bundle = new Bundle();
                    bundle.putInt("dialog_name", 1);
                    ZOSBaseBottomDialog dialog = new ZOSBaseBottomDialog();
                    dialog.setArguments(bundle);
                    dialog.show(getActivity().getSupportFragmentManager(), "test");

                    if (adapterData.getServiceName().equals("mails")) {
                        if (getContext() != null && isAdded()) {
                            MailCalloutViewModel mailCalloutViewModel = (MailCalloutViewModel) adapterData;
                            if(mailCalloutViewModel.getReadStatusLiveData()!=null) {
                                mailCalloutViewModel.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                    @Override
                                    public void onChanged(Boolean read) {
                                        updateList(position);
                                        mailCalloutViewModel.getReadStatusLiveData().removeObserver(this);
                                    }
                                });
                            }
                        }

                    } else if (adapterData.getServiceName().equals("workdrive")) {
                        if (getContext() != null && isAdded()) {
                            WorkDriveCalloutViewModel workDriveCalloutViewModel = (WorkDriveCalloutViewModel) adapterData;
                            if(workDriveCalloutViewModel.getNameLiveData()!=null) {
                                workDriveCalloutViewModel.getNameLiveData().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                    @Override
                                    public void onChanged(String fName) {
                                        updateList(position);
                                        workDriveCalloutViewModel.getNameLiveData().removeObserver(this);
                                    }
                                });
                            }
                        }
                    }
                }

            }else{
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.searchsdk_results_long_press_no_action_msg), Toast.LENGTH_SHORT).show();
                }
            }
            // Callout presses are tracked with the adapter position passed to the listener.
            EventTracker.longPressedResult(adapterData.getServiceName(), position);
        }

    };

    /**
     * Enables swipe-to-refresh from the preference switch stored for the current user id. If the
     * manager is null, the layout keeps whatever enabled state it already has.
     */
    private void checkAndEnablePullToRefreshAction(){
        if(zosPrefManager!=null) {
            swipeRefreshLayout.setEnabled(zosPrefManager.getPullToRefreshSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid()));
        }

    }

    /**
     * Does nothing in this class. The long-press observers call it with the pressed row's
     * position, so a subclass can override it to rebind that row.
     */
    public void updateList( int position) {

        }
    /**
     * ViewModel that passes the long-pressed item within one activity. On each press, exactly one
     * of resultViewModel or calloutViewModel is set and the other is nulled. metaDataObject is
     * filled only for result rows. It holds the pressed View for as long as the activity's
     * ViewModelStore keeps this instance.
     */
    public static class LongClickResult extends ViewModel {
        private ResultViewModel resultViewModel;
        private View view;
        private MetaDataObject metaDataObject;

        private CalloutViewModel calloutViewModel;


        public CalloutViewModel getCalloutViewModel() {
            return calloutViewModel;
        }


        public MetaDataObject getMetaDataObject() {
            return metaDataObject;
        }


        public ResultViewModel getResultViewModel() {
            return resultViewModel;
        }


        public View getView() {
            return view;
        }



        public void setCalloutViewModel(CalloutViewModel calloutViewModel) {
            this.calloutViewModel = calloutViewModel;
        }

        public void setMetaDataObject(MetaDataObject metaDataObject) {
            this.metaDataObject = metaDataObject;
        }

        public void setResultViewModel(ResultViewModel resultViewModel) {
            this.resultViewModel = resultViewModel;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    /**
     * Two overloads separate callout rows from result rows, and only the result variant carries
     * settings metadata. The field above is the instance this class provides.
     */
    public interface LongClickListenerForQuickActionsInterface {
        void onLongClick(CalloutViewModel adapterData, int position, View view);

        void onLongClick(ResultViewModel adapterData, MetaDataObject settingsData, int position, View view);
    }


    /**
     * Binds every view from a single layout and hides the service-detail and event-detail panels
     * at the start. The preference manager is built from the application context, so it does not
     * hold this fragment's activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {


        System.currentTimeMillis();

        View view = inflater.inflate(R.layout.searchsdk_service_fragment, viewGroup, false);

        layout = (LinearLayout) view.findViewById(R.id.service_fragment_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // With a change duration of zero, a row rebound after updateList appears at once instead
        // of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);

        serviceDetailLayout = (RelativeLayout) view.findViewById(R.id.service_detail_layout);

        serviceDetailLayout.setVisibility(View.GONE);

        eventDetailsLayout = (RelativeLayout) view.findViewById(R.id.event_detail_layout);

        eventDetailsLayout.setVisibility(View.GONE);


        upcomingBarHighlighter = view.findViewById(R.id.upcomingBarLine);

        highlighterLayout = (LinearLayout) view.findViewById(R.id.lineLayout);

        completedBarHighlighter = view.findViewById(R.id.completedBarLine);

        upcomingBar = (ZOSTextView) view.findViewById(R.id.upcomingButton);

        completedBar = (ZOSTextView) view.findViewById(R.id.completedButton);

        portalInfoLayout = (LinearLayout) view.findViewById(R.id.portal_info);
        allPortalText = (ZOSTextView) view.findViewById(R.id.all_portal_text);
        allPortalTextArrow = (ZOSImageView) view.findViewById(R.id.title_meta);
        portalName = (ZOSTextView) view.findViewById(R.id.portal_name);
        sortByText = (ZOSTextView) view.findViewById(R.id.sort_by_text);
        sortLayout = (LinearLayout) view.findViewById(R.id.sort);


        messageImage = (ImageView) view.findViewById(R.id.image);
        messageText = (ZOSTextView) view.findViewById(R.id.message);
        messageInfo = (ZOSTextView) view.findViewById(R.id.message_info);
        retry = (ZOSTextView) view.findViewById(R.id.retry);
        filterMessage = (ZOSTextView) view.findViewById(R.id.filterMessage);
        changeFilterText = (ZOSTextView) view.findViewById(R.id.filter_change);

        messageLayout = (LinearLayout) view.findViewById(R.id.message_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        shimmerViewContainer =  view.findViewById(R.id.shimmer_view_container);

        allServiceShimmerLayout = (LinearLayout)view.findViewById(R.id.all_service_shimmer_layout);
        singleServiceShimmerLayout = (LinearLayout)view.findViewById(R.id.single_service_shimmer_layout);
        sortByButton = (ZOSImageView) view.findViewById(R.id.sort_by_drop_down);
        // Tints the sort drop-down with the app color taken at creation time. A later color change
        // shows only after the view is recreated.
        sortByButton.setColor(ColorUtil.getAppColor());

        zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());

        // Caching the activity here lets setChangeFilterLayout and the show methods reach it
        // without casting again. Other hosts leave the field null.
        if(getActivity()!=null && getActivity() instanceof SearchActivity) {
            searchActivity = (SearchActivity) getActivity();
        }

        return view;
    }

    /**
     * Reapplies the pull-to-refresh preference and the listener on every resume, before the
     * superclass call, so a switch changed on another screen takes effect when the user returns.
     */
    @Override
    public void onResume() {
        checkAndEnablePullToRefreshAction();
        setSwipeListener();
        super.onResume();
    }

    /**
     * Called by the swipe listener and by the retry button, each time after shown is set to true.
     */
    public abstract void refresh();


    /**
     * Shows the change-filter link. A tap opens the filter dialog on the cached SearchActivity if
     * there is one; otherwise it tries a ListViewActivity host. For any other host the tap does
     * nothing.
     */
    void setChangeFilterLayout() {
        changeFilterText.setVisibility(View.VISIBLE);
        changeFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchActivity!=null) {
                    searchActivity.openFilterDialog();
                }else{
                    if(getActivity() instanceof ListViewActivity){
                        ((ListViewActivity) getActivity()).openFilterDialog();
                    }
                }
            }
        });
    }

    /**
     * Sets the four spinner colors and the refresh handler. Offline, the spinner is stopped at
     * once and the error view is shown, so refresh() is not called from the swipe. Online, the
     * spinner keeps turning until stopRefreshing() is called.
     */
    public void setSwipeListener() {

        swipeRefreshLayout.setColorSchemeResources(R.color.searchsdk_darkred, R.color.searchsdk_darkgreen, R.color.searchsdk_darkblue, R.color.searchsdk_darkorange);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    shown = true;
                    refresh();

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            }
        });
    }

    /**
     * Returns false and shows the error view when offline, so a caller can skip a fetch.
     * showErrorView checks connectivity again, so if the connection returns between the two
     * checks, the panel shows the generic error with a retry button.
     */
    public boolean checkNetwork() {
        if (!NetworkUtil.isInternetAvailable(getContext())) {
            showErrorView();
            return false;
        }

        return true;
    }

    /**
     * Shows the disabled View
     */
    public void showDisabledView(String message) {
        // Disabled state: the list and the retry button are hidden, and the message panel shows
        // the disabled image with the given text and no info line.
        stopShimmer();
        recyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        messageImage.setImageResource(R.drawable.searchsdk_disabled);
        messageInfo.setVisibility(View.GONE);
        messageText.setText(message);
        retry.setVisibility(View.GONE);
        if(searchActivity!=null){
            searchActivity.expandTabLayout();
        }

        // On tablets, after the delay taken from resources, the detail pane is replaced by a
        // NoResultsFragment that carries the no-results message. Attachment and visibility are
        // checked again inside the runnable, because the fragment can be detached or hidden while
        // the post waits.
        if (ZohoOneSearchSDK.isTab()) {
            if (getContext() != null && isAdded()) {
                // A Handler created with no arguments posts to the calling thread's looper, so
                // this method must be called from a thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null && isAdded()) {
                            if (getActivity() != null && isVisible) {
                                NoResultsFragment noResultsFragment = new NoResultsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("message", getContext().getResources().getString(R.string.searchsdk_no_search_results_found));
                                noResultsFragment.setArguments(bundle);
                                if (isVisible) {
                                    getActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.detail_pane, noResultsFragment)
                                            .commitAllowingStateLoss();
                                }
                            }
                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        }


    }

    /**
     * Shows the RecyclerView.
     */
    public void showRecyclerView() {
        stopShimmer();
        recyclerView.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
    }

    /**
     * Shows EmptyView and hides loadingView.
     */
    public void showEmptyView() {
        // Empty state. Unlike the other states, it also repaints the root layout with the callout
        // background color. Only a SearchActivity host gets the hint to try different keywords;
        // other hosts hide the info line.
        stopShimmer();
        messageLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        messageImage.setImageResource(R.drawable.searchsdk_no_results_found);
        messageText.setText(R.string.searchsdk_no_search_results_found);
        if(getContext()!=null) {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.searchsdk_callout_background_color));
        }
        if (getActivity() != null && getActivity() instanceof SearchActivity) {
            messageInfo.setVisibility(View.VISIBLE);
            messageInfo.setText(R.string.searchsdk_error_info_try_using_different_keywords);
        } else {
            messageInfo.setVisibility(View.GONE);
        }

        // Uses the same delayed tablet replacement as showDisabledView, but here isVisible is
        // checked only just before the transaction.
        if (ZohoOneSearchSDK.isTab()) {

            if (getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null && isAdded()) {
                            if (getActivity() != null) {
                                NoResultsFragment noResultsFragment = new NoResultsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("message", getContext().getResources().getString(R.string.searchsdk_no_search_results_found));
                                noResultsFragment.setArguments(bundle);
                                if (isVisible) {
                                    getActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.detail_pane, noResultsFragment)
                                            .commitAllowingStateLoss();
                                }
                            }
                        }

                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        }

        retry.setVisibility(View.GONE);
        if(searchActivity!=null){
            searchActivity.expandTabLayout();
        }
    }

    /**
     * Shows the ErrorView
     */
    public void showErrorView() {
        // Chooses its panel by checking connectivity at the moment of the call. Online, it shows
        // the generic error with a retry button; offline, it shows the no-network message without
        // one. In both cases the list is hidden and the info line is shown.
        stopShimmer();
        recyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        messageInfo.setVisibility(View.VISIBLE);
        if (NetworkUtil.isInternetAvailable(getActivity())) {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
            retry.setVisibility(View.VISIBLE);
            // Each call sets a new listener that replaces the old one, so a single tap triggers
            // one refresh. The tap marks shown before calling refresh(), just as the swipe path
            // does.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shown = true;

                    refresh();
                }
            });

        } else {
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            retry.setVisibility(View.GONE);
        }

        if(searchActivity!=null){
            searchActivity.expandTabLayout();
        }
    }

    /**
     * Stops the refreshing.
     */
    public void stopRefreshing() {
        // The null check lets this run before onCreateView or after the layout was never bound,
        // without touching the view.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the animation only if it is running, then hides the container in either case. Every
     * state method except showLoadingView calls this first, so the skeleton never stays visible
     * behind a message or the list.
     */
    public void stopShimmer() {
        if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer();
        }
        shimmerViewContainer.setVisibility(View.GONE);
    }

    /**
     * Nothing happens before onCreateView, because swipeRefreshLayout is still null then. The
     * tablet block below is nested inside this check too. The single-service skeleton is shown and
     * the all-services one is hidden.
     */
    public void showLoadingView() {
        if (swipeRefreshLayout != null) {
            shimmerViewContainer.setVisibility(View.VISIBLE);
            allServiceShimmerLayout.setVisibility(View.GONE);
            singleServiceShimmerLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            if (!shimmerViewContainer.isShimmerStarted()) {
                shimmerViewContainer.startShimmer();
            }
        // On tablets, while visible, the detail pane is cleared at once, with no delay, by a
        // NoResultsFragment that has no arguments.
        if (ZohoOneSearchSDK.isTab()) {
            if (getActivity() != null && isAdded() && isVisible) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.detail_pane, new NoResultsFragment())
                        .commitAllowingStateLoss();
            }
        }
        }


    }

    /**
     * Starts a fresh search in a subclass. Unlike refresh(), nothing in this class calls it.
     */
    public abstract void newSearch();


}
