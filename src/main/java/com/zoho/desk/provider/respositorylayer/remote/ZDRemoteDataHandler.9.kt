package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.layouts.ZDMyLayoutList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import com.zoho.desk.provider.utils.addAuthorization
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import okhttp3.ResponseBody

// Remote calls that fetch and update profiles, layouts, agent signatures, ticket counts and attachments.
class ZDRemoteDataHandler private constructor() {

    companion object {
        /**
         * Single shared instance, created on first access. Kotlin's default lazy initialization is
         * synchronized, so only one instance is built even under concurrent access.
         */
        val instance : ZDRemoteDataHandler by lazy { ZDRemoteDataHandler() }
    }

    fun getProfileInfo(callback: ZDCallback) {
        // The request is built and enqueued only inside the token check, once an access token is
        // available.
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            // Profile-service calls carry only the authorization header, with no organization id.
            headerParams.addAuthorization(accessToken)
            val endPoint = ZDeskSdk.getInstance().baseUrl.replace("https://desk", "https://profile") + "/api/v1/user/self/profile?include=emails,locale,photo"
            networkInterface.getProfileInfo(endPoint, headerParams).enqueue(callback)
        }
    }

    fun downloadProfilePicture(callback: ZDCallback, emailId: String) {

        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addAuthorization(accessToken)
            val queryParams = hashMapOf<String, Any>("photo_size" to "original")
            val endPoint = ZDeskSdk.getInstance().baseUrl.replace("https://desk", "https://profile") + "/api/v1/user/$emailId/photo"

            networkInterface.downloadProfilePicture(endPoint, queryParams,headerParams).enqueue(callback)
        }

    }

    fun getMyForm(callback: ZDCallback, orgId: String, layoutId: String?, module: String?, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // Feature flags from optionalParam go into the headers whether or not a layoutId is
            // given.
            optionalParam?.getFeatureFlags(headerMap)
            val queryParams : HashMap<String, Any >  = HashMap()
            // A layoutId takes precedence: module and optionalParam are then left out of the
            // query. With both null the query is empty.
            if(layoutId != null){
                queryParams["layoutId"] = layoutId
            } else {
                val moduleName = module
                if(moduleName != null){
                    queryParams["module"] = moduleName
                    // Optional parameters are added after "module", so a "module" key in them
                    // replaces the given module.
                    queryParams.putAll(optionalParam?: HashMap())
                }
            }
            networkInterface.getMyForm(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getLayouts(callback: ZDCallback, orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            val queryParams = hashMapOf<String, Any>("module" to moduleName)
            // Optional parameters are added after "module", so an entry with that key replaces
            // moduleName.
            queryParams.putAll(optionalParams?: HashMap())
            networkInterface.getLayouts(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getMyLayouts(callback: ZDCallback, orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            val queryParams = hashMapOf<String, Any>("module" to moduleName)
            queryParams.putAll(optionalParams?: HashMap())
            networkInterface.getMyLayouts(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            networkInterface.getSignaturesOfAgent(agentId,headerMap).enqueue(callback)
        }
    }

    fun updateSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any> ){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            networkInterface.updateSignaturesOfAgent(agentId,data,headerMap).enqueue(callback)
        }
    }

    fun updateCustomizedSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any> ){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            networkInterface.updateCustomizedSignaturesOfAgent(agentId,data,headerMap).enqueue(callback)
        }
    }

    fun downloadAttachment(callback: ZDCallback, orgId: String, attachmentUrl: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken, orgId)
            // Null optional parameters are sent as an empty query map.
            networkInterface.downloadAttachment(attachmentUrl,optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getTicketCount(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            networkInterface.getTicketCount(optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getTicketCountByField(callback: ZDCallback, orgId: String, field: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            val queryParams = hashMapOf<String, Any>("field" to field)
            // Optional parameters are added after "field", so an entry with that key replaces the
            // given field.
            queryParams.putAll(optionalParams?: HashMap())
            networkInterface.getTicketCountByField(queryParams,headerParams).enqueue(callback)
        }
    }

    fun getProfileList(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            networkInterface.getProfileList(optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getProfile(callback: ZDCallback, orgId: String, profileId: String){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            networkInterface.getProfile(profileId,headerParams).enqueue(callback)
        }
    }

}
