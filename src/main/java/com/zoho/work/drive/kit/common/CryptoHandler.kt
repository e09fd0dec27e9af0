/*
 * Defines hooks for encrypting a database file, supplying an open-helper factory to read it back,
 * and reporting whether encryption is in place.
 */
package com.zoho.work.drive.kit.common

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface CryptoHandler {
    fun encryptDatabase(dataBaseFile: String)


    fun decryptDatabase(): SupportSQLiteOpenHelper.Factory?


    /**
     * Indicates whether the database is encrypted.
     */
    fun isDatabaseEncrypted(): Boolean


    companion object {
        /**
         * No-op default: it encrypts nothing, offers no factory and always reports false.
         */
        val EMPTY = object : CryptoHandler {
            override fun encryptDatabase(dataBaseFile: String) {

            }

            override fun decryptDatabase(): SupportSQLiteOpenHelper.Factory? {
                return null
            }

            override fun isDatabaseEncrypted(): Boolean {
                return false
            }
        }
    }
}
