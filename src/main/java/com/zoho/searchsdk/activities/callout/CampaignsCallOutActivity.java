/*
 * Shows a callout screen for one campaigns search result, taken from SearchResultsHolder by
 * portalId and position. onCreate branches on portalId. "1" and "3" forward a bundle with the
 * position, service name and portal id to CampaignDetailsActivity or CampaignsListCallOutActivity
 * and then finish. "2" requests callout data for the result's email. The request callback fills
 * the inherited display fields (title, subtitle, sectionalMap or keyValuePair, viewType, image)
 * and then calls setDataInView, so every field has to be set before that final call. Any other
 * portalId starts nothing.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.model.callout.CampaignContactCallout;
import com.zoho.search.android.client.model.callout.CampaignListCallout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CampaignsCallOutActivity extends ProfileCalloutActivity {
    CampaignContactCallout campaignContactCallout;
    CampaignListCallout campaignListCallout;
    /**
     * The result chosen in onCreate. The callback reads its name, email, list name and owner, so
     * it must be assigned before the request is sent, which the order in onCreate ensures.
     */
    CampaignsResultViewModel campaignsResultViewModel;

    /**
     * Left empty; the screen is filled from the request callback through setDataInView instead.
     */
    @Override
    void bindData() {
    }

    /**
     * Anonymous callback for a request to {@link CampaignContactCallout} {@link CampaignListCallout}
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            // On an error setDataInView is not called, so the screen is closed instead of staying unpopulated.
            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                finish();
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                AbstractCalloutResult calloutResult = calloutResponse.getCalloutData();
                if (calloutResult instanceof CampaignContactCallout) {
                    // The phone and mail fields used for actions come from the callout response,
                    // not from the search result.
                    campaignContactCallout = (CampaignContactCallout) calloutResponse.getCalloutData();
                    mobileNum = campaignContactCallout.getMobile();
                    mailId = campaignContactCallout.getEmail();
                    if (DataUtil.isValid(campaignsResultViewModel.getName())) {
                        contactName = campaignsResultViewModel.getName();
                    } else {
                        String email = campaignsResultViewModel.getEmail();
                        contactName = email.substring(0, email.lastIndexOf("@"));
                    }
                    //Title of the page
                    toolbarTitle = contactName;

                    //Subtitle of the page
                    if (DataUtil.isValidAndNotNull(campaignContactCallout.getEmail())) {
                        secondRowTitle = campaignContactCallout.getEmail();
                    }
                    // viewType is set only in the contact branch; the list branch leaves the
                    // inherited value unchanged.
                    viewType = 10;
                    // A new LinkedHashMap is made for each response, so sections appear in
                    // insertion order: company, contact, social media, then additional info.
                    sectionalMap = new LinkedHashMap<>();

                    //Sectional Map for laying out Company Infromation
                    Map<String, String> companyInfoMap = new LinkedHashMap<>();
                    // Values go in exactly as the getters return them; nothing here filters out
                    // null or empty ones.
                    companyInfoMap.put(getString(R.string.searchsdk_callout_campaigns_comapany_name), campaignContactCallout.getCompanyName());
                    companyInfoMap.put(getString(R.string.searchsdk_callout_campaigns_job_title), campaignContactCallout.getJobTitle());
                    sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_company_info), companyInfoMap);

                    //Sectional Map for laying out Contact Infromation
                    Map<String, String> contactInfoMap = new LinkedHashMap<>();
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_secondary_email), campaignContactCallout.getSecondaryEmail());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_phone), campaignContactCallout.getPhone());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_mobile), campaignContactCallout.getMobile());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_address), campaignContactCallout.getAddress());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_city), campaignContactCallout.getCity());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_state), campaignContactCallout.getState());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_country), campaignContactCallout.getCountry());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_campaigns_zipcode), campaignContactCallout.getZipCode());
                    sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);

                    //Sectional Map for laying out Social Media Infromation
                    Map<String, String> socialMediaMap = new LinkedHashMap<>();
                    socialMediaMap.put(getString(R.string.searchsdk_callout_campaigns_website), campaignContactCallout.getWebsite());
                    socialMediaMap.put(getString(R.string.searchsdk_callout_campaigns_twitter_handle), campaignContactCallout.getTwitterHandle());
                    socialMediaMap.put(getString(R.string.searchsdk_callout_campaigns_fb_handle), campaignContactCallout.getFbHandle());
                    socialMediaMap.put(getString(R.string.searchsdk_callout_campaigns_linkedin_handle), campaignContactCallout.getLinkedInHandle());
                    sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_social_media_info), socialMediaMap);

                    // Unlike the other sections this is a HashMap, so the campaign score and notes
                    // rows have no guaranteed order.
                    Map<String, String> additionalInfo = new HashMap<>();
                    additionalInfo.put(getString(R.string.searchsdk_callout_campaigns_campaign_score), campaignContactCallout.getCampaignScore());
                    additionalInfo.put(getString(R.string.searchsdk_callout_campaigns_notes), campaignContactCallout.getNote());
                    sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info), additionalInfo);
                } else if (calloutResult instanceof CampaignListCallout) {
                    // The list branch fills keyValuePair, keyed by string resource ids, instead of
                    // sectionalMap. The numeric counts are turned into text with String.valueOf.
                    campaignListCallout = (CampaignListCallout) calloutResponse.getCalloutData();
                    //Title of the page
                    toolbarTitle = campaignsResultViewModel.getListName();
                    // The list name doubles as contactName.
                    contactName = toolbarTitle;

                    //Subtitle of the page
                    secondRowTitle = campaignsResultViewModel.getListOwner();
                    //Image to be displayed on top of the page
                    imageResourceId = R.drawable.searchsdk_campaigns_list;

                    //Data of the Map to be displayed.
                    keyValuePair.put(R.string.searchsdk_callout_campaigns_contacts, String.valueOf(campaignListCallout.getNoOfActiveContacts()));
                    keyValuePair.put(R.string.searchsdk_callout_campaigns_unsubscribes, String.valueOf(campaignListCallout.getNoOfUnSubscribers()));
                    keyValuePair.put(R.string.searchsdk_callout_campaigns_campaigns, String.valueOf(campaignListCallout.getSentCountCampaigns()));
                    keyValuePair.put(R.string.searchsdk_callout_campaigns_bounces, String.valueOf(campaignListCallout.getNoOfBounces()));
                }
                // Runs after either branch. It also runs when the response is neither type, in
                // which case the view is built from whatever the fields already hold.
                setDataInView();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // portalId and position are the inherited fields, read only after super.onCreate has run.
        campaignsResultViewModel = (CampaignsResultViewModel) SearchResultsHolder.getInstance().getResult("campaigns", portalId, position);
        // A portalId other than "1", "2" or "3" matches no case, so no request is made and no
        // screen is forwarded to.
        switch (portalId) {
            // Hands the result to the details screen, passing the bundle under the "bundle" key.
            // finish removes this screen, so going back skips it.
            case "1":
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("service_name", "campaigns");
                bundle.putString("portal_id", portalId);
                Intent intent = new Intent(CampaignsCallOutActivity.this, CampaignDetailsActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                finish();
                break;
            case "2":
                // The only branch that keeps this activity open. It looks up the result's email in
                // the "Contacts" module, and the reply arrives in the callback from
                // createRequestCallBack.
                CalloutRequestParams callReqParms = new CalloutRequestParams.CampaignsCalloutRequestParamsBuilder()
                        .setCampaignsModule("Contacts")
                        .setCampaignsEmailId(campaignsResultViewModel.getEmail())
                        .setClickPostion(position)
                        .build();
                ZSClientSDK.getCalloutAPI().fetchCalloutData(callReqParms, createRequestCallBack());
                break;
            case "3":
                // Builds the same bundle as case "1" but opens the list callout screen.
                Bundle listBundle = new Bundle();
                listBundle.putInt("position", position);
                listBundle.putString("service_name", "campaigns");
                listBundle.putString("portal_id", portalId);
                Intent campaignListIntent = new Intent(CampaignsCallOutActivity.this, CampaignsListCallOutActivity.class);
                campaignListIntent.putExtra("bundle", listBundle);
                startActivity(campaignListIntent);
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Called first so the parent's menu, which holds the two items hidden below, exists before
        // findItem is used.
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.open_in_cliq).setVisible(false);
        menu.findItem(R.id.open_in_app).setVisible(false);
        return true;
    }
}
