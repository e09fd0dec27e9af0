/*
 * Fetches widget data for a request and reports through WidgetDataRequestCallBack.
 */
package com.zoho.search.android.client.widgetdata;

import app.widgetdata.WidgetDataRequest;

public interface WidgetDataAPI {
    void fetchWidgetData(WidgetDataRequest widgetDataRequest, WidgetDataRequestCallBack callBack);
}
