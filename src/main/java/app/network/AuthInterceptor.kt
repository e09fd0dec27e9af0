/*
 * Adds authentication to each outgoing request and reshapes one server error. For each call it
 * fetches credentials for the resource named in the URL and blocks until they arrive. It then
 * sends the request with default, IAM and Authorization headers, or returns a local 401 when there
 * are neither credentials nor a Cookie header. A 500 whose error id is F7003 becomes a 401 and
 * triggers a session check.
 */
package app.network

import android.os.Build
import app.network2.ErrorParser
import app.network2.Logger2
import com.zoho.workdrive.webservice.WorkDriveSdk
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor : Interceptor {

    companion object {
        /**
         * Built once, on first use, as Android/serviceName/model; if reading the model throws, the
         * model part is left off.
         */
        private val userAgentLazy by lazy {
            buildString {
                append("Android/${WorkDriveSdk.serviceName}")
                try {
                    append("/${Build.MODEL}")
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        val userAgent: String
            get() = userAgentLazy
    }

    /**
     * The resource id is the last two path segments joined by a comma and a space, so
     * /v1/files/abc gives "files, abc" and a one-segment path gives just that segment.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        // 1. Extract resourceId from URL
        val resourceId = chain.request().url.pathSegments
            .takeLast(2)
            .joinToString()

        Logger2.info(
            "Intercepting request for resourceId: $resourceId",
            RetrofitClient::class.java.simpleName
        )

        // 2. Fetch credentials (blocks the calling thread)
        val credentials = runBlocking {
            // A null result is allowed; later steps fall back to a Cookie header already on the
            // request.
            WorkDriveSdk.authHelper.getOAuthToken(resourceId = resourceId)
        }

        Logger2.info(
            "Retrieved credentials: ${credentials != null}",
            RetrofitClient::class.java.simpleName
        )

        // The request goes on if the credentials hold a token or a Cookie entry, or if the caller
        // already set a Cookie header; otherwise the local 401 below is returned.
        val cookieHeader = chain.request().header("Cookie")

        // 3. Validate credentials
        if (credentials?.hasCredentials() == true || (!cookieHeader.isNullOrEmpty())) {

            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            // Default headers
            requestBuilder.addHeader("Accept", "*/*")
            // addHeader appends, so an Accept or User-Agent header already on the request is kept
            // next to these values.
            requestBuilder.addHeader("User-Agent", userAgent)

            // Add IAM headers (if present)
            credentials?.iamHashMap?.forEach { (key, value) ->
                if (chain.request().header(key).isNullOrEmpty()) {
                    // IAM headers never override a header the caller set.
                    requestBuilder.addHeader(key, value)
                }
            }

            // Without a cookie, authorize with the OAuth token
            if (originalRequest.header("Cookie").isNullOrEmpty()) {
                // The check reads the original request only, so a Cookie supplied through the IAM
                // map still gets an Authorization header; with null credentials its value is
                // empty.
                requestBuilder.removeHeader("Authorization")
                requestBuilder.addHeader("Authorization", credentials?.oAuthToken ?: "")
            }

            var response = chain.proceed(requestBuilder.build())

            if (response.code == 500) {
                Logger2.info(
                    "Handling HTTP 500 error",
                    RetrofitClient::class.java.simpleName
                )

                // IMPORTANT: read response body only once
                val bodyString = response.body?.string().orEmpty()

                if (bodyString.isNotEmpty()) {
                    val errorResponse = ErrorParser.parse(bodyString)

                    // The body stream can be read only once, so it is rebuilt from the string for
                    // downstream readers and labeled application/json.
                    val responseBuilder = response.newBuilder()
                        .body(bodyString.toResponseBody("application/json".toMediaTypeOrNull()))

                    // Only error id F7003 becomes a 401, which callers see instead of the 500;
                    // checkSession runs before the response is returned.
                    if (errorResponse?.id == "F7003") {
                        responseBuilder.code(401)

                        Logger2.info(
                            "Invalid access token detected, validating session",
                            RetrofitClient::class.java.simpleName
                        )

                        WorkDriveSdk.checkSession()
                    } else {
                        responseBuilder.code(response.code)
                    }

                    response = responseBuilder.build()
                } else {
                    // An empty body is rebuilt with its original content type, so the response
                    // still carries a readable body.
                    response = response.newBuilder()
                        .body(bodyString.toResponseBody(response.body?.contentType()))
                        .build()
                }
            }


            return response
        }

        Logger2.info(
            "Authentication failed: Invalid OAuth token and missing COOKIE header",
            RetrofitClient::class.java.simpleName
        )

        // Made locally and never sent to the server. It has an empty body.
        return Response.Builder()
            .code(401)
            .body("".toResponseBody(null))
            .protocol(Protocol.HTTP_1_1)
            .message("Auth Failed")
            .request(chain.request())
            .build()
    }
}
