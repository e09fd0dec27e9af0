/*
 * Helpers for multipart bodies: a random boundary string, the CRLF bytes, and writeBody, which
 * forwards to writeSourceTo.
 */
package app.multipart

import bytes.toBytes
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.j
import kotlinx.io.Source
import kotlin.random.Random

internal suspend fun writeBody(body: Source, channel: ByteWriteChannel) {
    writeSourceTo(body, channel)
}

internal fun boundary() = randomBoundary()

private fun randomBoundary(): String {
    val bytes = buildString {
        val size = 32
        for (i in 0 until size) {
            append(Random.nextInt().toString(16))
        }
    }
    // The 32 hex numbers are each 1 to 9 characters long, because negative values keep their '-',
    // so the string is 32 to 288 characters. take(70) caps it at multipart's 70-character boundary
    // limit.
    return bytes.take(70)
}

private suspend fun writeSourceTo(source: Source, channel: ByteWriteChannel) {
    channel.j(source)
}

internal val crlf = "\r\n".toBytes()
