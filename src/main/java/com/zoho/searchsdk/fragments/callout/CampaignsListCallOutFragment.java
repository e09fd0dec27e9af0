/*
 * Shows a callout card of four counts for a campaigns list: active contacts, sent campaigns,
 * unsubscribes and bounces. onCreateView inflates the layout, binds the views and takes the
 * current result view model from SearchResultsHolder. It then either fetches callout data through
 * SearchClientSDK, reuses a response cached in calloutViewModel, or falls back to the holder's
 * current callout view model. The request callback moves the screen between three states: a
 * spinning loader, the filled card, or an error message with an optional retry. The menu sits on
 * the host's action bar inside CalloutActivity and on the fragment's own toolbar elsewhere.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class CampaignsListCallOutFragment extends BaseCalloutFragment {

    /**
     * Cast from the holder's current result; when it is null, onCreateView uses the holder's
     * callout view model instead and no request is sent.
     */
    CampaignsResultViewModel campaignsResultViewModel;

    View view;

    ZOSTextView contactCount;
    ZOSTextView campaignCount;
    ZOSTextView unSubsCount;
    ZOSTextView bouncesCount;
    ImageView loadingImage;
    CardView cardView;
    ZOSToolbar toolbar;
    LinearLayout messageLayout;
    ImageView messageImage;
    protected ZOSTextView messageText;
    protected ZOSTextView messageInfo;
    protected ZOSTextView retry;
    LinearLayout progressBarLayout;

    /**
     * A new callback is built for each request, both the first fetch and every retry.
     */
    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
                showLoadingView();
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {
                // The util builds the view model from the response result, the list's result view
                // model and its service name; the cast relies on it returning the campaigns
                // callout type.
                CampaignsCalloutViewModel campaignsCalloutViewModel = (CampaignsCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(response.getResult(),campaignsResultViewModel,campaignsResultViewModel.getServiceName());
                // Storing the response here lets a later onCreateView find it non-null and call
                // setUI without fetching again.
                calloutViewModel.setCalloutResponse(campaignsCalloutViewModel);
                updateUIFromCallback(campaignsCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError error) {
                showErrorView();
            }
        };
    }

    /**
     * Reads from the inflated view, so it must run after inflation and before any method that
     * touches these fields, such as showLoadingView.
     */
    private void initView() {
        toolbar = view.findViewById(R.id.toolbar);
        contactCount = view.findViewById(R.id.contact_value);
        campaignCount = view.findViewById(R.id.campaign_value);
        unSubsCount = view.findViewById(R.id.unsubs_value);
        bouncesCount = view.findViewById(R.id.bounce_value);
        loadingImage = view.findViewById(R.id.loading_image);
        messageLayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageInfo = view.findViewById(R.id.message_info);
        retry = view.findViewById(R.id.retry);
        cardView = view.findViewById(R.id.card_view);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
    }

    private void updateUIFromCallback(final CampaignsCalloutViewModel campaignsCalloutViewModel) {
        setUI(campaignsCalloutViewModel);
    }

    /**
     * String.valueOf turns each count into text, so 42 shows as "42". The loader and message are
     * then hidden so that only the card is visible.
     */
    private void setUI(CampaignsCalloutViewModel campaignsCalloutViewModel){
        contactCount.setText(String.valueOf(campaignsCalloutViewModel.getNoOfActiveContacts()));
        unSubsCount.setText(String.valueOf(campaignsCalloutViewModel.getNoOfUnSubscribers()));
        campaignCount.setText(String.valueOf(campaignsCalloutViewModel.getSentCountCampaigns()));
        bouncesCount.setText(String.valueOf(campaignsCalloutViewModel.getNoOfBounces()));
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only inside CalloutActivity does the host's options menu carry these items; in other
        // hosts onViewCreated puts them on the fragment's toolbar.
        if(getActivity() != null && getActivity() instanceof CalloutActivity){
            inflater.inflate(R.menu.searchsdk_callout_menu,menu);
            menu.findItem(R.id.open_in_app).setVisible(false);
            menu.findItem(R.id.copy).setVisible(false);
            menu.findItem(R.id.share).setVisible(false);
            // Bookmarking is offered only when dashboards are enabled in the SDK and the
            // saveBookmark flag is set.
            menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before super.onCreateView and initView, and this view, not the one
        // from super, is returned.
        view = inflater.inflate(R.layout.searchsdk_campaign_list_callout_activity, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        initView();
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        campaignsResultViewModel = (CampaignsResultViewModel) resultViewModel;
        // The loader is shown first and stays up until setUI or showErrorView replaces it,
        // including when the module ID is not "3".
        showLoadingView();
        if (campaignsResultViewModel != null) {
            // Outside CalloutActivity the fragment's toolbar shows the list name. Otherwise the
            // toolbar is hidden and the action bar gets the title. When no activity is attached,
            // the toolbar is hidden and no title is set.
            if(getActivity() != null && !(getActivity() instanceof CalloutActivity)){
                toolbar.setTitle(campaignsResultViewModel.getListName());
            }else{
                toolbar.setVisibility(View.GONE);
                if(getActivity() != null && isAdded() && (getActivity() instanceof CalloutActivity)){
                    ((CalloutActivity)getActivity()).getSupportActionBar().setTitle(campaignsResultViewModel.getListName());
                }
            }
            // Only a module ID equal to "3" leads to a fetch or to filling the card.
            if (campaignsResultViewModel.getModuleID().equals("3")) {
                // A null response means no earlier callback has stored one, so a request for the
                // "Lists" campaign module keyed by this list is sent.
                if (calloutViewModel.getCalloutResponse() == null) {
                    SearchRequest request = new SearchRequest.CampaignRequestBuilder().withCampaignModule("Lists").
                            withListKey(campaignsResultViewModel.getListKey()).build();
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(request, createRequestCallBack());
                } else {
                    CampaignsCalloutViewModel campaignsCalloutViewModel = (CampaignsCalloutViewModel) calloutViewModel.getCalloutResponse();
                    setUI(campaignsCalloutViewModel);
                }
            }
        } else {
            // No result view model is present, so the holder's callout view model is shown
            // directly without any network request.
            if (SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                CampaignsCalloutViewModel campaignsCalloutViewModel = (CampaignsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
                    toolbar.setTitle(campaignsCalloutViewModel.getListName());
                } else {
                    toolbar.setVisibility(View.GONE);
                    if (getActivity() != null && isAdded() && (getActivity() instanceof CalloutActivity)) {
                        ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(campaignsCalloutViewModel.getListName());
                    }
                }
                if (campaignsCalloutViewModel.getModuleID().equals("3")) {
                    setUI(campaignsCalloutViewModel);
                }
            }
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(getActivity() != null && getActivity() instanceof CalloutActivity){
            // The bookmark item opens the dialog; the result of super is still returned for every
            // item.
            if(item.getItemId() == R.id.save_as_bookmark){
                showSaveBookmarkDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated runs only in this branch, after the menu has been inflated onto the
        // fragment's own toolbar.
        if(getActivity() != null && !(getActivity() instanceof CalloutActivity)){
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            super.onViewCreated(view, savedInstanceState);
            toolbar.getMenu().findItem(R.id.open_in_app).setVisible(false);
            toolbar.getMenu().findItem(R.id.copy).setVisible(false);
            toolbar.getMenu().findItem(R.id.share).setVisible(false);
            toolbar.getMenu().findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
            // Returns true only for the bookmark item, leaving other clicks unhandled.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(item.getItemId() == R.id.save_as_bookmark){
                        showSaveBookmarkDialog();
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    /**
     * Hides the loader and card and shows the message layout, whose contents depend on
     * connectivity.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        // The activity is needed for the connectivity check, and the callback may arrive after the
        // fragment has detached; if it has, the message layout stays visible with unchanged
        // contents.
        if(getActivity() != null && isAdded()){
            // Without network no retry is offered. With network the generic error is shown
            // together with a retry link.
            if (!NetworkUtil.isInternetAvailable(getActivity())) {
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                retry.setVisibility(View.GONE);
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
                messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
                retry.setVisibility(View.VISIBLE);
                // Retry sends the same "Lists" request keyed by campaignsResultViewModel's list
                // key, with a fresh callback.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingView();
                        SearchRequest request = new SearchRequest.CampaignRequestBuilder().withCampaignModule("Lists").
                                withListKey(campaignsResultViewModel.getListKey()).build();
                        SearchClientSDK.getCalloutAPI().fetchCalloutData(request, createRequestCallBack());
                    }
                });
            }
        }
    }

    /**
     * Hides the card and message, shows the progress layout and starts a rotation animation on the
     * loading image. The animation is loaded again on every call.
     */
    public void showLoadingView() {
        cardView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }
}
