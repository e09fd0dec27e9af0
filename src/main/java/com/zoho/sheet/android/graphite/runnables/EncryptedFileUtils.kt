/*
 * Builds a Jetpack Security EncryptedFile using a keystore-backed AES-256-GCM master key and
 * streaming AES-256-GCM encryption in 4 KB segments.
 */
package com.zoho.sheet.android.graphite.runnables

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException

object EncryptedFileUtils {
    @Throws(IOException::class)
    fun getOrCreateFile(context : Context, path : File, encryptedFileName : String ?) : EncryptedFile{
        val masterKeyAlias = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // With a null name, path itself is the target file; otherwise the name is resolved inside
        // path as a directory.
        val file = if(encryptedFileName!=null) File(path, encryptedFileName) else File(path.absolutePath)
        val encryptedFile = EncryptedFile.Builder(
            context, file, masterKeyAlias,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile
    }
}
