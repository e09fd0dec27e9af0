/*
 * Adapts a profile-photo client to the shared photo interface by turning each client ApiResult
 * into a StatusResult. Each suspend method hands its token, user id, headers and other arguments
 * to one client call, then branches on that result's three cases. The upload and message-returning
 * calls also check the decoded status code, so a body that decodes can still become an Error. The
 * two byte-returning calls pass data through unchecked. The only state is one client instance,
 * created with the adapter and shared by every call, and no call order is required.
 */
package photoapi

import com.zoho.oneadmin.oneadminsharedlogic.profileupdate.ProfilePhotoInterface
import app.profileupdate.model.PhotoCoords
import photomodel.PhotoDeleteResult
import app.profileupdate.model.ProcessedPhotoUploadResult
import app.profile.ProfilePhotoClient
import app.result.ApiResult
import app.result.StatusResult

/**
 * [ProfilePhotoInterface] backed by [ProfilePhotoClient].
 *
 * Each call maps the client's [ApiResult] onto the shared [StatusResult] (`Success` / `Error`):
 *  - a decoded response outside the 2xx range becomes an `Error` carrying its status code,
 *  - client errors keep their error code and message,
 *  - exceptions become an `Error` with the code "Exception".
 */
class PhotoApi : ProfilePhotoInterface {
    /**
     * Built once per PhotoApi instance, so every method on the same adapter goes through this
     * single client.
     */
    private val client = ProfilePhotoClient()

    /**
     * Both ends are inclusive: 200 and 299 count as success, while 199 or 300 fall to the Error
     * branch.
     */
    private fun isSuccessStatus(code: Int) = code in 200..299

    /**
     * Copies the client's code and message unchanged, so callers see the same values the client
     * reported.
     */
    private fun ApiResult.Error.toFailure(): StatusResult.Error = StatusResult.Error(
        errorCode = errorCode,
        errorMessage = errorMessage,
    )

    /**
     * A throwable with a null message still yields a non-null errorMessage, so callers never get
     * null text.
     */
    private fun ApiResult.Exception.toFailure(): StatusResult.Error = StatusResult.Error(
        errorCode = "Exception",
        errorMessage = throwable.message ?: "Unknown error occurred",
    )

    override suspend fun fetchPhoto(
        token: String,
        userId: String,
        headers: Map<String, String>,
    ): StatusResult<ByteArray?> {
        // No status-code check applies here: any Success is forwarded as is, including null data.
        return when (val result = client.fetchProfile(token, userId, headers)) {
            is ApiResult.Success -> StatusResult.Success(result.data)
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }

    override suspend fun uploadPhoto(
        token: String,
        userId: String,
        groupId: String,
        bytes: ByteArray,
        contentType: String,
        coords: PhotoCoords,
        headers: Map<String, String>,
    ): StatusResult<ProcessedPhotoUploadResult> {
        return when (
            val result = client.uploadGroupPhoto(
                token, userId, groupId, bytes, contentType, coords, headers,
            )
        ) {
            is ApiResult.Success -> {
                val r = result.data
                // Example: a decoded statusCode of 413 with message "" becomes Error(errorCode =
                // "413", errorMessage = "Upload failed").
                if (isSuccessStatus(r.statusCode)) {
                    // Group-photo uploads return the new resource's href + message.
                    StatusResult.Success(
                        ProcessedPhotoUploadResult(
                            resourceHref = r.groupphoto.href,
                            message = r.message,
                        )
                    )
                } else {
                    // ifEmpty replaces only a zero-length message; a message of spaces is kept as
                    // it is.
                    StatusResult.Error(
                        errorCode = r.statusCode.toString(),
                        errorMessage = r.message.ifEmpty { "Upload failed" },
                    )
                }
            }
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }

    override suspend fun deletePhoto(
        token: String,
        userId: String,
        photoId: String,
        headers: Map<String, String>,
    ): StatusResult<PhotoDeleteResult> {
        // Same three-way mapping as the uploads, but a success keeps only the response message.
        return when (val result = client.deletePhoto(token, userId, photoId, headers)) {
            is ApiResult.Success -> {
                val r = result.data
                if (isSuccessStatus(r.statusCode)) {
                    // Any status from 200 to 299, such as 204, is reported as success, with the
                    // message as given.
                    StatusResult.Success(PhotoDeleteResult(r.message))
                } else {
                    StatusResult.Error(
                        errorCode = r.statusCode.toString(),
                        errorMessage = r.message.ifEmpty { "Delete failed" },
                    )
                }
            }
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }

    override suspend fun getPhotoUrl(
        token: String,
        userId: String,
        photoId: String,
        headers: Map<String, String>,
    ): StatusResult<PhotoDeleteResult> {
        return when (
            val result = client.deleteProfilePhoto(token, userId, photoId, headers)
        ) {
            is ApiResult.Success -> {
                val r = result.data
                // Uses the same 2xx test and the same "Delete failed" fallback as deletePhoto.
                if (isSuccessStatus(r.statusCode)) {
                    StatusResult.Success(PhotoDeleteResult(r.message))
                } else {
                    StatusResult.Error(
                        errorCode = r.statusCode.toString(),
                        errorMessage = r.message.ifEmpty { "Delete failed" },
                    )
                }
            }
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }

    override suspend fun replacePhoto(
        token: String,
        userId: String,
        orgId: String,
        bytes: ByteArray,
        contentType: String,
        coords: PhotoCoords,
        headers: Map<String, String>,
    ): StatusResult<ProcessedPhotoUploadResult> {
        return when (
            val result = client.uploadUserPhoto(
                token, userId, orgId, bytes, contentType, coords, headers,
            )
        ) {
            is ApiResult.Success -> {
                val r = result.data
                // Unlike uploadPhoto, the href comes from the response's userPhoto rather than its
                // groupphoto.
                if (isSuccessStatus(r.statusCode)) {
                    // Account-photo uploads return the new user photo's href + message.
                    StatusResult.Success(
                        ProcessedPhotoUploadResult(
                            resourceHref = r.userPhoto.href,
                            message = r.message,
                        )
                    )
                } else {
                    // The status code becomes a string, so 500 is reported as errorCode "500".
                    StatusResult.Error(
                        errorCode = r.statusCode.toString(),
                        errorMessage = r.message.ifEmpty { "Upload failed" },
                    )
                }
            }
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }

    override suspend fun setPhotoVisibility(
        token: String,
        userId: String,
        isPublic: Boolean,
        headers: Map<String, String>
    ): StatusResult<ByteArray?> {
        // The isPublic flag goes to the client call unchanged, and any Success returns its bytes
        // without a status check.
        return when (val result = client.fetchPhoto(token, userId, isPublic, headers)) {
            is ApiResult.Success -> StatusResult.Success(result.data)
            is ApiResult.Error -> result.toFailure()
            is ApiResult.Exception -> result.toFailure()
        }
    }
}
