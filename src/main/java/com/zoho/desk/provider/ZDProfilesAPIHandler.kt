/*
 * Singleton that forwards four profile calls to the shared DeskRepository, each to one repository
 * method with its arguments unchanged, and returns nothing.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDProfilesAPIHandler {
    private val repository = DeskRepository.instance

    fun getProfileList(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?

    ) {
        // Delegated to listSubscriptions; optionalParams may be null.
        repository.listSubscriptions(callback, orgId, optionalParams)
    }

    fun getProfile(callback: ZDCallback, orgId: String, profileId: String) {
        repository.getProfile(callback, orgId, profileId)
    }

    fun updateProfile(
        callback: ZDCallback,
        orgId: String,
        profileId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // Hands profileId and optionalParams to getProfileDetails; optionalParams is the only way
        // to pass extra data.
        repository.getProfileDetails(callback, orgId, profileId, optionalParams)
    }


    fun getMyProfileDetail(callback: ZDCallback, orgId: String) {
        // Takes no profile id; only the org id reaches getCustomization.
        repository.getCustomization(callback, orgId)
    }
}
