/*
 * IllegalStateException carrying an optional HandshakeResponse, cause and message, each defaulting
 * to null.
 */
package app.net.error

import app.handshake.HandshakeResponse

class ResponseStateException(
    private val response: HandshakeResponse? = null,
    cause: Throwable? = null,
    override val message: String? = null
) : IllegalStateException() {

    override val cause: Throwable? = cause

}
