/*
 * Pages department records from the search widget-data service into the local departments table
 * for the current account. The constructor parses the current user id once. Each fetch call
 * requests up to 500 departments from a start offset. On a non-null response it inserts one row
 * per department, tagged with that id. The call with start 0 first deletes that account's existing
 * rows, and each further page is requested from inside the callback.
 */
package com.zoho.searchsdk.data;

import android.content.ContentValues;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.util.ZOSLogger;

import java.util.List;

import app.widgetdata.SearchError;
import app.widgetdata.WidgetDataRequest;
import app.widgetdata.WidgetDataResponse;

/**
 * Class to fetch and store people Department data
 */
public class PeopleDeptAPI {

    private static final String LOG_TAG = "PeopleDeptAPI";
    private final int fetchSize = 500;
    /**
     * Account id used both to tag inserted rows and to select rows for deletion; it is -1 when the
     * current user id cannot be parsed.
     */
    long zuid;

    /**
     * Method to fetch department of people till the fetch limit is reached and store in DB
     *
     * @param start index of the first department to fetch
     */
    public void fetchAndStoreDepartment(final int start) {
        //Build widget data request
        final WidgetDataRequest request = new WidgetDataRequest.PeopleFilterBuilder()
                .withStart(start)
                .withLimit(fetchSize)
                .setValue("fetchPeopleDept")
                .build();

        // Execute widget data request
        SearchClientSDK.getWidgetDataAPI().fetchWidgetData(request, new WidgetDataRequestCallBack() {
            @Override
            public void onWidgetDataRequestCompleted(WidgetDataResponse widgetDataResponse) {

                if (widgetDataResponse != null && widgetDataResponse.getServiceData() != null) {
                    // Only the first page clears the account's rows, so later pages append to what
                    // earlier pages stored instead of wiping it.
                    if (start == 0) {
                        ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI,
                                "account_zuid = ?",
                                new String[]{String.valueOf(zuid)});
                    }

                    List<PeopleDepartment> deptList = widgetDataResponse.getServiceData().getDepartments();

                    for (PeopleDepartment department : deptList) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("account_zuid", zuid);
                        contentValues.put("department_id", department.getDepartmentId());
                        contentValues.put("department_name", department.getDepartmentName());

                        ZohoOneSearchSDK.getApplicationContext().getContentResolver().insert(
                                ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI,
                                contentValues);
                    }

                    // Recursively fetch department data until a limit is reached
                    if (deptList.size() >= fetchSize && start + fetchSize < 2000) {
                        // The next start advances by the number of rows received. For example, 0
                        // leads to 500, then 1000, then 1500; at 1500 the sum 1500 + 500 is not
                        // below 2000, so at most four pages (2000 rows) are stored. A page shorter
                        // than 500 also ends the chain.
                        fetchAndStoreDepartment(start + deptList.size());
                    }
                }


            }

            public void onWidgetDataRequestReady() {
            }

            // Errors are ignored, so a failed page ends the chain and leaves the rows already
            // stored in place.
            @Override
            public void onWidgetDataRequestError(SearchError e) {
            }
        });
    }

    public PeopleDeptAPI() {
        try {
            // A value that does not parse as a long falls to the catch below.
            zuid = Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid());
        } catch (NumberFormatException e) {
            this.zuid = -1;
            ZOSLogger.e(LOG_TAG, "Exception while converting Zuid to long" + e.toString());
        }
    }
}
