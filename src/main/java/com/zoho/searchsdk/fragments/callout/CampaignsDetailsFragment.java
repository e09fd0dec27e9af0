/*
 * Shows the details of one campaign search result as a list of labelled rows, with an optional
 * preview button and an "open in app" menu. onCreateView inflates the layout once, takes the
 * campaigns result from SearchResultsHolder, and renders straight away when the inherited
 * calloutViewModel already holds a response. Otherwise it shows a spinner and requests the callout
 * data, and the request callback converts, stores and renders it. When no result model exists, it
 * renders the holder's current callout model without fetching. The menu goes on the fragment's own
 * toolbar in most hosts, but on the activity's options menu inside CalloutActivity.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.callout.SdkWebViewActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class CampaignsDetailsFragment extends BaseCalloutFragment {

    ZOSToolbar toolbar;
    LinearLayout containers;
    Button preview;
    CampaignsResultViewModel campaignsResultViewModel;
    CampaignsCalloutViewModel campaignsCalloutViewModel;
    LinearLayout messageLayout, progressBarLayout;
    ZOSTextView messageText, messageInfo, retry;
    ScrollView scrollView;
    ImageView loadingImage, messageImage;
    /**
     * Cached root view; while it is non-null, onCreateView returns it unchanged, so rows are not
     * added again and no second request is sent.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflation, view lookups and data loading run only the first time the fragment builds its
        // view.
        if(view == null){

            super.onCreateView(inflater, viewGroup, bundle);
            view = inflater.inflate(R.layout.searchsdk_activity_campaign_details, viewGroup, false);

            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            // A null current result passes the cast and sends control to the fallback branch
            // below.
            campaignsResultViewModel = (CampaignsResultViewModel) resultViewModel;
            setHasOptionsMenu(true);
            containers = view.findViewById(R.id.key_value_container);
            preview = view.findViewById(R.id.preview_button);
            preview.setVisibility(View.GONE);
            toolbar = view.findViewById(R.id.toolbar);
            // CalloutActivity shows its own action bar, so the fragment's toolbar would duplicate
            // it.
            if (getActivity() != null && getActivity() instanceof CalloutActivity)
                toolbar.setVisibility(View.GONE);
            loadingImage = view.findViewById(R.id.loading_image);
            messageLayout = view.findViewById(R.id.message_layout);
            messageImage = view.findViewById(R.id.image);
            messageText = view.findViewById(R.id.message);
            messageInfo = view.findViewById(R.id.message_info);
            retry = view.findViewById(R.id.retry);
            scrollView = view.findViewById(R.id.scroll_view);
            progressBarLayout = view.findViewById(R.id.progress_bar_layout);

            if(campaignsResultViewModel != null) {

                // The title goes to the fragment's toolbar, or to the support action bar when
                // hosted in CalloutActivity.
                if(getActivity() != null && !(getActivity() instanceof CalloutActivity))
                    toolbar.setTitle(campaignsResultViewModel.getTitle());
                else {
                    toolbar.setVisibility(View.GONE);
                    if(getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                        ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(campaignsResultViewModel.getTitle());
                    }
                }

                // A response stored by an earlier fetch in calloutViewModel is reused, so no
                // network call is repeated.
                if(calloutViewModel.getCalloutResponse() == null) {
                    showLoadingView();
                    // The request names the "Campaigns" module, uses the result's entity ID as the
                    // campaign key, and passes its campaign type with version "1".
                    SearchRequest searchRequest = new SearchRequest.CampaignRequestBuilder().withCampaignModule("Campaigns").withCampaignKey(campaignsResultViewModel.getEntityID()).withCampaignType(campaignsResultViewModel.getCampaignType()).withVersion("1").build();
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
                }else {
                    campaignsCalloutViewModel = (CampaignsCalloutViewModel) calloutViewModel.getCalloutResponse();
                    setUI(campaignsCalloutViewModel);
                }
            } else {
                // Without a result model, a callout model already in the holder is shown directly.
                // If that is also null, nothing is rendered and no request is made.
                if(SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null){
                    campaignsCalloutViewModel = (CampaignsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();

                    if(getActivity() != null && !(getActivity() instanceof CalloutActivity))
                        toolbar.setTitle(campaignsCalloutViewModel.getTitle());
                    else {
                        toolbar.setVisibility(View.GONE);
                        if(getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                            ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(campaignsCalloutViewModel.getTitle());
                        }
                    }
                    setUI(campaignsCalloutViewModel);
                }
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Outside CalloutActivity the toolbar carries the menu. Inside it, onCreateOptionsMenu
        // builds the menu instead.
        if(getActivity() != null && !(getActivity() instanceof CalloutActivity)){
            if(toolbar.getMenu() != null){
                // The cached view can come back through this method, so old items are cleared
                // before inflating to avoid duplicates.
                toolbar.getMenu().clear();
            }
            // With neither model present, the toolbar stays without a menu.
            if (campaignsResultViewModel != null || campaignsCalloutViewModel != null) {
                toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
                setMenuOptions(toolbar.getMenu());

                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return handleToolbarClickEvents(item);
                    }
                });
            }
        }
    }

    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // This callback is only created on the path where campaignsResultViewModel is
                // non-null, so its service name can be read here.
                campaignsCalloutViewModel = (CampaignsCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getCalloutResult(), campaignsResultViewModel,campaignsResultViewModel.getServiceName());
                // Stores the converted model so a later onCreateView renders from memory instead
                // of fetching again.
                calloutViewModel.setCalloutResponse(campaignsCalloutViewModel);
                setUI(campaignsCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorView();
            }
        };
    }

    /**
     * Adds the detail rows, sets up the preview button, then swaps the spinner or error panel for
     * the scroll view.
     */
    private void setUI(CampaignsCalloutViewModel campaignsCalloutViewModel) {
        // getString and getActivity inside addDetails need an attached fragment. When it is
        // detached, rows are skipped but the visibility changes below still run.
        if (isAdded()) {
                // A campaign with one subject gets a single row. Otherwise two rows are added, for
                // subject A and subject B.
                if (DataUtil.isValidAndNotNull(campaignsCalloutViewModel.getEmailSubject())) {
                    addDetails(R.string.searchsdk_callout_campaigns_subject, campaignsCalloutViewModel.getEmailSubject());
                } else {
                    addDetails(R.string.searchsdk_callout_campaigns_subject_a, campaignsCalloutViewModel.getEmailSubjectA());
                    addDetails(R.string.searchsdk_callout_campaigns_subject_b, campaignsCalloutViewModel.getEmailSubjectB());
                }
                addDetails(R.string.searchsdk_callout_campaigns_status, campaignsCalloutViewModel.getStatus());
                addDetails(R.string.searchsdk_callout_campaigns_sender_name, campaignsCalloutViewModel.getSenderName());

                addDetails(R.string.searchsdk_callout_campaigns_sender_address, campaignsCalloutViewModel.getFromAddress());
                addDetails(R.string.searchsdk_callout_campaigns_reply_to,campaignsCalloutViewModel.getReplyAddress());
                addDetails(R.string.searchsdk_callout_campaigns_created_time, campaignsCalloutViewModel.getFullDate());
                // The modified time arrives as numeric text and is formatted here. A blank value
                // becomes "", which addDetails then drops.
                addDetails(R.string.searchsdk_callout_campaigns_modified_time, getModifiedFullDate(campaignsCalloutViewModel.getModifiedTime()));
            }
        // The preview button appears only when the model has a preview URL. Otherwise it stays
        // hidden.
        if (DataUtil.isValidAndNotNull(campaignsCalloutViewModel.getPreviewURL())) {
            preview.setVisibility(View.VISIBLE);
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", campaignsCalloutViewModel.getTitle());
                    bundle.putString("uri", "https://" + campaignsCalloutViewModel.getPreviewURL());
                    bundle.putBoolean("is_authorization_needed", false);
                    Intent intent = new Intent(getActivity(), SdkWebViewActivity.class);
                    // SdkWebViewActivity receives the address only through the "url" extra.
                    intent.putExtra("url", bundle.getString("uri"));
                    startActivity(intent);
                }
            });
        } else {
            preview.setVisibility(View.GONE);
        }

        // Runs on every call, so a fetched result replaces whatever the loading or error view was
        // showing.
        scrollView.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
    }

    /**
     * Resolves the label resource and delegates to the String overload.
     */
    private void addDetails(int key, String value) {
        addDetails(getString(key), value);
    }

    /**
     * Rows are appended in call order, so the sequence of calls in setUI fixes the on-screen
     * order.
     */
    private void addDetails(String title, String value) {
        String valueNew = value.trim();
        // After trimming, an empty value or the literal text "null" produces no row. For example,
        // "  null " becomes "null" and is skipped.
        if (!valueNew.isEmpty() && !valueNew.equals("null")) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each row is inflated with no parent and attached by the addView call below.
            View rowView = layoutInflater.inflate(R.layout.searchsdk_people_callout_details_view, null);
            TextView key_text = rowView.findViewById(R.id.title_key);
            TextView value_text = rowView.findViewById(R.id.value);

            key_text.setText(title);
            value_text.setText(valueNew);
            // Linkify.ALL turns web addresses, email addresses and phone numbers in the value into
            // tappable links.
            Linkify.addLinks(value_text, Linkify.ALL);
            containers.addView(rowView);
        }
    }

    public String getModifiedFullDate(String time) {
        // Null, empty or whitespace-only input returns "" without parsing. Otherwise the text is
        // parsed with Long.parseLong before formatting.
        if(isValid(time)) {
            return DateUtils.getFullDateWithTimings(Long.parseLong(time));
        }else{
            return "";
        }
    }

    /**
     * True only for non-null text containing at least one non-whitespace character.
     */
    private boolean isValid(String string){
        return string != null && !string.trim().isEmpty();
    }

    public void showErrorView(){
        progressBarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);

        // With no connection, the error panel shows the offline message and hides retry. Any other
        // failure shows the generic message with retry visible.
        if(!NetworkUtil.isInternetAvailable(getActivity())) {
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
            retry.setVisibility(View.GONE);
        }else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
            retry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the content and error panels and spins the loading image with the rotation animation.
     */
    public void showLoadingView() {
        scrollView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(animation);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only CalloutActivity uses the options menu; in other hosts onViewCreated fills the
        // toolbar menu instead.
        if(getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
        }
    }

    private void setMenuOptions(Menu menu){
        // The "open in app" title is built from a format string with the campaigns app name filled
        // in.
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_campaigns_app_name)));
        // Bookmarking is offered only when dashboards are enabled and the inherited saveBookmark
        // flag is set.
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hosts other than CalloutActivity route clicks through the toolbar listener set in
        // onViewCreated.
        if (getActivity() != null && getActivity() instanceof CalloutActivity)
            return handleToolbarClickEvents(item);
        else
            return super.onOptionsItemSelected(item);
    }

    private boolean handleToolbarClickEvents(MenuItem item) {
        int id = item.getItemId();
        // The result model takes precedence. With it, "open in app" redirects using the current
        // metadata object, and "save as bookmark" opens the dialog but still returns false. With
        // only a callout model, only "open in app" is handled. Any other item returns false.
        if(campaignsResultViewModel != null){
            if (id == R.id.open_in_app) {
                new ResultCallOutListener(getContext(), campaignsResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(scrollView);
                return true;
            } else {
                if (id == R.id.save_as_bookmark) {
                    showSaveBookmarkDialog();
                }
            }
        } else if(campaignsCalloutViewModel != null){
            if (id == R.id.open_in_app) {
                new ResultCallOutListener(getContext(), campaignsCalloutViewModel, ActionContext.Callout).handleRedirection(scrollView);
                return true;
            }
        }
        return false;
    }
}
