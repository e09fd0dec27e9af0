/*
 * Holds a HandshakeResponse together with a Throwable, both private and set only at construction.
 */
package httpio

import app.handshake.HandshakeResponse

internal class ResponseFailure(private val response: HandshakeResponse, private val cause: Throwable)
