package com.zoho.oneadmin.oneadminsharedlogic.profileupdate

import app.profileupdate.model.PhotoCoords
import photoapi.ProfilePhotoService
import app.result.StatusResult

/**
 * Every call takes the base URL, portal id and headers as arguments, so one provider instance can
 * serve any portal.
 */
interface ProfilePhotoInterface {
    suspend fun setPhotoVisibility(
        baseUrl: String,
        portalId: String,
        visible: Boolean,
        headers: Map<String, String>
    ): StatusResult<Unit>

    suspend fun fetchPhoto(
        baseUrl: String,
        portalId: String,
        headers: Map<String, String>
    ): StatusResult<ByteArray>

    suspend fun getPhotoUrl(
        baseUrl: String,
        portalId: String,
        size: String,
        headers: Map<String, String>
    ): StatusResult<String>

    suspend fun uploadPhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        file: ByteArray,
        fileName: String,
        photoCoords: PhotoCoords,
        headers: Map<String, String>
    ): StatusResult<String>

    suspend fun deletePhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        headers: Map<String, String>
    ): StatusResult<Unit>

    suspend fun replacePhoto(
        baseUrl: String,
        portalId: String,
        size: String,
        file: ByteArray,
        fileName: String,
        photoCoords: PhotoCoords,
        headers: Map<String, String>
    ): StatusResult<Unit>

    companion object {

        private var instance : ProfilePhotoInterface? = null

        // Creates a ProfilePhotoService on the first call. After that it returns the same
        // instance, because nothing here ever resets it to null.
        fun getProvider(): ProfilePhotoInterface {
            if(instance==null)
                instance = ProfilePhotoService()
            // Cannot be null here, since the branch above assigns it whenever it was empty.
            return instance!!
        }
    }
}
