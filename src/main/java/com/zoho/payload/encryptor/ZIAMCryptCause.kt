package com.zoho.payload.encryptor

/**
 * Why a payload could not be encrypted or decrypted.
 */
enum class ZIAMCryptCause {
    NETWORK_ON_MAIN_THREAD,
    DECRYPTION_ERROR
}
