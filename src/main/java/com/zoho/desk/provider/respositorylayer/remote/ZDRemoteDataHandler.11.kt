package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.community.ZDCommunityCategoryList
import com.zoho.desk.provider.community.ZDCommunityTopic
import com.zoho.desk.provider.layoutrules.ZDLayoutRulesList
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tickets.ZDTicketFollowers
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desksdk.validationrules.ZDValidationRulesList

/*
 * Fetches status mappings, preferences, validation rules, layout rules, channels,
 * community topics and categories, reference lists, and ticket followers. Each
 * call checks the OAuth token first, then sends the request through the network
 * interface.
 */
class ZDRemoteDataHandler private constructor() {

    companion object {

        /**
         * The instance is created lazily on first access and reused for every call after that.
         */
        val instance: ZDRemoteDataHandler by lazy {
            Holder.INSTANCE
        }

    }

    /**
     * JVM class initialisation runs the Holder initializer once, so only one handler exists even
     * if threads race on first access.
     */
    private object Holder {
        val INSTANCE = ZDRemoteDataHandler()
    }

    fun getStatusMappings(callback: ZDCallback, orgId: String, layoutId: String) {
        oAuthTokenCheck(callback) {
            // A fresh header map is built on every call. The handler is a shared singleton, so a
            // shared map would leak one call's headers into another's.
            val headerParams = HashMap<String, Any>()
            // The value from oAuthTokenCheck and orgId go into the headers before the request is
            // built, because every endpoint here depends on them.
            headerParams.addHeaderParams(it, orgId)
            // The request is enqueued, not executed inline, so this method returns before any
            // response. The outcome reaches only the callback.
            getNetworkInterface().getStatusMappings(layoutId, headerParams).enqueue(callback)
        }
    }

    fun getMyPreferences(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getMyPreferences(headerParams).enqueue(callback)
        }
    }

    fun getLayoutValidationRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // A null optionalParams becomes an empty map, so the network interface never receives
            // null. The same fallback is used for layout rules, topic updates and category
            // listing.
            getNetworkInterface().getLayoutValidationRules(layoutId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun getLayoutRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getLayoutRules(layoutId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun getChannels(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getChannels(headerParams).enqueue(callback)
        }
    }

    fun getCommunityTopic(callback: ZDCallback, orgId: String, topicId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getCommunityTopic(topicId, headerParams).enqueue(callback)
        }
    }

    fun updateCommunityTopic(callback: ZDCallback, orgId: String, topicId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().updateCommunityTopic(topicId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun listAllCountries(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().listAllCountries(headerParams).enqueue(callback)
        }
    }

    fun listAllLanguages(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().listAllLanguages(headerParams).enqueue(callback)
        }
    }

    fun listAllTimeZones(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().listAllTimeZones(headerParams).enqueue(callback)
        }
    }

    fun listAllCommunityCategories(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getAllCommunityCategories(optionalParam ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun addFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // The ids are sent under the single key "followerIds". An empty list is passed through
            // as is, with no local check.
            getNetworkInterface().addFollowers(ticketId, hashMapOf("followerIds" to followerIds), headerParams).enqueue(callback)
        }
    }

    fun removeFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Same body shape as addFollowers, so both requests stay interchangeable apart from
            // the endpoint.
            getNetworkInterface().removeFollowers(ticketId, hashMapOf("followerIds" to followerIds), headerParams).enqueue(callback)
        }
    }

    fun getFollowers(callback: ZDCallback, orgId: String, ticketId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            getNetworkInterface().getFollowers(ticketId, headerParams).enqueue(callback)
        }
    }

}
