package crypto

/**
 * Form fields encrypted one by one (Base64), by field name, with the session key for the server.
 */
class EncryptedDataMap(val encryptedData: Map<*, String>, val sessionKey: String) {
    @Suppress("UNCHECKED_CAST")
    fun a(): Map<String, String>? = encryptedData as Map<String, String>
    fun b(): String = sessionKey
}
