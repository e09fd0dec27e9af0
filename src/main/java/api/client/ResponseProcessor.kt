/*
 * Turns Ktor responses into SuccessResponse values passed to a callback, and computes whole-number
 * progress for transfers reported step by step.
 */
package api.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType

// Whole percentage of totalBytes reached, or -1 when the transfer is done or the percentage is unchanged.
fun calculateProgress(
    currentProgress: Long,
    bytesDownloaded: Long,
    totalBytes: Long
): Int = when {
    // With totalBytes 200, moving from 50 to 51 bytes gives 25 both times, so -1 is returned;
    // reaching 52 gives 26, which is returned.
    bytesDownloaded == totalBytes -> -1

    (bytesDownloaded / totalBytes.toDouble() * 100).toInt() ==
            (currentProgress / totalBytes.toDouble() * 100).toInt() -> -1

    else -> (bytesDownloaded / totalBytes.toDouble() * 100).toInt()
}

internal suspend fun handleDownload(
    handshakeResponse: HttpResponse,
    block: (suspend (SuccessResponse) -> Unit)
) {
    // Elapsed time is the response timestamp minus the request timestamp, in milliseconds.
    val durationMillis = handshakeResponse.responseTime.timestamp - handshakeResponse.requestTime.timestamp
    val byteArray = handshakeResponse.body<ByteArray>()
    val statusCode = handshakeResponse.status.value
    val headers = handshakeResponse.headers
    val contentType = handshakeResponse.contentType()
    // The whole body has already been read, so the result is marked complete at progress 100.
    block(
        SuccessResponse(
            byteArray, statusCode, headers, contentType, durationMillis, true, 100
        )
    )

}
internal suspend fun handleUpload(
    handshakeResponse: HttpResponse,
    block: suspend SuccessResponse.() -> Unit,
) {

    val durationMillis = handshakeResponse.responseTime.timestamp - handshakeResponse.requestTime.timestamp

    val awaitResult = handshakeResponse.body<String>()

    // The body is read as text, and progress and completion keep their defaults of 0 and false.
    block(
        SuccessResponse(awaitResult,
            handshakeResponse.status.value,
            handshakeResponse.headers,
            handshakeResponse.contentType(),
            durationMillis,
            )
    )

}
