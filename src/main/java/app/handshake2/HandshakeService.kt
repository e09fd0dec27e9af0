/*
 * Performs a key-exchange handshake and reports the outcome as a HandshakeResponse. connect builds
 * a request to the base URL's /zwaf/encryption/handshake path, with the client public key, scope,
 * algorithm and key size as headers plus any caller headers. It sends the request through the
 * injected HttpClient and waits for the result on the calling thread. A success status yields the
 * body parsed as a JSON object, any other status yields an error carrying the body text, and any
 * thrown exception yields an error with no status code. getUserAgent builds the User-Agent string
 * from package, device and locale details.
 */
package app.handshake2

import android.content.Context
import android.os.Build
import app.handshake.ErrorData
import app.handshake.HandshakeResponse
import com.zoho.payload.encryptor.IAMCryptErrorCodes
import com.zoho.payload.encryptor.network.ApiService
import crypto.CryptoConstants
import http.ErrorCheck
import http.HeadersBuilder
import http.RequestSetter
import http.ResponseHandler2
import http.ResponseTiming
import httpclient.HttpClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import request.RequestBuilder2
import request.RequestHeaderBuilder
import request.RequestUrlBuilder
import statement.CallDispatcher
import statement.HandshakeRequest

/**
 * Handshake API service for IAM authentication
 */
class HandshakeService(val client: HttpClient) : ApiService {

    override fun connect(
        context: Context,
        baseURL: String,
        scope: String,
        publicKey: String,
        headers: Map<String, String>?
    ): HandshakeResponse {
        // The public key is wrapped in a JSON object and sent as its serialized text in a header
        // rather than as a request body.
        val r = JSONObject()
            .put(CryptoConstants.clientPublicKey, publicKey)

        // runBlocking makes connect synchronous: the calling thread waits until the request is
        // sent and its body read.
        return runBlocking {
            try {
                val request = RequestBuilder2().apply {
                    RequestSetter.setUserAgent(this, getUserAgent(context))
                    RequestUrlBuilder.setUrl(this, "$baseURL/zwaf/encryption/handshake")
                    RequestSetter.setSdkInfo(this, ResponseTiming.SdkInfo.sdkInfo())
                    RequestHeaderBuilder.add(this, CryptoConstants.scope, scope)
                    RequestHeaderBuilder.add(this, CryptoConstants.algorithm, CryptoConstants.keyType)
                    RequestHeaderBuilder.add(this, CryptoConstants.keySize, CryptoConstants.defaultKeySize)
                    RequestHeaderBuilder.add(this, CryptoConstants.data, r.toString())
                    // Caller headers are appended after the fixed ones; a null map adds nothing.
                    RequestUrlBuilder.headers(this) { addHeaders(headers, this) }
                    setResponseHandler(ResponseHandler2.handler())
                }

                val response = HandshakeRequest(request, client).send()

                if (ErrorCheck.isSuccess(response.httpResponse)) {
                    // The JSONObject constructor throws on a body that is not valid JSON, which
                    // lands in the catch below and becomes an error without a status code.
                    HandshakeResponse(
                        error = null,
                        data = JSONObject(
                            CallDispatcher.readBody(response)
                        ),
                        statusCode = response.httpResponse.statusCode
                    )
                } else {
                    HandshakeResponse(
                        error = ErrorData(
                            errorCode = IAMCryptErrorCodes.handshake_failrue,
                            exception = Exception(
                                CallDispatcher.readBody(response)
                            )
                        ),
                        statusCode = response.httpResponse.statusCode
                    )
                }
            } catch (ex: Exception) {
                // No statusCode is passed here, so the HandshakeResponse default applies.
                HandshakeResponse(
                    error = ErrorData(
                        errorCode = IAMCryptErrorCodes.handshake_failrue,
                        exception = ex
                    )
                )
            }
        }
    }

    private fun addHeaders(headers: Map<String, String>?, builder: HeadersBuilder) {
        headers?.forEach { (key, value) ->
            builder.append(key, value)
        }
    }

    fun getUserAgent(context: Context): String {
        val appName = context.packageName
        var appVersion = ""
        var language = ""
        // If package lookup fails, appVersion and language stay empty, leaving those slots blank
        // in the agent string.
        try {
            val pInfo = context.packageManager.getPackageInfo(appName, 0)
            // For example, versionName "2.1" and versionCode 14 give "2.1 (14)".
            appVersion = "${pInfo.versionName} (${pInfo.versionCode})"
            language = "${Locale.getDefault().language}-${Locale.getDefault().country}"
        } catch (ex: Exception) {
            // Version and language stay empty when package info is unavailable
        }
        val sdkStr = "3.0.0"
        var sdkVersion = sdkStr
        var sdkRevisionVersion = ""
        var brand = ""
        var model = ""
        try {
            // For example, "1.2-5" gives version "1.2" and revision "5"; without a dash the
            // revision stays empty.
            if (sdkStr.contains("-")) {
                val splitStr = sdkStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                sdkRevisionVersion = splitStr[1]
                sdkVersion = splitStr[0]
            }
            // The Charset overload of URLEncoder.encode is only used from API 33 upward; older
            // levels fall back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                brand = URLEncoder.encode(Build.MANUFACTURER, Charset.defaultCharset())
                model = URLEncoder.encode(Build.MODEL, Charset.defaultCharset())
            } else {
                brand = URLEncoder.encode(Build.MANUFACTURER)
                model = URLEncoder.encode(Build.MODEL)
            }
        } catch (ex: UnsupportedEncodingException) {
            // Values not yet encoded stay empty
        }
        // With the examples above this yields e.g. "Z_IAMSDK/1.2 (5; ZIAMCrypt) com.example/2.1
        // (14) Android/34 (brand; model; en-US)".
        val userAgent: String =
            "Z_IAMSDK/%s (%s; ZIAMCrypt) %s/%s Android/%s (%s; %s; %s)"
                .format(
                    sdkVersion,
                    sdkRevisionVersion,
                    appName,
                    appVersion,
                    Build.VERSION.SDK_INT,
                    brand,
                    model,
                    language
                )
        return userAgent
    }

}
