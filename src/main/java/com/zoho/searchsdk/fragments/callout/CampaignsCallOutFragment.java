/*
 * Shows a callout for a campaigns result. It starts either from a CampaignsResultViewModel (the
 * inherited resultViewModel) or, failing that, from a CampaignsCalloutViewModel taken from
 * previewViewModel or SearchResultsHolder. onCreateView reads the module id from whichever model
 * is present and passes it to createCalloutView. That method either swaps in a dedicated fragment,
 * fills this view directly, or first fetches contact data through SearchClientSDK and fills the
 * view in the callback. setUI writes into fields inherited from ProfileCallOutFragment and then
 * calls setDataInView to render them. Menu item visibility is applied through onCreateOptionsMenu
 * under CalloutActivity and on the toolbar menu in onViewCreated otherwise.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

/**
 * Callout for campaigns results; it creates the fragment for each module
 */

public class CampaignsCallOutFragment extends ProfileCallOutFragment {

    /**
     * Set only in onCreateView's fallback path, from previewViewModel's callout response or else
     * the holder; it stays null when a result model is present.
     */
    CampaignsCalloutViewModel campaignsCalloutViewModel;
    /**
     * The inherited resultViewModel cast to the campaigns type; null means the fragment was opened
     * from a callout model instead.
     */
    CampaignsResultViewModel campaignsResultViewModel;
    /**
     * The view built by the parent's onCreateView; it stays null when the fragment is detached or
     * being restored, and onCreateView then returns that null.
     */
    View view;

    /**
     * From server we will get a response in which moduleId is present.
     * For campaign events, moduleId determines whether it is a detailed view, list view or card.
     * Based upon moduleId, respective fragment is created.
     * @param moduleId moduleId received from the server
     */
    private void createCalloutView(String moduleId) {
        // A cached response on calloutViewModel, stored by the request callback, takes priority:
        // for module "2" it is shown directly, and for any other id nothing is done here.
        if (calloutViewModel.getCalloutResponse() != null) {
            if (moduleId.equals("2")) {
                setUI((CampaignsCalloutViewModel) calloutViewModel.getCalloutResponse());
            }
        }
        else {
            // Without a cached response the module id picks one of three paths; an id other than
            // "1", "2" or "3" matches no case and leaves the view as the parent built it.
            switch (moduleId) {
                case "1": {
                    // Create a "CampaignsDetailsFragment"
                    if (getActivity() != null && isAdded()) {
                        // With no result model, the holder is reset and given
                        // campaignsCalloutViewModel, so that model is the holder's current callout
                        // model when the new fragment starts.
                        if (campaignsResultViewModel == null) {
                            SearchResultsHolder.getInstance().clearCurrentViewModels();
                            SearchResultsHolder.getInstance().setCurrentCalloutViewModel(campaignsCalloutViewModel);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveBookmark);
                        CampaignsDetailsFragment campaignsDetailsFragment = new CampaignsDetailsFragment();
                        campaignsDetailsFragment.setArguments(bundle);
                        // Outside CalloutActivity the new fragment goes into detail_pane and is
                        // committed allowing state loss; inside CalloutActivity it replaces the
                        // content of callout_container with a plain commit, which throws if the
                        // activity has already saved its state.
                        if (!(getActivity() instanceof CalloutActivity)) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, campaignsDetailsFragment).commitAllowingStateLoss();
                        } else {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.callout_container, campaignsDetailsFragment).commit();
                        }
                    }
                    break;
                }
                case "2": {
                    //If moduleId is 2, the corresponding response aims for contact related items. A separate API call is to be made.
                    if (campaignsResultViewModel != null) {
                        mobileNum = campaignsResultViewModel.getMobileNumber();
                        mailId = campaignsResultViewModel.getEmail();
                        SearchRequest searchRequest = new SearchRequest.CampaignRequestBuilder()
                                .withCampaignModule("Contacts")
                                .withEmailId(campaignsResultViewModel.getEmail())
                                .build();
                        // The callback fills the UI asynchronously, and any request error goes to
                        // showErrorView.
                        CalloutRequestCallback sdkAPIRequestCallback = createRequestCallBack();
                        SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, sdkAPIRequestCallback);
                    } else {
                        // When the fragment was opened from a callout model, the contact data is
                        // already present and is shown without a request.
                        setUI(campaignsCalloutViewModel);
                    }
                    break;
                }
                case "3": {
                    //If moduleId is 3, the corresponding response aims for list.
                    // Create a "CampaignsListCallOutFragment"
                    if (getActivity() != null && isAdded()) {
                        if (campaignsResultViewModel == null) {
                            SearchResultsHolder.getInstance().clearCurrentViewModels();
                            SearchResultsHolder.getInstance().setCurrentCalloutViewModel(campaignsCalloutViewModel);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark",saveBookmark);
                        CampaignsListCallOutFragment campaignsListCallOutFragment = new CampaignsListCallOutFragment();
                        campaignsListCallOutFragment.setArguments(bundle);
                        // Same host-dependent replacement as module "1", using the list fragment.
                        if (!(getActivity() instanceof CalloutActivity)) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, campaignsListCallOutFragment).commitAllowingStateLoss();
                        } else {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.callout_container, campaignsListCallOutFragment).commit();
                        }
                    }
                    break;
                }
            }
        }
    }
    /** callback for fetching the contact details
     * If the moduleId is 2, a separate API call to be made
     */
    private CalloutRequestCallback createRequestCallBack() {
        CalloutRequestCallback sdkAPIRequestCallback = new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                AbstractCalloutResult abstractCalloutResult = calloutResponse.getResult();
                // Converts the raw result with the inherited resultViewModel and its service name,
                // then caches it on calloutViewModel so a later createCalloutView takes the cached
                // branch; this local shadows the field of the same name, and the field is left
                // unchanged.
                CampaignsCalloutViewModel campaignsCalloutViewModel = (CampaignsCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(abstractCalloutResult, resultViewModel, resultViewModel.getServiceName());
                CampaignsCallOutFragment.this.calloutViewModel.setCalloutResponse(campaignsCalloutViewModel);
                //Once campaignsCalloutViewModel is formed apply on UI
                applyCalloutModel(campaignsCalloutViewModel);
            }

            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                reportCalloutError();
            }
        };
        return sdkAPIRequestCallback;
    }

    private void reportCalloutError() {
        showErrorView();
    }

    private void applyCalloutModel(CampaignsCalloutViewModel campaignsCalloutViewModel) {

        setUI(campaignsCalloutViewModel);

    }

    /**
     * Used by both menu paths: open_in_cliq and open_in_app are always hidden, and
     * save_as_bookmark shows only when dashboards are enabled and the save_bookmark flag is set.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_cliq).setVisible(false);
        menu.findItem(R.id.open_in_app).setVisible(false);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }


    /** This method is to display the detailed view of user data.
     *  It sets the user data in the xml for display.
     */

    private void setUI(CampaignsCalloutViewModel campaignsCalloutViewModel) {
        // Both branches only fill inherited fields; setDataInView at the end renders them, and it
        // runs for any module id, including ids that set nothing here.
        if (campaignsCalloutViewModel.getModuleID().equals("2")) {
            mobileNum = campaignsCalloutViewModel.getMobile();
            mailId = campaignsCalloutViewModel.getEmail();

            // The title falls back from the name to the part of the email before its last @; when
            // neither value is valid, contactName and toolbarTitle keep their earlier values.
            if (DataUtil.isValid(campaignsCalloutViewModel.getName())) {
                contactName = campaignsCalloutViewModel.getName();
                toolbarTitle = contactName;
            }
            else if (DataUtil.isValid(campaignsCalloutViewModel.getEmail())) {
                contactName = campaignsCalloutViewModel.getEmail();
                contactName = contactName.substring(0, contactName.lastIndexOf("@"));
                toolbarTitle = contactName;
            }
            // secondRowTitle is left unchanged unless the email passes isValidAndNotNull.
            if (DataUtil.isValidAndNotNull(campaignsCalloutViewModel.getEmail())) {
                secondRowTitle = campaignsCalloutViewModel.getEmail();
            }
            viewType  = 10;
            // A new LinkedHashMap on each call drops earlier sections and keeps sections and
            // fields in insertion order: company, contact, social media, then additional info.
            sectionalMap = new LinkedHashMap<>();

            Map<String, String> companyInfo;
            // getString needs an attached fragment, so a detached fragment leaves the section map
            // empty; null field values are stored as given, since LinkedHashMap accepts null
            // values.
            if (getContext() != null && isAdded()) {

                companyInfo = new LinkedHashMap<>();
                companyInfo.put(getString(R.string.searchsdk_callout_campaigns_comapany_name), campaignsCalloutViewModel.getCompanyName());
                companyInfo.put(getString(R.string.searchsdk_callout_campaigns_job_title), campaignsCalloutViewModel.getJobTitle());
                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_company_info), companyInfo);


                Map<String, String> contactInfo = new LinkedHashMap<>();
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_secondary_email), campaignsCalloutViewModel.getSecondaryEmail());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_phone), campaignsCalloutViewModel.getPhone());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_mobile), campaignsCalloutViewModel.getMobile());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_address), campaignsCalloutViewModel.getAddress());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_city), campaignsCalloutViewModel.getCity());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_state), campaignsCalloutViewModel.getState());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_country),campaignsCalloutViewModel.getCountry());
                contactInfo.put(getString(R.string.searchsdk_callout_campaigns_zipcode), campaignsCalloutViewModel.getZipCode());

                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfo);

                Map<String, String> socialMediaInfo = new LinkedHashMap<>();
                socialMediaInfo.put(getString(R.string.searchsdk_callout_campaigns_website),campaignsCalloutViewModel.getWebsite());
                socialMediaInfo.put(getString(R.string.searchsdk_callout_campaigns_twitter_handle),campaignsCalloutViewModel.getTwitterHandle());
                socialMediaInfo.put(getString(R.string.searchsdk_callout_campaigns_fb_handle),campaignsCalloutViewModel.getFbHandle());
                socialMediaInfo.put(getString(R.string.searchsdk_callout_campaigns_linkedin_handle),campaignsCalloutViewModel.getLinkedInHandle());

                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_social_media_info), socialMediaInfo);

                Map<String, String> additionalInfo = new LinkedHashMap<>();
                additionalInfo.put(getString(R.string.searchsdk_callout_campaigns_campaign_score),campaignsCalloutViewModel.getCampaignScore());
                additionalInfo.put(getString(R.string.searchsdk_callout_campaigns_notes),campaignsCalloutViewModel.getNote());
                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info), additionalInfo);
            }
        }
        else if (campaignsCalloutViewModel.getModuleID().equals("3")) {
            contactName = campaignsCalloutViewModel.getListName();
            toolbarTitle = contactName;

            secondRowTitle = campaignsCalloutViewModel.getListOwner();

            imageResourceId = R.drawable.searchsdk_campaigns_list;
            // Counts are keyed by string resource id and turned into text with String.valueOf;
            // keyValuePair is not cleared first, so entries under these ids are overwritten while
            // any other entries already present remain.
            keyValuePair.put(R.string.searchsdk_callout_campaigns_contacts, String.valueOf(campaignsCalloutViewModel.getNoOfActiveContacts()));
            keyValuePair.put(R.string.searchsdk_callout_campaigns_unsubscribes, String.valueOf(campaignsCalloutViewModel.getNoOfUnSubscribers()));
            keyValuePair.put(R.string.searchsdk_callout_campaigns_campaigns, String.valueOf(campaignsCalloutViewModel.getSentCountCampaigns()));
            keyValuePair.put(R.string.searchsdk_callout_campaigns_bounces, String.valueOf(campaignsCalloutViewModel.getNoOfBounces()));
        }

        setDataInView();
    }

    private void showErrorView() {
        // The progress indicator is hidden even when detached; the message needs a context, so it
        // is skipped in that case.
        progressLayout.setVisibility(View.GONE);
        if (getContext() == null || !isAdded()) {
            return;
        }
        // With no connectivity the network message is shown; otherwise the request-failed string
        // is shown on detailLayout through displayStatusWithDismiss.
        if(!NetworkUtil.isInternetAvailable(getActivity())){
            NetworkUtil.showNoNetworkMsg(detailLayout);
        }
        else {
            StatusBarUtils.displayStatusWithDismiss(detailLayout, getString(R.string.searchsdk_error_request_failed), 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only under CalloutActivity does this fragment use the activity's options menu; other
        // hosts get the same item rules on the toolbar menu in onViewCreated.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            super.onCreateOptionsMenu(menu, inflater);
            setMenuOptions(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getContext() != null && isAdded()) {

            // On a restore nothing is rebuilt here, and the view field is returned as it is.
            if (savedInstanceState == null) {

                view = super.onCreateView(inflater, container, savedInstanceState);

                // Without setHasOptionsMenu(true), onCreateOptionsMenu is not called for this
                // fragment.
                setHasOptionsMenu(true);

                // The cast assumes that a current result model, when one is set, is a campaigns
                // model; a null result model falls through to the callout models.
                campaignsResultViewModel = (CampaignsResultViewModel) resultViewModel;
                if (campaignsResultViewModel != null) {
                    String moduleId = campaignsResultViewModel.getModuleID();
                    createCalloutView(moduleId);
                }
                else if((previewViewModel.getCalloutResponse() != null) || (SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null)){
                    campaignsCalloutViewModel = ((CampaignsCalloutViewModel) previewViewModel.getCalloutResponse());
                    if (campaignsCalloutViewModel == null) {
                        campaignsCalloutViewModel = (CampaignsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    }
                    String moduleID = campaignsCalloutViewModel.getModuleID();
                    createCalloutView(moduleID);
                }
                else{
                    // With no model anywhere, the error view reports either a missing network or a
                    // failed request.
                    showErrorView();
                }
            }
        }
        return view;
    }

    @Override
    void bindData() {
        //This method is override to prevent the call to super class.
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside CalloutActivity the item visibility is applied to the toolbar's own menu,
        // matching what onCreateOptionsMenu does under CalloutActivity.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            Menu menu = toolbar.getMenu();
            setMenuOptions(menu);
        }
    }

}
