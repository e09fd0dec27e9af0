/*
 * Wraps an existing Ktor HttpResponse so that call, version, status, request and response times,
 * headers and coroutine context come from the original, while the body is served from the supplied
 * decrypted bytes. content returns one channel built at construction, and getDecryptedBody builds
 * a new channel over the same bytes on every call.
 */
package app.net.decrypt

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DecryptedResponse(originalResponse: HttpResponse, private val decryptedData: ByteArray) : HttpResponse() {

    /**
     * Built once, so every read of content shares this channel and its read position.
     */
    private val channel = ByteReadChannel(decryptedData) // Create a ByteReadChannel from decrypted data

    override val call: HttpClientCall = originalResponse.call
    override val version: HttpProtocolVersion = originalResponse.version
    override val status: HttpStatusCode = originalResponse.status
    override val requestTime: GMTDate = originalResponse.requestTime
    override val responseTime: GMTDate = originalResponse.responseTime
    override val headers: Headers = originalResponse.headers

    @InternalAPI
    override val content: ByteReadChannel
        get() = channel

    // Override other properties from original response
    override val coroutineContext: CoroutineContext = originalResponse.coroutineContext

    suspend fun readText(): String {
        return ""
    }

    // Helper method to get decrypted data
    fun getDecryptedBody(): ByteReadChannel {
        // A fresh channel on each call lets the bytes be read again, independent of content.
        return ByteReadChannel(decryptedData)
    }
}
