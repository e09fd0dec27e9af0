/*
 * Starts a writer coroutine in GlobalScope that copies the receiver channel into a new channel
 * through a pooled byte array. After each chunk it reports the running byte total and
 * contentLength to the listener. When the source ends, the new channel is closed with the source's
 * close cause.
 */
package httpio

import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * Copies this [ByteReadChannel] into a new [ByteReadChannel], invoking [listener] as bytes are transferred.
 * The [contentLength] parameter is passed to [listener] as the total content size.
 */
public fun ByteReadChannel.copyWithProgress(
    context: CoroutineContext,
    contentLength: Long?,
    listener: ProgressListener,
): ByteReadChannel {
    val source = this

    // autoFlush true lets the reader see each write without an explicit flush.
    return GlobalScope.writer(context, true) {
        val pool = ByteArrayPool
        val buffer = pool.borrow()
        var bytesCopied = 0L

        try {
            while (!source.isClosedForRead) {
                val read = source.readAvailable(buffer)
                // A read of zero or less writes nothing and reports nothing, and the loop checks
                // isClosedForRead again.
                if (read <= 0) continue

                channel.writeFully(buffer, 0, read)

                bytesCopied += read
                listener.onProgress(bytesCopied, contentLength)
            }

            val cause = source.closedCause
            channel.close(cause)

            // An empty body that closed normally still gets one progress call with 0 bytes.
            if (cause == null && bytesCopied == 0L) listener.onProgress(bytesCopied, contentLength)
        } finally {
            // The buffer goes back to the pool even if a read, a write or the listener throws.
            pool.recycle(buffer)
        }
    }.channel
}
