/*
 * Talks to a remote contact service over HTTP to download group and user photo data, upload user
 * and group profile photos with crop coordinates, and delete those photos. Each method builds its
 * URL through ContactUrls and sends the request with the shared client from HttpClientHolder plus
 * caller-supplied headers. Downloads hand the whole request to HttpClientHolder.requestBytes.
 * Uploads and deletes run the request themselves, turning non-success statuses into Result2.Error
 * and thrown exceptions into Result2.Exception. Every path finishes in the private toResult
 * mapping, so callers see one ApiResult type, and only coroutine cancellation escapes as a throw.
 */
package app.profile

import app.core.ContactUrls
import app.ktor.engine.HttpClientHolder
import app.ktor.engine.Result2
import app.profileupdate.model.GroupPhotoUploadResponse
import app.profileupdate.model.PhotoCoords
import app.profileupdate.model.PhotoDeleteResponse
import app.profileupdate.model.UserPhotoUploadResponse
import app.result.ApiResult
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no per-instance state other than its Json encoder; the HTTP client comes from
 * HttpClientHolder.
 */
class ProfilePhotoClient() {

    /**
     * Applied when the encoder below is built; in this class that encoder is only used to
     * serialize PhotoCoords.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }

    private val json: Json = Json { configureJson(this) }

    /**
     * Returns the raw bytes from the group contact URL. requestBytes performs the request and
     * toResult only converts its outcome, and the nullable type allows a success that carries
     * null.
     */
    suspend fun fetchPhoto(
        domain: String,
        org: String,
        photoId: Boolean,
        headers: Map<String, String>,
    ): ApiResult<ByteArray?> {
        val urlString: String = ContactUrls.groupContactUrl(domain, org, photoId)
        return HttpClientHolder.requestBytes(urlString, headers).toResult()
    }

    /**
     * Same flow as fetchPhoto, but against the user contact URL and with no photo selector.
     */
    suspend fun fetchProfile(
        domain: String,
        org: String,
        headers: Map<String, String>,
    ): ApiResult<ByteArray?> {
        val urlString: String = ContactUrls.userContactUrl(domain,org)
        return HttpClientHolder.requestBytes(urlString, headers).toResult()
    }

    /**
     * Sends one multipart POST with the image file under userphoto[profile_photo] and the crop
     * coordinates under userphoto[coords].
     */
    suspend fun uploadUserPhoto(
        domain: String,
        org: String,
        user: String,
        photoBytes: ByteArray,
        filename: String,
        coordsPayload: PhotoCoords,
        headers: Map<String, String>,
    ): ApiResult<UserPhotoUploadResponse> {
        val urlString: String = ContactUrls.userPhotoUrl(domain, org, user)
        // The coordinates travel as one serialized JSON text field, not as nested form fields.
        val coordsJson: String = json.encodeToString(PhotoCoords.serializer(), coordsPayload)
        val payload: Map<String, String> = mapOf(
            "userphoto[coords]" to coordsJson
        )

        val holder = HttpClientHolder
        val result: Result2<UserPhotoUploadResponse> = try {
            val extension = filename.substringAfterLast('.', "").lowercase()
            val contentType = when (extension) {
                "gif" -> ContentType.Image.GIF
                "png" -> ContentType.Image.PNG
                "jpg" -> ContentType.Image.JPEG
                "jpeg" -> ContentType.Image.JPEG
                else -> ContentType.Image.Any
            }

            val response = holder.client.post {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                "userphoto[profile_photo]",
                                photoBytes,
                                Headers.build {
                                    append(HttpHeaders.ContentType, contentType.toString())
                                    // The filename is placed unchanged between quotes in the file
                                    // part's Content-Disposition.
                                    append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                                },
                            )
                            // The text fields are appended after the file part, so the file comes
                            // first in the body.
                            payload.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                    )
                )
                // The builder block runs to completion before the request is sent, so setting the
                // URL and headers after the body has no effect on the result.
                url(urlString)
                holder.applyHeaders(this, headers)
            }
            // Non-2xx responses are reported with their status code and description
            if (!response.status.isSuccess()) {
                // For example, a 413 response becomes Error(413, "Payload Too Large"), which
                // toResult later turns into the code "413".
                Result2.Error(response.status.value, response.status.description)
            } else {
                Result2.Success(response.body<UserPhotoUploadResponse>())
            }
        } catch (e: Exception) {
            // Cancellation has to propagate so that the calling coroutine actually stops; wrapping
            // it as a result would make a cancelled call look like an ordinary failure.
            if (e is CancellationException) throw e
            // Any other exception from building, sending or decoding is returned as a value, so
            // callers get an ApiResult instead of a throw.
            Result2.Exception(e)
        }
        return result.toResult()
    }

    /**
     * Mirrors uploadUserPhoto for a group photo URL, with the same content-type choice, error
     * mapping and cancellation handling. Every form field uses the groupphoto prefix instead, and
     * a success decodes as GroupPhotoUploadResponse.
     */
    suspend fun uploadGroupPhoto(
        domain: String,
        org: String,
        photoId: String,
        photoBytes: ByteArray,
        filename: String,
        coordsPayload: PhotoCoords,
        headers: Map<String, String>,
    ): ApiResult<GroupPhotoUploadResponse> {
        val urlString: String = ContactUrls.groupPhotoUrl(domain,org, photoId)

        // Prepare the coordinates as a JSON string
        val coordsJson: String = json.encodeToString(PhotoCoords.serializer(), coordsPayload)
        val payload = mapOf(
            "groupphoto[coords]" to coordsJson
        )

        val holder = HttpClientHolder
        val result: Result2<GroupPhotoUploadResponse> = try {
            val extension = filename.substringAfterLast('.', "").lowercase()
            val contentType = when (extension) {
                "gif" -> ContentType.Image.GIF
                "png" -> ContentType.Image.PNG
                "jpg" -> ContentType.Image.JPEG
                "jpeg" -> ContentType.Image.JPEG
                else -> ContentType.Image.Any
            }

            val response = holder.client.post {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                "groupphoto[profile_photo]",
                                photoBytes,
                                Headers.build {
                                    append(HttpHeaders.ContentType, contentType.toString())
                                    append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                                },
                            )
                                payload.forEach { (key, value) ->
                                    append(key, value)
                                }
                        }
                    )
                )
                url(urlString)
                holder.applyHeaders(this, headers)
            }
            if (!response.status.isSuccess()) {
                Result2.Error(response.status.value, response.status.description)
            } else {
                Result2.Success(response.body<GroupPhotoUploadResponse>())
            }
        } catch (e: Exception) {
            // As in uploadUserPhoto, cancellation is rethrown instead of being wrapped.
            if (e is CancellationException) throw e
            Result2.Exception(e)
        }
        return result.toResult()
    }

    /**
     * Issues a DELETE to the same user photo URL that uploadUserPhoto posts to; no body is sent,
     * and a success decodes as PhotoDeleteResponse.
     */
    suspend fun deleteProfilePhoto(
        domain: String,
        org: String,
        user: String,
        headers: Map<String, String>,
    ): ApiResult<PhotoDeleteResponse> {
        val urlString: String = ContactUrls.userPhotoUrl(domain,org, user)
        val holder = HttpClientHolder
        val result: Result2<PhotoDeleteResponse> = try {
            val response = holder.client.delete(urlString) {
                holder.applyHeaders(this, headers)
            }
            if (!response.status.isSuccess()) {
                Result2.Error(response.status.value, response.status.description)
            } else {
                Result2.Success(response.body<PhotoDeleteResponse>())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result2.Exception(e)
        }
        return result.toResult()
    }

    /**
     * Same DELETE flow as deleteProfilePhoto, but against groupPhotoUrl, which receives the user
     * argument as its third value.
     */
    suspend fun deletePhoto(
        domain: String,
        org: String,
        user: String,
        headers: Map<String, String>,
    ): ApiResult<PhotoDeleteResponse> {
        val urlString: String = ContactUrls.groupPhotoUrl(domain, org, user)
        val holder = HttpClientHolder
        val result: Result2<PhotoDeleteResponse> = try {
            val response = holder.client.delete(urlString) {
                holder.applyHeaders(this, headers)
            }
            if (!response.status.isSuccess()) {
                Result2.Error(response.status.value, response.status.description)
            } else {
                Result2.Success(response.body<PhotoDeleteResponse>())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result2.Exception(e)
        }
        return result.toResult()
    }

    /**
     * Converts the transport result into ApiResult case by case. Data, message and throwable pass
     * through as they are, and only the status code changes form, becoming its decimal string, so
     * 404 becomes "404".
     */
    private fun <T> Result2<T>.toResult(): ApiResult<T> = when (this) {
        is Result2.Success -> ApiResult.Success(data)
        is Result2.Error -> ApiResult.Error(code.toString(), message)
        is Result2.Exception -> ApiResult.Exception(throwable)
    }
}
