/*
 * Passes each document request for a resource id straight to NetworkRequestApi and returns the raw
 * Retrofit response, so callers must check its status before reading the body.
 */
package repository

import com.zoho.graphikos.slideshow.network.NetworkRequestApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Fetches a presentation's document through the Show API.
 */
class NetworkRepository2(private val networkRequestApi: NetworkRequestApi) {

    suspend fun getPrivateDocument(rid: String): Response<ResponseBody> =
        networkRequestApi.fetchPrivateDocument(rid)

    suspend fun getPublicDocument(rid: String): Response<ResponseBody> =
        networkRequestApi.fetchPublicDocument(rid)

    suspend fun getPptDocument(rid: String, service: String): Response<ResponseBody> =
        networkRequestApi.fetchPPTDocument(rid, service, true)
}
