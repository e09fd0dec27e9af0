package api.client

import vk.c_2
import yk.u_2

// Whole percentage of totalBytes reached, or -1 when the transfer is done or the percentage is unchanged.
fun calculateProgress(
    currentProgress: Long,
    bytesDownloaded: Long,
    totalBytes: Long
): Int = when {
    // Example with total 200: current 50, downloaded 53 gives 26; downloaded 51 gives -1, still
    // 25.
    bytesDownloaded == totalBytes -> -1

    (bytesDownloaded / totalBytes.toDouble() * 100).toInt() ==
            (currentProgress / totalBytes.toDouble() * 100).toInt() -> -1

    else -> (bytesDownloaded / totalBytes.toDouble() * 100).toInt()
}

internal suspend fun handleDownload(
    handshakeResponse: c_2,
    block: (suspend (SuccessResponse) -> Unit)
) {
    // Elapsed time is the difference between the two timestamps.
    val durationMillis = handshakeResponse.d().d() - handshakeResponse.c().d()
    val byteArray = handshakeResponse.awaitResult()
    val statusCode = handshakeResponse.e().f0()
    val headers = handshakeResponse.a()
    val contentType = u_2.c(handshakeResponse)
    // Download results always report a completed transfer at progress 100.
    block(
        SuccessResponse(
            byteArray, statusCode, headers, contentType, durationMillis, true, 100
        )
    )

}
internal suspend fun handleUpload(
    handshakeResponse: c_2,
    block: suspend SuccessResponse.() -> Unit,
) {

    val durationMillis = handshakeResponse.d().d() - handshakeResponse.c().d()

    // The upload body is read as a String.
    val awaitResult = handshakeResponse.awaitValue<String>()

    // Leaves completion false and progress 0.
    block(
        SuccessResponse(awaitResult,
            handshakeResponse.e().f0(),
            handshakeResponse.a(),
            u_2.c(handshakeResponse),
            durationMillis,
            )
    )

}
