/*
 * Callback for Zendesk module filter lookups; unlike ModuleCallBack, onSuccess receives a non-null
 * module.
 */
package com.zoho.searchsdk.cache

import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskModule

interface ModuleCallBacks {
    fun onSuccess (zendeskModule : ZendeskModule)

    fun onFailure ()
}
