/*
 * Makes sure an AES key under a fixed alias exists in the Android key store and hands it out for
 * database encryption. Building an instance loads the store and creates the key when it is
 * missing; getDBMasterKey then reads it back.
 */
package com.zoho.sheet.android.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.Key
import java.security.KeyStore

import javax.crypto.KeyGenerator

class KeystoreHelper {

    companion object {
        const val ZS_DB_CIPHER_KEY_ALIAS = "zs_db_cipher_master_key"
        /**
         * Kept in the companion, so every instance shares it and each new instance reloads it.
         */
        private var keyStore: KeyStore? = null

    }

    init {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore?.load(null)
        // A key is generated only when the alias is absent, so the existing key is reused across
        // launches.
        if (keyStore?.containsAlias(ZS_DB_CIPHER_KEY_ALIAS) == false) {
            generateKey()
        }
    }

    /**
     * Returns false on any failure; the alias then stays absent and getDBMasterKey yields null.
     */
    private fun generateKey(): Boolean {
        return try {
            val keyGenSpec = KeyGenParameterSpec.Builder(
                ZS_DB_CIPHER_KEY_ALIAS,
                //Encryption-decryption
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                //mode of encryption
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                //padding scheme
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(true)
                .build()
            // Uses the key store's own provider so the key is created inside that store under the
            // alias.
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                keyStore?.provider
            )
            keyGenerator.init(keyGenSpec)
            keyGenerator.generateKey()
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getDBMasterKey(): Key? {
        return try {
            // Keys in this store take no password, hence null; any failure yields null.
            keyStore?.getKey(ZS_DB_CIPHER_KEY_ALIAS, null)
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

}
