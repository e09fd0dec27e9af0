/*
 * Stores a StorageInfo in one Room column as JSON text and rebuilds it on read.
 * createStorageInfoJson writes each of the four text fields only when it is non-null, and writes
 * the two byte counts with no null check. setStorageInfoObject restores only the keys it finds, so
 * any absent field keeps whatever a new StorageInfo starts with. Both directions share the private
 * key constants, and any failure is logged and returned as null instead of thrown.
 */
package com.zoho.work.drive.kit.core.data.db.converter

import androidx.room.TypeConverter
import com.zoho.teamdrive.sdk.util.StorageInfo
import com.zoho.work.drive.kit.core.utils.Logger
import kotlin.jvm.JvmStatic
import org.json.JSONObject

internal object StorageInfoConverter {
    /**
     * Keys in the stored JSON; renaming one leaves rows already written unable to restore that
     * field.
     */
    private const val size: String = "size"
    private const val storageUsed: String = "storageUsed"
    private const val filesCount: String = "filesCount"
    private const val foldersCount: String = "foldersCount"
    private const val sizeInBytes: String = "sizeInBytes"
    private const val storageUsedInBytes: String = "storageUsedInBytes"

    /**
     * Converter method to convert the [StorageInfo] object into Json String
     */
    @TypeConverter
    @JvmStatic
    fun createStorageInfoJson(storageInfo: StorageInfo?): String? {
        // A null object maps to a null column value, so Room stores SQL NULL.
        if (storageInfo == null) {
            return null
        }
        try {
            val mJsonStorageInfo = JSONObject()
            // A null field is left out rather than written as JSON null, so on read json.has is
            // false and its setter is skipped.
            if (storageInfo.getSize() != null) {
                mJsonStorageInfo.put(size, storageInfo.getSize())
            }
            if (storageInfo.getStorageUsed() != null) {
                mJsonStorageInfo.put(storageUsed, storageInfo.getStorageUsed())
            }
            if (storageInfo.getFilesCount() != null) {
                mJsonStorageInfo.put(filesCount, storageInfo.getFilesCount())
            }
            if (storageInfo.getFoldersCount() != null) {
                mJsonStorageInfo.put(foldersCount, storageInfo.getFoldersCount())
            }
            // These two counts have no null check, unlike the text fields above.
            mJsonStorageInfo.put(sizeInBytes, storageInfo.getSizeInBytes())
            mJsonStorageInfo.put(storageUsedInBytes, storageInfo.getStorageUsedInBytes())
            return mJsonStorageInfo.toString()
        } catch (exception: Exception) {
            // Any exception is logged and control falls through to return null, so the column gets
            // NULL instead of a partial string.
            Logger.print(
                "-----Check StorageInfoConverter createStorageInfoJson String Exception:$exception",
                "----StorageInfoConverter----",
                3
            )
        }
        return null
    }

    /**
     * Converter method to create a [StorageInfo] object from Json String
     */
    @TypeConverter
    @JvmStatic
    fun setStorageInfoObject(mJsonString: String?): StorageInfo? {
        var mStorageInfo: StorageInfo? = null
        // A NULL column gives back a null StorageInfo rather than an empty one.
        if (mJsonString == null) {
            Logger.print(
                "-----Check StorageInfoConverter setStorageInfoObject String NULL-------",
                "----StorageInfoConverter----",
                3
            )
            return null
        }
        try {
            // Malformed text makes this constructor throw a JSONException, which the catch below
            // turns into null.
            val json = JSONObject(mJsonString)
            mStorageInfo = StorageInfo()
            // getString also accepts numbers and returns them as text, so {"size":5} sets size to
            // "5".
            if (json.has(size)) {
                mStorageInfo.setSize(json.getString(size))
            }
            if (json.has(storageUsed)) {
                mStorageInfo.setStorageUsed(json.getString(storageUsed))
            }
            if (json.has(filesCount)) {
                mStorageInfo.setFilesCount(json.getString(filesCount))
            }
            if (json.has(foldersCount)) {
                mStorageInfo.setFoldersCount(json.getString(foldersCount))
            }
            // getLong accepts a number or numeric text, so "1024" becomes 1024L; non-numeric text
            // throws, and the whole object is discarded.
            if (json.has(sizeInBytes)) {
                mStorageInfo.setSizeInBytes(json.getLong(sizeInBytes))
            }
            if (json.has(storageUsedInBytes)) {
                mStorageInfo.setStorageUsedInBytes(json.getLong(storageUsedInBytes))
            }
        } catch (e: Exception) {
            Logger.print(
                "-----Check StorageInfoConverter setStorageInfoObject JSONException:$e",
                "----StorageInfoConverter----",
                3
            )
            // Returning null here drops any fields already set, so callers never get a half-filled
            // object.
            return null
        }
        return mStorageInfo
    }
}
