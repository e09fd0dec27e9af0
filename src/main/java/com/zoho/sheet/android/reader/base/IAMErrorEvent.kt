/*
 * Event tagged IAM_ERROR_EVENT with an optional errorCode, null unless assigned.
 */
package com.zoho.sheet.android.reader.base

class IAMErrorEvent : BroadCastEvents() {
    override var action = IAM_ERROR_EVENT
    var errorCode: String? = null
}
