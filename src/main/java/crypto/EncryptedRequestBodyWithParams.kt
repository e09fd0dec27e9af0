package crypto

import okhttp3.RequestBody

/**
 * An encrypted multipart body, its encrypted URL parameters (if any) and the session key for the
 * server.
 */
class EncryptedRequestBodyWithParams(val requestBody: RequestBody, val urlParams: String?, val sessionKey: String) {
    fun a(): RequestBody = requestBody
    fun b(): String? = urlParams
    fun c(): String = sessionKey
}
