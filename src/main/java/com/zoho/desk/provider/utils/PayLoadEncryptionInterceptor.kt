/*
 * An OkHttp interceptor that fails fast when the network is down, then gets an auth token and an
 * organization id from the request. When DomainConfig reports encryption enabled, it passes the
 * request's query, and body if there is one, to the payload encryption component, picking the call
 * by body kind. After the chain proceeds, a response with a body and a waf-encryption-key header
 * goes to the same component for decryption and is rebuilt around the decrypted body. Both steps
 * share the DomainConfig singleton and need the token, the org id and the enabled flag.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.core.ERRORS
import com.zoho.desk.provider.exceptions.ZDBaseException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import deskconfig.DomainConfig
import sdk.NetworkUtils2
import java.io.IOException

class PayLoadEncryptionInterceptor : Interceptor {

    companion object {
        /**
         * Response header that marks an encrypted body; only its first value is passed to
         * decryptResponse.
         */
        const val WAF_ENCRYPTION_KEY = "waf-encryption-key"
        const val WAF_ENCRYPTION_ID = "waf-encryption-id"
        const val QUERY_STRING = "queryString"
        const val REQUEST_BODY = "requestBody"
    }

    private fun checkAndAdoptOldRequestToNewRequest(
        oldRequest: Request,
        encodedQuery: String,
        encryptedBody: RequestBody?,
        wafKey: String?,
        wafId: String?
    ): Request.Builder {
        val newUrlContent = oldRequest.url.newBuilder().encodedQuery(encodedQuery).build()
        val newHeaderBuilder = Request.Builder().url(newUrlContent)
        newHeaderBuilder.method(oldRequest.method, encryptedBody)
        for (index in 0 until oldRequest.headers.size) {
            newHeaderBuilder.addHeader(
                oldRequest.headers.name(index),
                oldRequest.headers[oldRequest.headers.name(index)]!!
            )
        }
        newHeaderBuilder.addHeader(WAF_ENCRYPTION_KEY, wafKey!!)
        newHeaderBuilder.addHeader(WAF_ENCRYPTION_ID, wafId!!)
        return newHeaderBuilder
    }

    /**
     * Returns the response unchanged unless it has a body, carries a waf-encryption-key header and
     * decryption yields a body; a null from getPayloadEncryption or decryptResponse also leaves it
     * as it was.
     */
    private fun checkAndDecryptTheResponse(
        orgId: String,
        token: String,
        response: Response
    ): Response {
        var newResponse = response
        if (response.body != null) {
            if (response.headers(WAF_ENCRYPTION_KEY).isNotEmpty()) {
                val decryptedResponse =
                    DomainConfig.getInstance().getPayloadEncryption()?.decryptResponse(
                        orgId, token, response.body!!, response.headers(WAF_ENCRYPTION_KEY)[0]
                    )
                // The rebuilt body keeps the original body's content type.
                decryptedResponse?.let { responseBody ->
                    val newResponseBody =
                        ResponseBody.create(response.body!!.contentType(), responseBody)
                    val responseBuilder = response.newBuilder()
                    val newHeaders = response.headers
                    for (index in 0 until newHeaders.size) {
                        responseBuilder.addHeader(
                            newHeaders.name(index),
                            newHeaders[newHeaders.name(index)]!!
                        )
                    }
                    newResponse = responseBuilder.body(newResponseBody).build()
                }
            }
        }
        return newResponse
    }

    /**
     * Invoked when it needs to intercept the process
     * @param chain Added Interceptor
     * @return Response
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before the request is read, so an offline call throws ZDBaseException with the
        // NETWORK_ERROR index and the network message, and the chain is never called.
        if (!NetworkUtils2.isNetworkAvailable()) {
            throw ZDBaseException(
                NetworkUtils2.getNetworkErrorMessage(),
                ERRORS.NETWORK_ERROR.index,
                NetworkUtils2.getNetworkErrorMessage(),
                null
            )
        }
        val domainConfig = DomainConfig.getInstance()
        val request = chain.request()
        val oldRequestBody = request.body
        val oldUrlContent = request.url
        // Both this token and an org id must be found before any encryption or decryption happens.
        val authToken = request.header("Authorization")
        var orgId: String? = request.header("orgId")
        if (orgId == null) {
            // Fall back to the organization id taken from the URL path
            val path = oldUrlContent.toUrl().path
            val value = "/api/v1/organizations/"
            // Example: "/api/v1/organizations/123" splits into ["", "123"], so orgId becomes
            // "123". Later segments are dropped, so "123/tickets" gives "123". Without the marker there is one
            // part and orgId stays null.
            if (path.split(value).count() > 1) {
                orgId = path.split(value).lastOrNull()?.substringBefore("/")
            }
        }

        if (authToken != null && orgId != null) {
            if (domainConfig.isEncryptionEnabled()) {
                // Body kind picks the call: multipart first, then any body with a content type,
                // else the query alone. Example: a GET with no body reaches encryptParams, and its
                // query is null when the URL has none.
                if (oldRequestBody is MultipartBody) {
                    domainConfig.getPayloadEncryption()?.encryptMultipartBody(
                        orgId, authToken,
                        oldUrlContent.query, oldRequestBody
                    )
                } else if (oldRequestBody?.contentType() != null) {
                    domainConfig.getPayloadEncryption()?.encryptRequestBody(
                        orgId, authToken,
                        oldUrlContent.query, oldRequestBody
                    )
                } else {
                    domainConfig.getPayloadEncryption()?.encryptParams(
                        orgId, authToken,
                        oldUrlContent.query
                    )
                }
            }
        }
        val response = chain.proceed(request)
        // The same three conditions are checked again after the call, so a request that skipped
        // encryption also gets its response back untouched.
        if (authToken != null && orgId != null && domainConfig.isEncryptionEnabled()) {
            return checkAndDecryptTheResponse(orgId, authToken, response)
        }
        return response
    }
}
