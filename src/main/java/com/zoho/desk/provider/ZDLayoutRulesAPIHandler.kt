/*
 * Singleton whose one method hands its four arguments to the shared repository's updateLayout;
 * nothing is returned here, and a null optionalParams map is passed along unchanged.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.layoutrules.ZDLayoutRulesList
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDLayoutRulesAPIHandler {

    private val repository = DeskRepository.instance

    fun getLayoutRules(
        callback: ZDCallback,
        orgId: String,
        layoutId: String, optionalParams: HashMap<String, Any>?
    ) {
        repository.updateLayout(callback, orgId, layoutId, optionalParams)
    }
}
