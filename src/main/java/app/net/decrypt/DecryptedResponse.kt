package app.net.decrypt

import app.net.context.ExecutionContext
import app.net.http.HttpProtocolVersion
import app.net.http.HttpStatus
import app.net.request.HttpRequest
import app.net.response.HandshakeResponse
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DecryptedResponse(originalResponse: HandshakeResponse, private val decryptedData: ByteArray) : HandshakeResponse() {

    /**
     * body always returns this one channel, so its bytes can be consumed only once.
     * getDecryptedBody builds a fresh channel on each call.
     */
    private val channel = ByteReadChannel(decryptedData) // Create a ByteReadChannel from decrypted data

    /**
     * Request, status, version, contexts and headers are taken unchanged from originalResponse;
     * only the body differs.
     */
    override val request: HttpRequest = originalResponse.request
    override val version: HttpProtocolVersion = originalResponse.version
    override val status: HttpStatus = originalResponse.status
    override val callContext: ExecutionContext = originalResponse.callContext
    override val executionContext: ExecutionContext = originalResponse.executionContext
    override val headers: Headers = originalResponse.headers

    override val body: ByteReadChannel
        get() = channel

    // Override other properties from original response
    override val coroutineContext: CoroutineContext = originalResponse.coroutineContext

    suspend fun readText(): String {
        return ""
    }

    // Helper method to get decrypted data
    fun getDecryptedBody(): ByteReadChannel {
        return ByteReadChannel(decryptedData)
    }
}
