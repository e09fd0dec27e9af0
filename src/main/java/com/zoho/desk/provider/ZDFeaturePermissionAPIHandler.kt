/*
 * Singleton whose single method forwards the callback, org id and optional params to the shared
 * repository's listPortals; it returns nothing and adds no parameters of its own.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList

import java.util.HashMap

object ZDFeaturePermissionAPIHandler {
    private val repository = DeskRepository.instance

    fun secondaryContactsPermission(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.listPortals(callback, orgId, optionalParams)

    }
}
