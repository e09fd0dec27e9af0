/*
 * Models feedback attachments as a closed set of image and video kinds that share a name, a size
 * text and an optional thumbnail. Images can be written to a JSON string and rebuilt from one, so
 * they can be kept as text. Videos wrap a recording result instead.
 */
package com.zoho.apptics.feedback.data

import android.graphics.Bitmap
import android.net.Uri
import com.zoho.quartz.core.model.RecordingResult
import org.json.JSONObject

sealed class IZAFeedbackAttachment(
    val name: String,
    var size: String,
    var thumbnail: Bitmap?
) {

    /**
     * The base name, size and thumbnail are copied from imageName, imageSize and imageThumb once,
     * at construction. Later changes to either var don't reach the other.
     */
    data class ImageAttachment(
        val uri: Uri,
        val imageName: String,
        var imageSize: String,
        var imageThumb: Bitmap?,
        val originalUri: Uri,
    ) : IZAFeedbackAttachment(imageName, imageSize, imageThumb) {

        /**
         * Writes both URIs as strings plus the size and name. The thumbnail is not stored, so a
         * rebuilt image has a null thumbnail.
         */
        fun toJsonString(): String {
            val jsonObject = JSONObject()

            jsonObject.put("uri", uri.toString())
            jsonObject.put("originalUri", originalUri.toString())
            jsonObject.put("imageSize", imageSize)
            jsonObject.put("imageName", imageName)

            return jsonObject.toString()
        }

        companion object {
            
            /**
             * Returns null instead of throwing when the text is not valid JSON or any of the four
             * keys is missing, since getString throws in those cases.
             */
            fun fromJsonString(jsonString: String): ImageAttachment? {
                return try {
                    val jsonObject = JSONObject(jsonString)

                    val uriString = jsonObject.getString("uri")
                    val uri = Uri.parse(uriString)

                    val originalUriString = jsonObject.getString("originalUri")
                    val originalUri = Uri.parse(originalUriString)

                    val imageSize = jsonObject.getString("imageSize")

                    val imageName = jsonObject.getString("imageName")

                    ImageAttachment(
                        uri = uri,
                        imageName = imageName,
                        imageSize = imageSize,
                        originalUri = originalUri,
                        imageThumb = null
                    )
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    data class VideoAttachment(
        val recordingResult: RecordingResult,
        val videoName: String,
        val videoSize: String,
        val videoThumb: Bitmap?
    ) : IZAFeedbackAttachment(videoName, videoSize, videoThumb)

}
