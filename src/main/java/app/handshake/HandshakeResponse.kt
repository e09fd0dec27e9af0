package app.handshake

import org.json.JSONObject

/**
 * The answer of a key handshake: the server's JSON, or why there is none.
 */
class HandshakeResponse(val error: ErrorData?, val response: JSONObject?) {
    fun response(): JSONObject? = response
}
