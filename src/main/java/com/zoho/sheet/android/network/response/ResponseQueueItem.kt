/*
 * Base type for queued responses: it carries an id, a payload, two flags and optional fetch data,
 * and onDequeued runs when the item is taken off the queue.
 */
package com.zoho.sheet.android.network.response

import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataResponse

abstract class ResponseQueueItem (

    val id: Any,
    val response: Any,
    val parseSheetMeta: Boolean,
    val skipUIUpdate: Boolean,
    val fetchResponseData: FetchDataResponse?
) {

    abstract fun onDequeued()

}
