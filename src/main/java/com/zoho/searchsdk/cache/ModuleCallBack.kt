/*
 * Callback for project module filter lookups; onSuccess may receive a null module.
 */
package com.zoho.searchsdk.cache

import com.zoho.search.android.client.model.widgetdata.project.ProjectModule

interface ModuleCallBack {
    fun onSuccess (projectModule : ProjectModule?)

    fun onFailure ()
}
