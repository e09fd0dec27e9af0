package crypto

/**
 * An encrypted payload (Base64) and the session key it was encrypted with, itself encrypted for
 * the server.
 */
class EncryptedData(val payload: String, val sessionKey: String) {
    fun a(): String = payload
    fun b(): String = sessionKey
}
