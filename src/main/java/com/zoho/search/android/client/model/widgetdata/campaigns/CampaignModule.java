package com.zoho.search.android.client.model.widgetdata.campaigns;

/**
 * A Campaigns module (campaigns, contacts, lists) in the service's widget data.
 */
public class CampaignModule {
}
