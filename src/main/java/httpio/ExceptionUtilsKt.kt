/*
 * Skips through nested CancellationException causes to the first cause of another type. It returns
 * the receiver if the chain ends in null or an exception is its own cause.
 */
package httpio

import java.util.concurrent.CancellationException

fun Throwable.rootCause(): Throwable {
    var origin: Throwable? = this

    while (origin is CancellationException) {
        // A self-referencing cause would loop forever
        if (origin == origin.cause) return this
        origin = origin.cause
    }

    return origin ?: this
}
