package app.handshake

import com.zoho.payload.encryptor.IAMCryptErrorCodes

/**
 * A handshake that gave no new server key: why, and the failure if there was one.
 */
class ErrorData(val error: IAMCryptErrorCodes, val exception: Exception? = null)
