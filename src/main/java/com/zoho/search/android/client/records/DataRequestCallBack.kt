/*
 * Lets a data request report its fetched records, an action's outcome, or an error.
 */
package com.zoho.search.android.client.records

import app.widgetdata.SearchError

interface DataRequestCallBack<E> {

    fun onDataRequestCompleted(recordsList: List<E>?)

    fun onActionRequestCompleted(isSuccess: Boolean)

    fun onDataRequestError(widgetDataError: SearchError)
}
