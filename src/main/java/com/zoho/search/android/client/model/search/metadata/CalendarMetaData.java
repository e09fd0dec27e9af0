/*
 * Metadata for the calendar service holding counts of upcoming and completed results and a time
 * zone, all filled through setters after construction.
 */
package com.zoho.search.android.client.model.search.metadata;

public class CalendarMetaData extends MetaDataObject {

    private String module;

    private int noOfUpcomingResults;
    private String orgID;
    private int noOfCompletedResults;
    private String serviceName;
    private String timeZone;


    /**
     * The service name is fixed to calendar, and both counts stay 0 until they are set.
     */
    public CalendarMetaData() {
        super("calendar");
    }

    public int getNoOfUpcomingResults() {
        return noOfUpcomingResults;
    }

    public void setNoOfCompletedResults(int noOfCompletedResults) {
        this.noOfCompletedResults = noOfCompletedResults;
    }

    /**
     * The value is stored as given; it is not checked against the base result count.
     */
    public void setNoOfUpcomingResults(int noOfUpcomingResults) {
        this.noOfUpcomingResults = noOfUpcomingResults;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
