package app.coil.fetcher

import app.network4.NetworkRequest
import app.network4.NetworkResponse2
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequestBody
import content.OutgoingBody
import http.HeadersBuilder
import http.ResponseHandler2
import io.ktor.http.Headers
import io.ktor.http.h_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import reflection.TypeInfoFactory
import request.RequestBuilder2
import response.CallDispatcher
import response.HandshakeResponse

/**
 * Reads a Coil [NetworkRequestBody] into a byte array.
 */
suspend fun readBodyBytes(body: NetworkRequestBody): ByteArray? {
    // The whole request body is written into an in-memory buffer before sending, so its size is
    // bounded only by available memory.
    val sink = okio.Buffer()
    body.e(sink)
    return sink.T()
}

/**
 * Constructs a Ktor request builder from a [NetworkRequest].
 *
 * Maps the URL, HTTP method, headers, and body from the Coil request
 * into the equivalent Ktor request structure.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun buildKtorRequest(request: NetworkRequest): RequestBuilder2 {
    // apply returns the configured builder, so the URL, method, headers and body are set before
    // the caller sees it.
    return RequestBuilder2().apply {
        // Target URL
        h_2.l(url, request.url)

        // HTTP method
        method = ResponseHandler2.Companion.parse(request.method)

        // Copy headers from the Coil request
        copyHeaders(headers, request.headers)

        // Set the request body if present
        request.body?.let { body ->
            val bytes = readBodyBytes(body)
            // A null read leaves the builder without a body or body type.
            if (bytes != null) {
                // A body already of type OutgoingBody is stored with no type descriptor.
                if ((bytes as Any) is OutgoingBody) {
                    this.body = bytes
                    bodyType = null
                } else {
                    this.body = bytes
                    // The descriptor is built from the same KType as the stored ByteArray, so the
                    // two always describe one value.
                    val kotlinType = typeOf<ByteArray>()
                    bodyType = TypeInfoFactory.create(kotlinType.javaType, ByteArray::class, kotlinType)
                }
            }
        }
    }
}

/**
 * Converts a Ktor response to a Coil [NetworkResponse2].
 */
suspend fun fromKtorResponse(
    ktorResponse: HandshakeResponse, 
    request: NetworkRequest,
): NetworkResponse2 {
    return convertResponse(ktorResponse, request)
}

// ---- Internal helpers ----

/**
 * Copies all headers from a Coil [NetworkHeaders] into a Ktor [HeadersBuilder].
 */
private fun copyHeaders(builder: HeadersBuilder, headers: NetworkHeaders) {
    // All values for each name are appended, so a header repeated in the Coil request keeps every
    // value.
    headers.b().forEach { (name, values) ->
        builder.appendAll(name, values)
    }
}

/**
 * Converts Ktor [Headers] into a Coil [NetworkHeaders].
 */
private fun toCoilHeaders(headers: Headers): NetworkHeaders {
    val builder = NetworkHeaders.Builder()
    headers.a().forEach { (name, values) ->
        builder.d(name, values)
    }
    return builder.b()
}

/**
 * Converts a Ktor [HandshakeResponse] into a Coil [NetworkResponse2].
 */
private suspend fun convertResponse(
    ktorResponse: HandshakeResponse,
    coilRequest: NetworkRequest,
): NetworkResponse2 {
    // Status and both timestamps are copied as plain values from the Ktor response.
    val statusCode = ktorResponse.status.value
    val sentAt = ktorResponse.requestTime.timestamp
    val receivedAt = ktorResponse.responseTime.timestamp

    // Convert headers
    val coilHeaders = toCoilHeaders(ktorResponse.headers)

    // Read the response body
    val channel = CallDispatcher.bodyChannel(ktorResponse)
    // The body is wrapped as a buffered source over the channel and is not read here; the caller
    // consumes it from the returned response.
    val source = ChannelSources.buffer(ChannelSources.toSource(channel))

    // origin keeps the Ktor response itself, alongside the copied fields.
    return NetworkResponse2(
        request = coilRequest,
        code = statusCode,
        sentRequestAtMillis = sentAt,
        receivedResponseAtMillis = receivedAt,
        headers = coilHeaders,
        body = source,
        origin = ktorResponse,
    )
}
