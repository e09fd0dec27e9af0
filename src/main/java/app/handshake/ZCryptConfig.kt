package app.handshake

/**
 * Where the payload keys of one scope live and which server they are agreed with: the key store
 * file and the preference tags of the client's and the server's public keys, the server's base
 * URL, the scope, and the extra headers the handshake sends.
 */
open class ZCryptConfig(
    val keystoreTag: String,
    val clientPublicKeyTag: String,
    val serverPublicKeyTag: String,
    val baseURL: String,
    val scope: String,
    var customParams: Map<String, String>
)

typealias CryptConfig = ZCryptConfig
