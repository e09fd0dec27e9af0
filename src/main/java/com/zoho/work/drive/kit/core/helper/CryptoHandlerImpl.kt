package com.zoho.work.drive.kit.core.helper

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.security.EncryptedPayload
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.workdrive.webservice.security.CryptoHandler
import okhttp3.RequestBody

/**
 * Implementation of the [CryptoHandler] interface.
 *
 * Database operations are delegated to [InternalCoreModule.cryptoHandler]; payloads are
 * passed through unencrypted.
 */
internal object CryptoHandlerImpl : CryptoHandler {

    /**
     * Determines if the database is encrypted.
     *
     * Delegates directly to [InternalCoreModule.cryptoHandler].
     *
     * @return `true` if the database is encrypted, `false` otherwise.
     */
    override fun isDatabaseEncrypted(): Boolean {
        return InternalCoreModule.cryptoHandler.isDatabaseEncrypted()
    }

    /**
     * Determines if the payload is encrypted.
     *
     * @return Always `false`, indicating payloads are not encrypted by this handler.
     */
    fun isPayloadEncrypted(): Boolean {
        // Kept false because encryptPayload and decryptPayload pass data through untouched.
        return false
    }

    /**
     * Decrypts the database using the appropriate key.
     *
     * Delegates directly to [InternalCoreModule.cryptoHandler].
     *
     * @return A [SupportSQLiteOpenHelper.Factory] for opening the encrypted database, or null.
     */
    override fun decryptDatabase(): SupportSQLiteOpenHelper.Factory? {
        return InternalCoreModule.cryptoHandler.decryptDatabase()
    }

    /**
     * Encrypts the given database file.
     *
     * Delegates directly to [InternalCoreModule.cryptoHandler].
     *
     * @param dataBaseFile Path to the database file to encrypt.
     */
    override fun encryptDatabase(dataBaseFile: String) {
        return InternalCoreModule.cryptoHandler.encryptDatabase(dataBaseFile)
    }

    /**
     * Wraps the given query without encrypting it.
     *
     * @param query The query parameters.
     * @param requestBody The request body, unused.
     * @return EncryptedPayload("key", query).
     */
    fun encryptPayload(
        query: String?,
        requestBody: RequestBody?
    ): EncryptedPayload {
        // The query travels unchanged under the literal "key", and requestBody is ignored, so
        // nothing here is actually encrypted.
        return EncryptedPayload("key", query)
    }

    /**
     * Returns the given response as-is, no decryption is performed.
     *
     * @param response The response.
     * @return The response string, or an empty string if it is null.
     */
    fun decryptPayload(response: String?): String {
        // Null becomes an empty string, so callers never receive null.
        return response ?: ""
    }
}
