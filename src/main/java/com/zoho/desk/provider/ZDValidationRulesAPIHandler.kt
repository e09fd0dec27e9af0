package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desksdk.validationrules.ZDValidationRulesList

/**
 * Single-method handler; the validation rules are delivered only through the callback.
 */
object ZDValidationRulesAPIHandler {
    /**
     * Captured once at object initialisation.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get list of layout validation rules.
     *
     * @param callback list of validation data.
     * @param orgId organization id.
     * @param layoutId layout id.
     * @param optionalParams optional parameters.
     */
    fun getLayoutValidationRules(
        callback: ZDCallback,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?) = deskRepository.updateLayoutFields(callback, orgId, layoutId, optionalParams)
}
