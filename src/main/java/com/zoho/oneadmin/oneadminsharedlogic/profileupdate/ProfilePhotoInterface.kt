/*
 * Declares the suspending operations for a portal's profile photo and supplies one shared
 * implementation through the companion. Each operation takes a base URL, a portal id and a header
 * map, and returns its outcome wrapped in StatusResult. Upload and replace take the same arguments
 * and both yield ProcessedPhotoUploadResult. Callers are expected to get the implementation from
 * getProvider rather than building one themselves.
 */
package com.zoho.oneadmin.oneadminsharedlogic.profileupdate

import app.profileupdate.model.PhotoCoords
import photoapi.PhotoApi
import app.result.StatusResult
import app.profileupdate.model.ProcessedPhotoUploadResult
import photomodel.PhotoDeleteResult

interface ProfilePhotoInterface {
    /**
     * The visible flag goes to the implementation together with the portal id, and the result type
     * allows a null byte array on success.
     */
    suspend fun setPhotoVisibility(
        baseUrl: String,
        portalId: String,
        visible: Boolean,
        headers: Map<String, String>
    ): StatusResult<ByteArray?>

    suspend fun fetchPhoto(
        baseUrl: String,
        portalId: String,
        headers: Map<String, String>
    ): StatusResult<ByteArray?>

    suspend fun getPhotoUrl(
        baseUrl: String,
        portalId: String,
        size: String,
        headers: Map<String, String>
    ): StatusResult<PhotoDeleteResult>

    suspend fun uploadPhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        file: ByteArray,
        fileName: String,
        photoCoords: PhotoCoords,
        headers: Map<String, String>
    ): StatusResult<ProcessedPhotoUploadResult>

    suspend fun deletePhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        headers: Map<String, String>
    ): StatusResult<PhotoDeleteResult>

    /**
     * Takes exactly the arguments of uploadPhoto and returns the same result type.
     */
    suspend fun replacePhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        file: ByteArray,
        fileName: String,
        photoCoords: PhotoCoords,
        headers: Map<String, String>
    ): StatusResult<ProcessedPhotoUploadResult>

    companion object {

        private var instance : ProfilePhotoInterface? = null

        // Creates a PhotoApi on the first call. After that it returns the same
        // instance, because nothing here ever resets it to null.
        fun getProvider(): ProfilePhotoInterface {
            if(instance==null)
                instance = PhotoApi()
            return instance!!
        }
    }
}
