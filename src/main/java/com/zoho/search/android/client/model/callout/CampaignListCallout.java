/*
 * Adds four private integer counts to the shared callout fields, each starting at zero.
 */
package com.zoho.search.android.client.model.callout;

public class CampaignListCallout extends AbstractCalloutResult {

    private int noOfActiveContacts;
    private int noOfBounces;
    private int noOfUnSubscribers;
    private int sentCountCampaigns;
}
