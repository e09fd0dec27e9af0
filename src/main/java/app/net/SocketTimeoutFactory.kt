/*
 * Builds a SocketTimeoutException from a message and attaches the given cause, which may be null,
 * through initCause.
 */
package app.net

import java.net.SocketTimeoutException

abstract class SocketTimeoutFactory {

    companion object {

        @JvmStatic
        fun createTimeout(message: String, cause: Throwable?): SocketTimeoutException {
            val exception = SocketTimeoutException(message)
            exception.initCause(cause)
            return exception
        }
    }
}
