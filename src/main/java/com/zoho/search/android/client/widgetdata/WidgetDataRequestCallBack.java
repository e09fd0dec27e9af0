/*
 * Receives the outcome of a widget data fetch: a WidgetDataResponse on success, otherwise a
 * SearchError.
 */
package com.zoho.search.android.client.widgetdata;

import app.widgetdata.SearchError;
import app.widgetdata.WidgetDataResponse;

public interface WidgetDataRequestCallBack {
    void onWidgetDataRequestCompleted(WidgetDataResponse widgetDataResponse);
    void onWidgetDataRequestError(SearchError searchError);
}
