/*
 * Defines how the database file gets encrypted and how an opener factory for it is obtained, with
 * a companion supplying a default. The default reports no encryption, ignores encryptDatabase and
 * returns a null factory.
 */
package com.zoho.workdrive.webservice.security

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Used to encrypt the database file and to open it decrypted.
 */
interface CryptoHandler {
    fun isDatabaseEncrypted(): Boolean
    fun encryptDatabase(dataBaseFile: String)
    fun decryptDatabase(): SupportSQLiteOpenHelper.Factory?
    companion object {
        private val noOpHandler = object : CryptoHandler {
            override fun isDatabaseEncrypted(): Boolean {
                return false
            }

            override fun encryptDatabase(dataBaseFile: String) {
            }

            override fun decryptDatabase(): SupportSQLiteOpenHelper.Factory? {
                return null
            }
        }
        // Returns the same no-op instance on every call.
        fun getDefaultHandler(): CryptoHandler {
            return noOpHandler
        }
    }
}
