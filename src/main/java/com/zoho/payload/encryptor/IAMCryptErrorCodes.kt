package com.zoho.payload.encryptor

/**
 * Outcomes of the payload-encryption handshake: the client's key is still valid (no new
 * handshake needed), or the handshake failed.
 */
enum class IAMCryptErrorCodes {
    valid_client_public_key,
    handshake_failrue
}
